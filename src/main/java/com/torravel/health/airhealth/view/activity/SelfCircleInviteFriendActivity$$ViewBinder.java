/*
 * Binds SelfCircleInviteFriendActivity's expandable friend list and invite button to the inviteEl
 * and inviteBtn views, and clears both fields on unbind.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class SelfCircleInviteFriendActivity$$ViewBinder<T extends SelfCircleInviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inviteEl, "field 'inviteEl'");
    target.inviteEl = finder.castView(view, R.id.inviteEl, "field 'inviteEl'");
    // One lookup serves both the btn field and the click listener attached below it.
    view = finder.findRequiredView(source, R.id.inviteBtn, "field 'btn' and method 'onInviteFriendClick'");
    target.btn = finder.castView(view, R.id.inviteBtn, "field 'btn'");
    // Clicks on the invite button reach onInviteFriendClick through a debouncing listener, so fast
    // repeated taps do not each start an invitation.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInviteFriendClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.inviteEl = null;
    target.btn = null;
  }
}
