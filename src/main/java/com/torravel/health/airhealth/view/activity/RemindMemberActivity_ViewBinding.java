/*
 * Supplies a RemindMemberActivity with its member search box and its expandable member list, both
 * found by id under a root view. unbind clears both.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class RemindMemberActivity_ViewBinding implements Unbinder {
  private RemindMemberActivity target;

  public RemindMemberActivity_ViewBinding(RemindMemberActivity target) {
    // This constructor searches the activity's whole window, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RemindMemberActivity_ViewBinding(final RemindMemberActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.userSearch, "field 'mSearch'", com.torravel.health.other.widget.searchview.SearchView.class);
    target.mElv = Utils.findRequiredViewAsType(source, R.id.exUserLv, "field 'mElv'", android.widget.ExpandableListView.class);
  }

  @Override
  public void unbind() {
    RemindMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mElv = null;
  }
}
