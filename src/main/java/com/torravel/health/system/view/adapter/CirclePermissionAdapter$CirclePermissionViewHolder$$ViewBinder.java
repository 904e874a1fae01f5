/*
 * Binds the name text and checkbox image of a CirclePermissionAdapter row holder by view id, and
 * sets both fields back to null on unbind.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class CirclePermissionAdapter$CirclePermissionViewHolder$$ViewBinder<T extends CirclePermissionAdapter.CirclePermissionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent from the row layout, and the quoted field name
    // appears in that error.
    target.voiceNameTv = finder.castView((View) finder.findRequiredView(source, R.id.voiceNameTv, "field 'voiceNameTv'"), R.id.voiceNameTv, "field 'voiceNameTv'");
    target.selectViewIv = finder.castView((View) finder.findRequiredView(source, R.id.selectViewIv, "field 'selectViewIv'"), R.id.selectViewIv, "field 'selectViewIv'");
  }

    @Override
    public void unbind(T target) {
    target.voiceNameTv = null;
    target.selectViewIv = null;
  }
}
