/*
 * Binds SetGoalActivity's views for Butterknife. The constructor looks up each required view by id
 * under a root view, casts it into the activity's field, and routes clicks on the weight and date
 * option views to onWeightClick and onDateClick. It keeps those two clickable views so unbind can
 * detach their listeners after the activity's fields are nulled. unbind may run once per binding;
 * a second call throws.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.goalview.GoalView;
import com.torravel.health.other.widget.setgoalview.SetGoalOptionsView;

public class SetGoalActivity_ViewBinding implements Unbinder {
  private SetGoalActivity target;

  private View goalWeightView;

  private View goalDateView;

  public SetGoalActivity_ViewBinding(SetGoalActivity target) {
    // The window's decor view is the lookup root, so the activity's content view has to be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.goalWeight, "field 'goalsSetWeight' and method 'onWeightClick'");
    target.goalsSetWeight = Utils.castView(view, R.id.goalWeight, "field 'goalsSetWeight'", SetGoalOptionsView.class);
    // Held separately because unbind nulls the target fields before it removes this listener.
    goalWeightView = view;
    // Butterknife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goalDate, "field 'goalsSetDate' and method 'onDateClick'");
    target.goalsSetDate = Utils.castView(view, R.id.goalDate, "field 'goalsSetDate'", SetGoalOptionsView.class);
    goalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    target.goalView = Utils.findRequiredViewAsType(source, R.id.goalsView, "field 'goalView'", GoalView.class);
    target.curWeightTv = Utils.findRequiredViewAsType(source, R.id.curWeightTv, "field 'curWeightTv'", TextView.class);
    target.goalsStateTv = Utils.findRequiredViewAsType(source, R.id.goalsStateTv, "field 'goalsStateTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.dataTv, "field 'dataTv'", TextView.class);
    target.goalWeightTv = Utils.findRequiredViewAsType(source, R.id.goalWeightTv, "field 'goalWeightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SetGoalActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goalsSetWeight = null;
    target.goalsSetDate = null;
    target.goalView = null;
    target.curWeightTv = null;
    target.goalsStateTv = null;
    target.dataTv = null;
    target.goalWeightTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    goalWeightView.setOnClickListener(null);
    goalWeightView = null;
    goalDateView.setOnClickListener(null);
    goalDateView = null;
  }
}
