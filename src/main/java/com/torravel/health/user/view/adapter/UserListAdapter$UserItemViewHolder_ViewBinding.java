/*
 * Wires a UserListAdapter.UserItemViewHolder to its row layout. The constructor looks up each view
 * by id and stores it in a holder field. It also gives the chat icon a debounced click listener
 * that calls the holder's onChatClick. unbind reverses all of this, and it may run only once per
 * binding.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class UserListAdapter$UserItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private UserListAdapter.UserItemViewHolder target;

  /**
   * Kept apart from target.chatIv because unbind clears the holder field before it detaches the
   * click listener.
   */
  private View chatIvView;

  public UserListAdapter$UserItemViewHolder_ViewBinding(
    final UserListAdapter.UserItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    // The chat view is fetched untyped first so that one reference can be cast into the field,
    // kept for unbind and given the listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.chatIv, "field 'chatIv' and method 'onChatClick'");
    target.chatIv = Utils.castView(view, R.id.chatIv, "field 'chatIv'", ImageView.class);
    chatIvView = view;
    // The debouncing listener lets a quick burst of taps reach onChatClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
    target.signBar = Utils.findRequiredViewAsType(source, R.id.signBar, "field 'signBar'", ViewGroup.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.currentMeasureUserIv = Utils.findRequiredViewAsType(source, R.id.currentMeasureUserIv, "field 'currentMeasureUserIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserListAdapter.UserItemViewHolder target = this.target;
    // Guards against unbinding twice. The target is cleared before the fields so the guard holds
    // even if a later step throws.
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

    chatIvView.setOnClickListener(null);
    chatIvView = null;
  }
}
