/*
 * Looks up the invite list and the invite button by id under a root view and stores them in the
 * activity. It also attaches a debounced click listener that calls onInviteFriendClick, and unbind
 * clears the two fields.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * The invite screen's bindings on the ButterKnife 8+ runtime (from its ButterKnife 7 $$ViewBinder):
 * the friend list and the invite button, whose tap sends the invitations.
 */
public class SelfCircleInviteFriendActivity_ViewBinding implements Unbinder {
  private SelfCircleInviteFriendActivity target;

  public SelfCircleInviteFriendActivity_ViewBinding(SelfCircleInviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfCircleInviteFriendActivity_ViewBinding(final SelfCircleInviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.inviteEl = Utils.findRequiredViewAsType(source, R.id.inviteEl, "field 'inviteEl'", android.widget.ExpandableListView.class);
    // The button is found as a plain View first, so the same view can be cast into the field and
    // also take the listener.
    view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'btn' and method 'onInviteFriendClick'");
    target.btn = Utils.castView(view, R.id.inviteBtn, "field 'btn'", android.widget.Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfCircleInviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteEl = null;
    // Only the fields are cleared; the button keeps its listener, which still refers to the
    // activity.
    target.btn = null;
  }
}
