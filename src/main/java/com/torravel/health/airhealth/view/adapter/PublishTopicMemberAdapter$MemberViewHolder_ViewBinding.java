/*
 * Binds the head image and name of a member row to its holder, and nulls both on unbind, which may
 * run only once.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class PublishTopicMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private PublishTopicMemberAdapter.MemberViewHolder target;

  public PublishTopicMemberAdapter$MemberViewHolder_ViewBinding(final PublishTopicMemberAdapter.MemberViewHolder target, View source) {
    this.target = target;

    // remindHead must be the app's CircleImageView; another view type under that id makes the
    // lookup throw.
    target.remindHead = Utils.findRequiredViewAsType(source, R.id.remindHead, "field 'remindHead'", com.torravel.health.other.widget.imageview.CircleImageView.class);
    target.remindName = Utils.findRequiredViewAsType(source, R.id.remindName, "field 'remindName'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    PublishTopicMemberAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindHead = null;
    target.remindName = null;
  }
}
