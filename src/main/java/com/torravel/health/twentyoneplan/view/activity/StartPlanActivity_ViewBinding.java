/*
 * Connects StartPlanActivity's view fields and click methods to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id under the given root and casts
 * it to the field's type. For the five clickable views it installs a DebouncingOnClickListener
 * that calls the matching activity method, and keeps the view so unbind can remove the listener.
 * unbind may run only once: it drops the target, nulls the activity's view fields and detaches
 * every listener.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.customedittext.StokeEditText;

public class StartPlanActivity_ViewBinding implements Unbinder {
  private StartPlanActivity target;

  private View edPlanClickView;
  private View edProfessionClickView;
  private View measurementEdClickView;
  private View startPlanClickView;
  private View historyTvClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public StartPlanActivity_ViewBinding(StartPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPlanActivity_ViewBinding(final StartPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing, so a layout without edplan fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.edplan, "field 'edPlan' and method 'onClickPlan'");
    target.edPlan = Utils.castView(view, R.id.edplan, "field 'edPlan'", StokeEditText.class);
    edPlanClickView = view;
    // The debouncing listener ignores taps that come before its re-enable has run on the main
    // thread, so a fast double tap calls onClickPlan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlan();
      }
    });
    // planRv gets no click handler; findRequiredViewAsType does the lookup and the cast in one
    // call.
    target.planRv = Utils.findRequiredViewAsType(source, R.id.planRv, "field 'planRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edprofession, "field 'edProfession' and method 'onClickProfession'");
    target.edProfession = Utils.castView(view, R.id.edprofession, "field 'edProfession'", StokeEditText.class);
    edProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfession();
      }
    });
    target.professionRv = Utils.findRequiredViewAsType(source, R.id.professionRv, "field 'professionRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edmeasurement, "field 'measurementEd' and method 'onClickSelectData'");
    target.measurementEd = Utils.castView(view, R.id.edmeasurement, "field 'measurementEd'", StokeEditText.class);
    measurementEdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectData();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_plan, "field 'startBtn' and method 'onClickStartPlan'");
    target.startBtn = Utils.castView(view, R.id.start_plan, "field 'startBtn'", SolidBgBtnTextView.class);
    startPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.historyTv, "field 'historyTv' and method 'onClickHistoryPlan'");
    target.historyTv = Utils.castView(view, R.id.historyTv, "field 'historyTv'", TextView.class);
    historyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistoryPlan();
      }
    });
  }

  @Override
  public void unbind() {
    StartPlanActivity target = this.target;
    // A second unbind throws instead of running again, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so its code must not touch these fields
    // once unbound.
    target.edPlan = null;
    target.planRv = null;
    target.edProfession = null;
    target.professionRv = null;
    target.measurementEd = null;
    target.startBtn = null;
    target.historyTv = null;

    // Removing each listener stops the views from calling back into the activity after unbind.
    edPlanClickView.setOnClickListener(null);
    edPlanClickView = null;
    edProfessionClickView.setOnClickListener(null);
    edProfessionClickView = null;
    measurementEdClickView.setOnClickListener(null);
    measurementEdClickView = null;
    startPlanClickView.setOnClickListener(null);
    startPlanClickView = null;
    historyTvClickView.setOnClickListener(null);
    historyTvClickView = null;
  }
}
