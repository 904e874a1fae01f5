/*
 * Binds the two fields of BaByVoiceViewHolder from its row view, resolving ids against
 * com.dravanex.tian.R. The ids are voiceName and selectView, not the field names, so the row
 * layout must use those ids. Lookups throw on a missing id or wrong type, and unbind works once,
 * with a second call throwing.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * ButterKnife 8 binding of the holder, from its ButterKnife 7 $$ViewBinder.
 */
public class NormalVoiceSetAdapter$BaByVoiceViewHolder_ViewBinding implements Unbinder {
  private NormalVoiceSetAdapter.BaByVoiceViewHolder target;

  public NormalVoiceSetAdapter$BaByVoiceViewHolder_ViewBinding(NormalVoiceSetAdapter.BaByVoiceViewHolder target, View source) {
    this.target = target;

    // The field voiceNameTv is found through the id voiceName, and the message quotes the field
    // name.
    target.voiceNameTv = Utils.findRequiredViewAsType(source, R.id.voiceName, "field 'voiceNameTv'", TextView.class);
    target.selectViewIv = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectViewIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NormalVoiceSetAdapter.BaByVoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceNameTv = null;
    target.selectViewIv = null;
  }
}
