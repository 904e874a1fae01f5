/*
 * Binds SetGoalWeightActivity's confirm button, bar view and ruler for Butterknife, and routes
 * clicks on the button to onClickSure. The button view is kept so unbind can remove its click
 * listener after the activity's fields are nulled. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.system.widget.SetGoalBarView;

public class SetGoalWeightActivity_ViewBinding implements Unbinder {
  private SetGoalWeightActivity target;

  private View sureBtnView;

  public SetGoalWeightActivity_ViewBinding(SetGoalWeightActivity target) {
    // Looks views up under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetGoalWeightActivity_ViewBinding(final SetGoalWeightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onClickSure'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so onClickSure is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSure();
      }
    });
    target.reportBarView = Utils.findRequiredViewAsType(source, R.id.reportBarView, "field 'reportBarView'", SetGoalBarView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
  }

  @Override
  public void unbind() {
    SetGoalWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureBtn = null;
    target.reportBarView = null;
    target.rulerView = null;

    // Detaching the listener releases its reference to the activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
