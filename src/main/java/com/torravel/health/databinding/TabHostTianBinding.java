/*
 * Binds the tab_host_tian layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that container. bind looks up three ImageView, RelativeLayout
 * and TextView groups plus two red-dot ImageViews. It throws a named NullPointerException on the
 * first absent one, and only a fully resolved set reaches the private constructor.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class TabHostTianBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView airHealthIv;

  @NonNull
  public final RelativeLayout airHealthLy;

  @NonNull
  public final TextView airHealthTv;

  @NonNull
  public final ImageView circleRedDot;

  @NonNull
  public final ImageView measureIv;

  @NonNull
  public final RelativeLayout measureLy;

  @NonNull
  public final TextView measureTv;

  @NonNull
  public final ImageView mineRedDot;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final RelativeLayout userLy;

  @NonNull
  public final TextView userTv;

  private TabHostTianBinding(@NonNull View rootView, @NonNull ImageView airHealthIv,
      @NonNull RelativeLayout airHealthLy, @NonNull TextView airHealthTv,
      @NonNull ImageView circleRedDot, @NonNull ImageView measureIv,
      @NonNull RelativeLayout measureLy, @NonNull TextView measureTv, @NonNull ImageView mineRedDot,
      @NonNull ImageView userIv, @NonNull RelativeLayout userLy, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.airHealthIv = airHealthIv;
    this.airHealthLy = airHealthLy;
    this.airHealthTv = airHealthTv;
    this.circleRedDot = circleRedDot;
    this.measureIv = measureIv;
    this.measureLy = measureLy;
    this.measureTv = measureTv;
    this.mineRedDot = mineRedDot;
    this.userIv = userIv;
    this.userLy = userLy;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form. It takes no attach flag because the views are always attached
   * to parent.
   */
  @NonNull
  public static TabHostTianBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become its children. Its
    // return value is unused because the binding is made over parent.
    inflater.inflate(R.layout.tab_host_tian, parent);
    // Lookups then search parent's whole subtree, not only the views this call just added.
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so unlike the bindings with a typed root, this one never fails
   * on the root's class.
   */
  @NonNull
  public static TabHostTianBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup exits with id left on the failing view. For example, a layout that lacks
    // only mineRedDot exits after the eighth lookup with id equal to R.id.mineRedDot.
    missingId: {
      id = R.id.airHealthIv;
      ImageView airHealthIv = ViewBindings.findChildViewById(rootView, id);
      if (airHealthIv == null) {
        break missingId;
      }

      id = R.id.airHealthLy;
      RelativeLayout airHealthLy = ViewBindings.findChildViewById(rootView, id);
      if (airHealthLy == null) {
        break missingId;
      }

      id = R.id.airHealthTv;
      TextView airHealthTv = ViewBindings.findChildViewById(rootView, id);
      if (airHealthTv == null) {
        break missingId;
      }

      id = R.id.circleRedDot;
      ImageView circleRedDot = ViewBindings.findChildViewById(rootView, id);
      if (circleRedDot == null) {
        break missingId;
      }

      id = R.id.measureIv;
      ImageView measureIv = ViewBindings.findChildViewById(rootView, id);
      if (measureIv == null) {
        break missingId;
      }

      id = R.id.measureLy;
      RelativeLayout measureLy = ViewBindings.findChildViewById(rootView, id);
      if (measureLy == null) {
        break missingId;
      }

      id = R.id.measureTv;
      TextView measureTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTv == null) {
        break missingId;
      }

      id = R.id.mineRedDot;
      ImageView mineRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineRedDot == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userLy;
      RelativeLayout userLy = ViewBindings.findChildViewById(rootView, id);
      if (userLy == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      return new TabHostTianBinding(rootView, airHealthIv, airHealthLy, airHealthTv, circleRedDot,
          measureIv, measureLy, measureTv, mineRedDot, userIv, userLy, userTv);
    }
    // Converts the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
