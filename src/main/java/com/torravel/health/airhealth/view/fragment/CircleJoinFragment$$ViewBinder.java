/*
 * Binds CircleJoinFragment's eight view fields by resource id and hooks the send button to the
 * fragment's submit handler; unbind releases the field references.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class CircleJoinFragment$$ViewBinder<T extends com.torravel.health.airhealth.view.fragment.CircleJoinFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast to its field type; any missing id or mismatched type fails,
   * with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.applyProgress, "field 'applyProgress'");
    target.applyProgress = finder.castView(view, R.id.applyProgress, "field 'applyProgress'");
    view = finder.findRequiredView(source, R.id.joinName, "field 'joinName'");
    target.joinName = finder.castView(view, R.id.joinName, "field 'joinName'");
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    // The same view is used both for the sendBtn field and for the click listener, which the
    // description string names together.
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so quick repeat taps don't submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.joinOrganizationInfo, "field 'joinOrganizationInfo'");
    target.joinOrganizationInfo = finder.castView(view, R.id.joinOrganizationInfo, "field 'joinOrganizationInfo'");
    view = finder.findRequiredView(source, R.id.joinCircleContactTv, "field 'joinCircleContactTv'");
    target.joinCircleContactTv = finder.castView(view, R.id.joinCircleContactTv, "field 'joinCircleContactTv'");
  }

  /**
   * Only the fields are nulled; the click listener set during bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.applyProgress = null;
    target.joinName = null;
    target.contactName = null;
    target.phone = null;
    target.describe = null;
    target.sendBtn = null;
    target.joinOrganizationInfo = null;
    target.joinCircleContactTv = null;
  }
}
