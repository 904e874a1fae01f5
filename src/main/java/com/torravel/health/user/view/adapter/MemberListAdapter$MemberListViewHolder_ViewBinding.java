/*
 * Connects a member row holder to its layout. The constructor looks up three text views, four
 * image views and the signBar container by id in the row view and stores each in the holder field
 * of the same name. unbind nulls all eight fields.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MemberListAdapter$MemberListViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.MemberListViewHolder target;

  public MemberListAdapter$MemberListViewHolder_ViewBinding(MemberListAdapter.MemberListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not of the given class makes the
    // constructor fail, naming the field in the message.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.chatIv = Utils.findRequiredViewAsType(source, R.id.chatIv, "field 'chatIv'", ImageView.class);
    target.signBar = Utils.findRequiredViewAsType(source, R.id.signBar, "field 'signBar'", ViewGroup.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.currentMeasureUserIv = Utils.findRequiredViewAsType(source, R.id.currentMeasureUserIv, "field 'currentMeasureUserIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberListAdapter.MemberListViewHolder target = this.target;
    // unbind works only once; because target is cleared first, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.signTv = null;
    target.scoreTv = null;
    target.chatIv = null;
    target.signBar = null;
    target.typeIv = null;
    target.currentMeasureUserIv = null;
  }
}
