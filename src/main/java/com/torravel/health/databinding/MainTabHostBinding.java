/*
 * Wraps a tab bar layout whose views are inflated straight into a caller-supplied parent, and
 * keeps typed references to the fifteen views it needs. inflate adds the layout's views to that
 * parent and then hands the same parent to bind, so the parent becomes the root of the binding.
 * bind looks each view up by id in a fixed order and either returns a binding holding all of them
 * or throws on the first one it cannot find. Callers then read the public fields instead of
 * searching the hierarchy themselves.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabHostBinding implements ViewBinding {
  /**
   * The view the fields were found under; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  private final View rootView;

  public final ImageView airHealthIv;

  public final RelativeLayout airHealthLy;

  public final TextView airHealthTv;

  public final ImageView circleRedDot;

  public final ImageView measureIv;

  public final RelativeLayout measureLy;

  public final TextView measureTv;

  public final ImageView mineRedDot;

  public final ImageView serviceIv;

  public final RelativeLayout serviceLy;

  public final TextView serviceView;

  public final ImageView systemRedDot;

  public final ImageView userIv;

  public final RelativeLayout userLy;

  public final TextView userTv;

  private MainTabHostBinding(View rootView, ImageView airHealthIv, RelativeLayout airHealthLy,
      TextView airHealthTv, ImageView circleRedDot, ImageView measureIv,
      RelativeLayout measureLy, TextView measureTv, ImageView mineRedDot, ImageView serviceIv,
      RelativeLayout serviceLy, TextView serviceView, ImageView systemRedDot, ImageView userIv,
      RelativeLayout userLy, TextView userTv) {
    this.rootView = rootView;
    this.airHealthIv = airHealthIv;
    this.airHealthLy = airHealthLy;
    this.airHealthTv = airHealthTv;
    this.circleRedDot = circleRedDot;
    this.measureIv = measureIv;
    this.measureLy = measureLy;
    this.measureTv = measureTv;
    this.mineRedDot = mineRedDot;
    this.serviceIv = serviceIv;
    this.serviceLy = serviceLy;
    this.serviceView = serviceView;
    this.systemRedDot = systemRedDot;
    this.userIv = userIv;
    this.userLy = userLy;
    this.userTv = userTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag, unlike the other inflate methods here: the two-argument inflate with a
   * non-null parent attaches the layout's views to that parent at once.
   */
  public static MainTabHostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected before anything is inflated, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_tab_host, parent);
    // Binds against parent rather than the inflater's return value, so the lookups search all of
    // the parent's children, including any it already held.
    return bind(parent);
  }

  /**
   * Any view with all fifteen ids among its descendants can be bound, so this also serves a tab
   * bar already present in a hierarchy.
   */
  public static MainTabHostBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that, when a break leaves the block, id still names
    // the view that was not found; lookups run in field order, so with both measureIv and userTv
    // absent the message names measureIv.
    missingId: {
      id = R.id.airHealthIv;
      ImageView airHealthIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (airHealthIv == null) {
        break missingId;
      }

      id = R.id.airHealthLy;
      RelativeLayout airHealthLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (airHealthLy == null) {
        break missingId;
      }

      id = R.id.airHealthTv;
      TextView airHealthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airHealthTv == null) {
        break missingId;
      }

      id = R.id.circleRedDot;
      ImageView circleRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleRedDot == null) {
        break missingId;
      }

      id = R.id.measureIv;
      ImageView measureIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (measureIv == null) {
        break missingId;
      }

      id = R.id.measureLy;
      RelativeLayout measureLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (measureLy == null) {
        break missingId;
      }

      id = R.id.measureTv;
      TextView measureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = R.id.mineRedDot;
      ImageView mineRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineRedDot == null) {
        break missingId;
      }

      id = R.id.serviceIv;
      ImageView serviceIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.serviceLy;
      RelativeLayout serviceLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceLy == null) {
        break missingId;
      }

      id = R.id.serviceView;
      TextView serviceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.systemRedDot;
      ImageView systemRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemRedDot == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userLy;
      RelativeLayout userLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLy == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of the returned binding is
      // null.
      return new MainTabHostBinding(rootView, airHealthIv, airHealthLy, airHealthTv, circleRedDot,
          measureIv, measureLy, measureTv, mineRedDot, serviceIv, serviceLy, serviceView,
          systemRedDot, userIv, userLy, userTv);
    }
    // Turns the numeric id into its full resource name for the message; this is the only way out
    // of the block other than the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
