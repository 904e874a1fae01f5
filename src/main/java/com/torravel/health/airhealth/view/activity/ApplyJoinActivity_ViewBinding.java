/*
 * Fills an ApplyJoinActivity's tab header and ViewPager fields from views found by id under a
 * source view, and clears them again on unbind. The lookups need the activity's layout to be in
 * place first.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class ApplyJoinActivity_ViewBinding implements Unbinder {
  private ApplyJoinActivity target;

  public ApplyJoinActivity_ViewBinding(ApplyJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJoinActivity_ViewBinding(final ApplyJoinActivity target, View source) {
    this.target = target;

    target.headTabs = Utils.findRequiredViewAsType(source, R.id.headTabs, "field 'headTabs'", com.torravel.health.other.widget.headtab.HeadTabs.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", androidx.viewpager.widget.ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplyJoinActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTabs = null;
    target.viewPager = null;
  }
}
