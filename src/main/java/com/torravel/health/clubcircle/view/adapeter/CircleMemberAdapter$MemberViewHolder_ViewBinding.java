/*
 * Wires one member row to its holder. The constructor looks up each required view in the row,
 * casts it into the holder's field and attaches debounced click listeners. unbind later clears
 * those fields. A binding is built once per row and can be unbound only once.
 */
package com.torravel.health.clubcircle.view.adapeter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * The member row's bindings on the ButterKnife 8+ runtime (from its ButterKnife 7 $$ViewBinder):
 * the avatar and the name open the member, the chat icon opens the chat.
 */
public class CircleMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private CircleMemberAdapter.MemberViewHolder target;

  public CircleMemberAdapter$MemberViewHolder_ViewBinding(final CircleMemberAdapter.MemberViewHolder target, View source) {
    this.target = target;

    View view;
    // One listener instance serves both the avatar and the name, so a tap on either reaches
    // onUserClick through the same debounced handler.
    DebouncingOnClickListener onUserClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    };
    // findRequiredView throws if the id is absent from the row, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.userAvatarIv, "field 'userAvatarIv' and method 'onUserClick'");
    // castView throws if the found view is not a CircleImageView, so the layout and the field type
    // must agree.
    target.userAvatarIv = Utils.castView(view, R.id.userAvatarIv, "field 'userAvatarIv'", com.torravel.health.other.widget.imageview.CircleImageView.class);
    view.setOnClickListener(onUserClick);
    target.roleTypeFlag = Utils.findRequiredViewAsType(source, R.id.roleTypeFlag, "field 'roleTypeFlag'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.accountNameTv, "field 'accountNameTv' and method 'onUserClick'");
    target.accountNameTv = Utils.castView(view, R.id.accountNameTv, "field 'accountNameTv'", android.widget.TextView.class);
    view.setOnClickListener(onUserClick);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manageTv, "field 'manageTv'", android.widget.TextView.class);
    target.userIndividuationTv = Utils.findRequiredViewAsType(source, R.id.userIndividuationTv, "field 'userIndividuationTv'", android.widget.TextView.class);
    // The chat icon gets a listener of its own, so its taps reach onChatClick and never
    // onUserClick.
    view = Utils.findRequiredView(source, R.id.chatIv, "field 'chatIv' and method 'onChatClick'");
    target.chatIv = Utils.castView(view, R.id.chatIv, "field 'chatIv'", android.widget.ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleMemberAdapter.MemberViewHolder target = this.target;
    // A second unbind fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind stop at the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, but the click listeners
    // stay set on those views.
    target.userAvatarIv = null;
    target.roleTypeFlag = null;
    target.accountNameTv = null;
    target.manageTv = null;
    target.userIndividuationTv = null;
    target.chatIv = null;
  }
}
