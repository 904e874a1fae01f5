/*
 * Holds typed references to the views of the plan_wheel_activity layout, so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind finds fourteen required child views by id and passes them, with the root, to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere from the
 * same layout. Every field is final and set once, so a binding reflects the view tree as it was
 * when bind ran.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.twentyoneplan.widget.PlanWheelKcalView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlanWheelActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts it to FrameLayout, so the
   * layout's outermost element must be a FrameLayout or binding throws ClassCastException.
   */
  private final FrameLayout rootView;

  public final SolidBgBtnTextView detailsPlanBtn;

  public final TextView foodQuickAddIv;

  public final LinearLayout lWheel;

  public final TextView unitTv;

  public final FrameLayout wheelFoodFragment;

  public final FrameLayout wheelFrameLayout;

  public final TextView wheelInfoTv;

  public final RecyclerView wheelLv;

  public final PlanWheelKcalView wheelPic;

  public final WheelMenu wheelView;

  public final TextView wheelhintInfoTv;

  public final TextView wheelkcal;

  public final ImageView wheelleftIv;

  public final ImageView wheelrightIv;

  /**
   * Private so that instances come only from bind, which makes sure every argument is non-null
   * before this call.
   */
  private PlanWheelActivityBinding(FrameLayout rootView, SolidBgBtnTextView detailsPlanBtn,
      TextView foodQuickAddIv, LinearLayout lWheel, TextView unitTv,
      FrameLayout wheelFoodFragment, FrameLayout wheelFrameLayout, TextView wheelInfoTv,
      RecyclerView wheelLv, PlanWheelKcalView wheelPic, WheelMenu wheelView,
      TextView wheelhintInfoTv, TextView wheelkcal, ImageView wheelleftIv, ImageView wheelrightIv) {
    this.rootView = rootView;
    this.detailsPlanBtn = detailsPlanBtn;
    this.foodQuickAddIv = foodQuickAddIv;
    this.lWheel = lWheel;
    this.unitTv = unitTv;
    this.wheelFoodFragment = wheelFoodFragment;
    this.wheelFrameLayout = wheelFrameLayout;
    this.wheelInfoTv = wheelInfoTv;
    this.wheelLv = wheelLv;
    this.wheelPic = wheelPic;
    this.wheelView = wheelView;
    this.wheelhintInfoTv = wheelhintInfoTv;
    this.wheelkcal = wheelkcal;
    this.wheelleftIv = wheelleftIv;
    this.wheelrightIv = wheelrightIv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a view tree itself.
   */
  public static PlanWheelActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlanWheelActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to addView below, so the returned view is the new root rather than the parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plan_wheel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached.
    return bind(root);
  }

  public static PlanWheelActivityBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and changing that order changes only which id is reported when
      // several are missing. For example, if wheelLv and wheelView are both absent, the break at
      // wheelLv fires first and the message names wheelLv.
      id = R.id.details_planBtn;
      SolidBgBtnTextView detailsPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsPlanBtn == null) {
        break missingId;
      }

      id = R.id.food_quick_addIv;
      TextView foodQuickAddIv = ViewBindings.findChildViewById(rootView, id);
      if (foodQuickAddIv == null) {
        break missingId;
      }

      id = R.id.l_wheel;
      LinearLayout lWheel = ViewBindings.findChildViewById(rootView, id);
      if (lWheel == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.wheelFoodFragment;
      FrameLayout wheelFoodFragment = ViewBindings.findChildViewById(rootView, id);
      if (wheelFoodFragment == null) {
        break missingId;
      }

      id = R.id.wheelFrameLayout;
      FrameLayout wheelFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelFrameLayout == null) {
        break missingId;
      }

      id = R.id.wheelInfoTv;
      TextView wheelInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelInfoTv == null) {
        break missingId;
      }

      id = R.id.wheelLv;
      RecyclerView wheelLv = ViewBindings.findChildViewById(rootView, id);
      if (wheelLv == null) {
        break missingId;
      }

      id = R.id.wheelPic;
      PlanWheelKcalView wheelPic = ViewBindings.findChildViewById(rootView, id);
      if (wheelPic == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelMenu wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.wheelhintInfoTv;
      TextView wheelhintInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelhintInfoTv == null) {
        break missingId;
      }

      id = R.id.wheelkcal;
      TextView wheelkcal = ViewBindings.findChildViewById(rootView, id);
      if (wheelkcal == null) {
        break missingId;
      }

      id = R.id.wheelleftIv;
      ImageView wheelleftIv = ViewBindings.findChildViewById(rootView, id);
      if (wheelleftIv == null) {
        break missingId;
      }

      id = R.id.wheelrightIv;
      ImageView wheelrightIv = ViewBindings.findChildViewById(rootView, id);
      if (wheelrightIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new PlanWheelActivityBinding((FrameLayout) rootView, detailsPlanBtn, foodQuickAddIv,
          lWheel, unitTv, wheelFoodFragment, wheelFrameLayout, wheelInfoTv, wheelLv, wheelPic,
          wheelView, wheelhintInfoTv, wheelkcal, wheelleftIv, wheelrightIv);
    }
    // Only the break statements reach here, and id still holds the constant that failed.
    // getResourceName turns it into the full resource name. If these resources do not know the id,
    // it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
