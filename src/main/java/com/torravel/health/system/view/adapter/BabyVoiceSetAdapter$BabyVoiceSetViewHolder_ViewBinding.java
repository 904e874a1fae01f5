/*
 * Connects a BabyVoiceSetViewHolder to its row views. The constructor looks up the name text and
 * the selection icon in the source view by id, and unbind drops those references again.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BabyVoiceSetAdapter$BabyVoiceSetViewHolder_ViewBinding implements Unbinder {
  private BabyVoiceSetAdapter.BabyVoiceSetViewHolder target;

  public BabyVoiceSetAdapter$BabyVoiceSetViewHolder_ViewBinding(
      BabyVoiceSetAdapter.BabyVoiceSetViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the found view is of another
    // type.
    target.voiceNameTv = Utils.findRequiredViewAsType(source, R.id.voiceNameTv, "field 'voiceNameTv'", TextView.class);
    target.selectViewIv = Utils.findRequiredViewAsType(source, R.id.selectViewIv, "field 'selectViewIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BabyVoiceSetAdapter.BabyVoiceSetViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceNameTv = null;
    target.selectViewIv = null;
  }
}
