/*
 * Wires up the system_app_home_page_activity layout: a LinearLayout root holding two FrameLayouts,
 * airhealthFly and measureFly, and four image views. Of the images, airhealthIv and
 * chooseAirhealthIv pair with the airhealth frame, and measureIv and chooseMeasureIv with the
 * measure frame. Callers inflate through inflate or wrap an existing tree with bind, and both
 * paths end in the same checks. bind finds the six views one after another and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemAppHomePageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout airhealthFly;

  @NonNull
  public final ImageView airhealthIv;

  @NonNull
  public final ImageView chooseAirhealthIv;

  @NonNull
  public final ImageView chooseMeasureIv;

  @NonNull
  public final FrameLayout measureFly;

  @NonNull
  public final ImageView measureIv;

  /**
   * Private, so every instance comes from bind with views that have already been checked.
   */
  private SystemAppHomePageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout airhealthFly, @NonNull ImageView airhealthIv,
      @NonNull ImageView chooseAirhealthIv, @NonNull ImageView chooseMeasureIv,
      @NonNull FrameLayout measureFly, @NonNull ImageView measureIv) {
    this.rootView = rootView;
    this.airhealthFly = airhealthFly;
    this.airhealthIv = airhealthIv;
    this.chooseAirhealthIv = chooseAirhealthIv;
    this.chooseMeasureIv = chooseMeasureIv;
    this.measureFly = measureFly;
    this.measureIv = measureIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemAppHomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout_ attributes get no layout params and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAppHomePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent, while a given parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.system_app_home_page_activity, parent, false);
    // The view is added before bind, so a bind failure leaves an added but unbound view. A true
    // attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAppHomePageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is written to id, so on break it names the view that stopped the
    // sequence. For example, a missing chooseMeasureIv means measureFly and measureIv are never
    // searched.
    missingId: {
      id = R.id.airhealthFly;
      FrameLayout airhealthFly = ViewBindings.findChildViewById(rootView, id);
      if (airhealthFly == null) {
        break missingId;
      }

      id = R.id.airhealthIv;
      ImageView airhealthIv = ViewBindings.findChildViewById(rootView, id);
      if (airhealthIv == null) {
        break missingId;
      }

      id = R.id.chooseAirhealthIv;
      ImageView chooseAirhealthIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseAirhealthIv == null) {
        break missingId;
      }

      id = R.id.chooseMeasureIv;
      ImageView chooseMeasureIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseMeasureIv == null) {
        break missingId;
      }

      id = R.id.measureFly;
      FrameLayout measureFly = ViewBindings.findChildViewById(rootView, id);
      if (measureFly == null) {
        break missingId;
      }

      id = R.id.measureIv;
      ImageView measureIv = ViewBindings.findChildViewById(rootView, id);
      if (measureIv == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new SystemAppHomePageActivityBinding((LinearLayout) rootView, airhealthFly,
          airhealthIv, chooseAirhealthIv, chooseMeasureIv, measureFly, measureIv);
    }
    // getResourceName converts the failing int id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
