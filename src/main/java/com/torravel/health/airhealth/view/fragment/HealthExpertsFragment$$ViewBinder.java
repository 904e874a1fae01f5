/*
 * Butter Knife view binder for HealthExpertsFragment: bind looks up each required view by id in
 * the inflated source, casts it into the fragment field of the same name, and wires the send
 * button to onSendClicked; unbind clears the same eight fields so the fragment stops holding views
 * once its layout is released.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class HealthExpertsFragment$$ViewBinder<T extends HealthExpertsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in the source, and the description string
    // names the field in that error message, so a layout missing any of these ids fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.applyProgress, "field 'applyProgress'");
    target.applyProgress = finder.castView(view, R.id.applyProgress, "field 'applyProgress'");
    view = finder.findRequiredView(source, R.id.joinType, "field 'joinType'");
    target.joinType = finder.castView(view, R.id.joinType, "field 'joinType'");
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.joinPhone, "field 'joinPhone'");
    target.joinPhone = finder.castView(view, R.id.joinPhone, "field 'joinPhone'");
    view = finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
    // The debouncing listener ignores extra taps that arrive before it re-enables itself, so a
    // quick double tap calls onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.expertJoinDescribe, "field 'expertJoinDescribe'");
    target.expertJoinDescribe = finder.castView(view, R.id.expertJoinDescribe, "field 'expertJoinDescribe'");
    view = finder.findRequiredView(source, R.id.hitTypeInfo, "field 'hitTypeInfo'");
    target.hitTypeInfo = finder.castView(view, R.id.hitTypeInfo, "field 'hitTypeInfo'");
    view = finder.findRequiredView(source, R.id.hitNumberInfo, "field 'hitNumberInfo'");
    target.hitNumberInfo = finder.castView(view, R.id.hitNumberInfo, "field 'hitNumberInfo'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the old send
   * button view.
   */
  @Override public void unbind(T target) {
    target.applyProgress = null;
    target.joinType = null;
    target.contactName = null;
    target.joinPhone = null;
    target.sendBtn = null;
    target.expertJoinDescribe = null;
    target.hitTypeInfo = null;
    target.hitNumberInfo = null;
  }
}
