/*
 * Puts the join screen's tab strip and view pager into the activity's fields by id, and nulls both
 * on unbind.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class ApplyJoinActivity$$ViewBinder<T extends com.torravel.health.airhealth.view.activity.ApplyJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both views are required; a missing id raises an error naming the field.
    view = finder.findRequiredView(source, R.id.headTabs, "field 'headTabs'");
    target.headTabs = finder.castView(view, R.id.headTabs, "field 'headTabs'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.headTabs = null;
    target.viewPager = null;
  }
}
