/*
 * Binds RemindMemberActivity's search box and expandable member list to the userSearch and
 * exUserLv views of its layout, and nulls both fields on unbind.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.torravel.health.other.widget.searchview.SearchView;
import com.dravanex.tian.R;

public class RemindMemberActivity$$ViewBinder<T extends RemindMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the layout must contain each id before initData can use
    // mSearch or mElv.
    view = finder.findRequiredView(source, R.id.userSearch, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.userSearch, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.exUserLv, "field 'mElv'");
    target.mElv = finder.castView(view, R.id.exUserLv, "field 'mElv'");
  }

  @Override
  public void unbind(T target) {
    target.mSearch = null;
    target.mElv = null;
  }
}
