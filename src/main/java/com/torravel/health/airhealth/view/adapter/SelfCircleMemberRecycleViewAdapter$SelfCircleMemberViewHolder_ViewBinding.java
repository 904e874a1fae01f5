/*
 * Binds four views of a circle member row to its holder, plus the chat icon, whose clicks call the
 * holder's onChatClick. The chat view is also kept in a field of its own so unbind can remove the
 * listener set on it. unbind clears the five holder fields and the listener, and may run only
 * once.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class SelfCircleMemberRecycleViewAdapter$SelfCircleMemberViewHolder_ViewBinding implements Unbinder {
  private SelfCircleMemberRecycleViewAdapter.SelfCircleMemberViewHolder target;

  /**
   * Kept after binding only to detach its click listener in unbind.
   */
  private View viewchatIv;

  public SelfCircleMemberRecycleViewAdapter$SelfCircleMemberViewHolder_ViewBinding(final SelfCircleMemberRecycleViewAdapter.SelfCircleMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.userAvatarIv, "field 'userAvatarIv'", com.torravel.health.other.widget.imageview.CircleImageView.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.accountNameTv, "field 'accountNameTv'", android.widget.TextView.class);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manageTv, "field 'manageTv'", android.widget.TextView.class);
    target.userIndividuationTv = Utils.findRequiredViewAsType(source, R.id.userIndividuationTv, "field 'userIndividuationTv'", android.widget.TextView.class);
    // The raw view is fetched first because it serves both the typed chatIv field and the click
    // listener; castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.chatIv, "field 'chatIv' and method 'onChatClick'");
    target.chatIv = Utils.castView(view, R.id.chatIv, "field 'chatIv'", android.widget.ImageView.class);
    viewchatIv = view;
    // The debouncing listener ignores repeat clicks that arrive in the same frame as the first, so
    // a quick double tap calls onChatClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfCircleMemberRecycleViewAdapter.SelfCircleMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.accountNameTv = null;
    target.manageTv = null;
    target.userIndividuationTv = null;
    target.chatIv = null;

    // Detaching the listener before dropping the reference stops later clicks from reaching a
    // holder that has been unbound.
    viewchatIv.setOnClickListener(null);
    viewchatIv = null;
  }
}
