/*
 * Binds the views of ApplyProgressFragment's layout to its seven view fields by resource id, and
 * clears those fields again on unbind.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ApplyProgressFragment$$ViewBinder<T extends com.torravel.health.airhealth.view.fragment.ApplyProgressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source and casts it to the type of its field, in layout-field order; a
   * missing id or a wrong view type fails with the quoted field name, so the layout must contain
   * all seven ids. No listeners are attached here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.applyProgress, "field 'applyProgress'");
    target.applyProgress = finder.castView(view, R.id.applyProgress, "field 'applyProgress'");
    view = finder.findRequiredView(source, R.id.joinType, "field 'joinType'");
    target.joinType = finder.castView(view, R.id.joinType, "field 'joinType'");
    view = finder.findRequiredView(source, R.id.joinName, "field 'joinName'");
    target.joinName = finder.castView(view, R.id.joinName, "field 'joinName'");
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.joinPhone, "field 'joinPhone'");
    target.joinPhone = finder.castView(view, R.id.joinPhone, "field 'joinPhone'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn'");
    target.inviteBtn = finder.castView(view, R.id.inviteBtn, "field 'inviteBtn'");
  }

  /**
   * Drops the fragment's references to its views so they can be released once the view hierarchy
   * is gone; after this the fields are null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.applyProgress = null;
    target.joinType = null;
    target.joinName = null;
    target.contactName = null;
    target.joinPhone = null;
    target.describe = null;
    target.inviteBtn = null;
  }
}
