/*
 * Connects the name label, avatar and institution logo of a circle row to the fields of
 * MyCircleViewHolder, and nulls them on unbind. Each id is fetched as a required view and cast to
 * the field's type, so the layout must supply matching views for nameTv, avatarIv and clubLogoIv.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class MainMyCircleAdapter$MyCircleViewHolder$$ViewBinder<T extends MainMyCircleAdapter.MyCircleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
    target.avatarIv = finder.castView(view, R.id.avatarIv, "field 'avatarIv'");
    view = finder.findRequiredView(source, R.id.clubLogoIv, "field 'clubLogoIv'");
    target.clubLogoIv = finder.castView(view, R.id.clubLogoIv, "field 'clubLogoIv'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.avatarIv = null;
    target.clubLogoIv = null;
  }
}
