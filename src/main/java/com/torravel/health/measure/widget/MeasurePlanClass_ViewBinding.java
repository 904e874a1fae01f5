/*
 * Connects MeasurePlanClass to its inflated layout. The constructor finds each view under a source
 * view and stores it in the target's fields. It also gives the middle button and the history link
 * click listeners that call onClickMiddleTv and onClickHistoryPlanTv. unbind undoes this once,
 * clearing the fields and listeners.
 */
package com.torravel.health.measure.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class MeasurePlanClass_ViewBinding implements Unbinder {
  private MeasurePlanClass target;

  private View middleBtnView;
  private View historyPlanTvView;

  public MeasurePlanClass_ViewBinding(MeasurePlanClass target) {
    // Searches for views under the target itself.
    this(target, target);
  }

  public MeasurePlanClass_ViewBinding(final MeasurePlanClass target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when an id is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.planTipTv = Utils.findRequiredViewAsType(source, R.id.planTipTv, "field 'planTipTv'", TextView.class);
    target.standTv = Utils.findRequiredViewAsType(source, R.id.standTv, "field 'standTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.middleBtn, "field 'middleBtn' and method 'onClickMiddleTv'");
    target.middleBtn = Utils.castView(view, R.id.middleBtn, "field 'middleBtn'", SolidBgBtnTextView.class);
    // Kept so unbind can still detach the listener after the target's field is cleared.
    middleBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches onClickMiddleTv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMiddleTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.historyPlanTv, "field 'historyPlanTv' and method 'onClickHistoryPlanTv'");
    target.historyPlanTv = Utils.castView(view, R.id.historyPlanTv, "field 'historyPlanTv'", TextView.class);
    historyPlanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHistoryPlanTv();
      }
    });
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasurePlanClass target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planTipTv = null;
    target.standTv = null;
    target.middleBtn = null;
    target.historyPlanTv = null;
    target.bottomTv = null;

    // Detaching the listeners drops their references to the target.
    middleBtnView.setOnClickListener(null);
    middleBtnView = null;
    historyPlanTvView.setOnClickListener(null);
    historyPlanTvView = null;
  }
}
