/*
 * Binds the name text and checkbox image of a NormalVoiceSetAdapter row holder from the voiceName
 * and selectView ids, and nulls both on unbind.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class NormalVoiceSetAdapter$BaByVoiceViewHolder$$ViewBinder<T extends NormalVoiceSetAdapter.BaByVoiceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The layout ids differ from the field names, and a missing id makes findRequiredView throw.
    target.voiceNameTv = finder.castView((View) finder.findRequiredView(source, R.id.voiceName, "field 'voiceNameTv'"), R.id.voiceName, "field 'voiceNameTv'");
    target.selectViewIv = finder.castView((View) finder.findRequiredView(source, R.id.selectView, "field 'selectViewIv'"), R.id.selectView, "field 'selectViewIv'");
  }

    @Override
    public void unbind(T target) {
    target.voiceNameTv = null;
    target.selectViewIv = null;
  }
}
