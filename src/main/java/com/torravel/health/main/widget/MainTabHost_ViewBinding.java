/*
 * Binds the tab bar's icons, labels, containers and red-dot badges from an inflated layout into
 * the matching fields of MainTabHost, and clears those fields again. The constructor looks each
 * view up by id under the given source root and casts it to the field's type. unbind() nulls every
 * field it set, and it may run only once per binding, since the target reference it reads is
 * dropped on the first call.
 */
package com.torravel.health.main.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

/**
 * Provides unbinding capabilities for <code>MainTabHost</code>.
 */
public class MainTabHost_ViewBinding implements Unbinder {
  /**
   * Holds the view being filled. It is set by the constructor and nulled by unbind(), and a null
   * here means the binding was already released.
   */
  private MainTabHost target;

  /**
   * Uses the target itself as the root to search, for when MainTabHost is the view that holds
   * these ids.
   */
  public MainTabHost_ViewBinding(MainTabHost target) {
    this(target, target);
  }

  /**
   * Each lookup in Butterknife's Utils fails with an exception if the id is absent under source or
   * the view is not of the given class. The quoted field text names the field in that error.
   */
  public MainTabHost_ViewBinding(MainTabHost target, View source) {
    this.target = target;

    target.measureIv = Utils.findRequiredViewAsType(source, R.id.measureIv, "field 'measureIv'", ImageView.class);
    target.measureTv = Utils.findRequiredViewAsType(source, R.id.measureTv, "field 'measureTv'", TextView.class);
    target.serviceIv = Utils.findRequiredViewAsType(source, R.id.serviceIv, "field 'serviceIv'", ImageView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'serviceTv'", TextView.class);
    target.airHealthIv = Utils.findRequiredViewAsType(source, R.id.airHealthIv, "field 'airHealthIv'", ImageView.class);
    target.airHealthTv = Utils.findRequiredViewAsType(source, R.id.airHealthTv, "field 'airHealthTv'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.userTv, "field 'userTv'", TextView.class);
    target.measureLy = Utils.findRequiredViewAsType(source, R.id.measureLy, "field 'measureLy'", ViewGroup.class);
    target.serviceLy = Utils.findRequiredViewAsType(source, R.id.serviceLy, "field 'serviceLy'", ViewGroup.class);
    target.airHealthLy = Utils.findRequiredViewAsType(source, R.id.airHealthLy, "field 'airHealthLy'", ViewGroup.class);
    target.userLy = Utils.findRequiredViewAsType(source, R.id.userLy, "field 'userLy'", ViewGroup.class);
    target.systemRedDot = Utils.findRequiredViewAsType(source, R.id.systemRedDot, "field 'systemRedDot'", ImageView.class);
    target.circleRedDot = Utils.findRequiredViewAsType(source, R.id.circleRedDot, "field 'circleRedDot'", ImageView.class);
    target.mineRedDot = Utils.findRequiredViewAsType(source, R.id.mineRedDot, "field 'mineRedDot'", ImageView.class);
  }

  /**
   * Drops the stored target before clearing the fields, so a second call sees null and throws
   * instead of running again.
   */
  @Override
  public void unbind() {
    MainTabHost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureIv = null;
    target.measureTv = null;
    target.serviceIv = null;
    target.serviceTv = null;
    target.airHealthIv = null;
    target.airHealthTv = null;
    target.userIv = null;
    target.userTv = null;
    target.measureLy = null;
    target.serviceLy = null;
    target.airHealthLy = null;
    target.userLy = null;
    target.systemRedDot = null;
    target.circleRedDot = null;
    target.mineRedDot = null;
  }
}
