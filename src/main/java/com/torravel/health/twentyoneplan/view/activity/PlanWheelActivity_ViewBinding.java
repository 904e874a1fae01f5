/*
 * Binds PlanWheelActivity's annotated fields to the views with matching ids in its layout and
 * routes clicks on four of them to the activity's handler methods. The constructors look up each
 * view once, failing at bind time if a required id is missing or of the wrong type, and keep the
 * clickable views in fields. unbind reverses every step, clearing the activity's fields and
 * removing the click listeners, and can run only once.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.twentyoneplan.widget.PlanWheelKcalView;

public class PlanWheelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private PlanWheelActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View wheelLeftView;

  private View wheelRightView;

  private View addFoodView;

  private View detailBtnView;

  public PlanWheelActivity_ViewBinding(PlanWheelActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlanWheelActivity_ViewBinding(final PlanWheelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout lacking one of these
    // ids fails here rather than later with a null field.
    target.rootView = Utils.findRequiredView(source, R.id.l_wheel, "field 'rootView'");
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelMenu.class);
    view = Utils.findRequiredView(source, R.id.wheelleftIv, "field 'wheelLeftIv' and method 'onClickWheelLeft'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.wheelLeftIv = Utils.castView(view, R.id.wheelleftIv, "field 'wheelLeftIv'", ImageView.class);
    wheelLeftView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread
    // after this one, so a quick double tap runs onClickWheelLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWheelLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.wheelrightIv, "field 'wheelRightIv' and method 'onClickWheelRight'");
    target.wheelRightIv = Utils.castView(view, R.id.wheelrightIv, "field 'wheelRightIv'", ImageView.class);
    wheelRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWheelRight();
      }
    });
    target.wheelHint = Utils.findRequiredViewAsType(source, R.id.wheelhintInfoTv, "field 'wheelHint'", TextView.class);
    target.kcalEd = Utils.findRequiredViewAsType(source, R.id.wheelkcal, "field 'kcalEd'", TextView.class);
    target.wheelPic = Utils.findRequiredViewAsType(source, R.id.wheelPic, "field 'wheelPic'", PlanWheelKcalView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.wheelFoodFragment = Utils.findRequiredViewAsType(source, R.id.wheelFoodFragment, "field 'wheelFoodFragment'", FrameLayout.class);
    target.wheelFrameLayout = Utils.findRequiredViewAsType(source, R.id.wheelFrameLayout, "field 'wheelFrameLayout'", FrameLayout.class);
    target.wheelInfoTv = Utils.findRequiredViewAsType(source, R.id.wheelInfoTv, "field 'wheelInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_quick_addIv, "field 'addFood' and method 'onClickAddFood'");
    target.addFood = Utils.castView(view, R.id.food_quick_addIv, "field 'addFood'", TextView.class);
    addFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddFood();
      }
    });
    target.wheelLv = Utils.findRequiredViewAsType(source, R.id.wheelLv, "field 'wheelLv'", RecyclerView.class);
    // The details button gets the same debounced routing, to onClickDetailsPlan.
    view = Utils.findRequiredView(source, R.id.details_planBtn, "field 'detailBtn' and method 'onClickDetailsPlan'");
    target.detailBtn = Utils.castView(view, R.id.details_planBtn, "field 'detailBtn'", SolidBgBtnTextView.class);
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDetailsPlan();
      }
    });
  }

  @Override
  public void unbind() {
    PlanWheelActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.wheelView = null;
    target.wheelLeftIv = null;
    target.wheelRightIv = null;
    target.wheelHint = null;
    target.kcalEd = null;
    target.wheelPic = null;
    target.unitTv = null;
    target.wheelFoodFragment = null;
    target.wheelFrameLayout = null;
    target.wheelInfoTv = null;
    target.addFood = null;
    target.wheelLv = null;
    target.detailBtn = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    wheelLeftView.setOnClickListener(null);
    wheelLeftView = null;
    wheelRightView.setOnClickListener(null);
    wheelRightView = null;
    addFoodView.setOnClickListener(null);
    addFoodView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;
  }
}
