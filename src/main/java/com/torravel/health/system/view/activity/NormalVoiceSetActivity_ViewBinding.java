/*
 * Connects NormalVoiceSetActivity to its layout. It looks up the three choice TextViews by id in a
 * source view, which is the window's decor view by default, and stores them in the activity's
 * fields. It then attaches a click listener from ButterKnife's DebouncingOnClickListener to each
 * of the three type rows. Each listener calls the matching OnClick method on the activity. The row
 * views are kept only here, not on the activity, so unbind can later remove their listeners.
 * unbind nulls the fields and listeners and may run only once.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class NormalVoiceSetActivity_ViewBinding implements Unbinder {
  private NormalVoiceSetActivity target;

  private View weightAddView;

  private View weightReduceView;

  private View weightSteadyView;

  public NormalVoiceSetActivity_ViewBinding(NormalVoiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalVoiceSetActivity_ViewBinding(final NormalVoiceSetActivity target, View source) {
    this.target = target;

    View view;
    target.addVoiceChoice = Utils.findRequiredViewAsType(source, R.id.add_voice_choice, "field 'addVoiceChoice'", TextView.class);
    target.reduceVoiceChoice = Utils.findRequiredViewAsType(source, R.id.reduce_voice_choice, "field 'reduceVoiceChoice'", TextView.class);
    target.steadyVoiceChoice = Utils.findRequiredViewAsType(source, R.id.steady_voice_choice, "field 'steadyVoiceChoice'", TextView.class);
    // findRequiredView requires the row to exist in the layout. The string names the method in the
    // error it raises.
    view = Utils.findRequiredView(source, R.id.weight_add_type, "method 'OnClickAddWeight'");
    weightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAddWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_reduce_type, "method 'OnClickReduceWeight'");
    weightReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickReduceWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_steady_type, "method 'OnClickSteadyWeight'");
    weightSteadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSteadyWeight();
      }
    });
  }

  @Override
  public void unbind() {
    NormalVoiceSetActivity target = this.target;
    // Clearing target first makes any later unbind call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addVoiceChoice = null;
    target.reduceVoiceChoice = null;
    target.steadyVoiceChoice = null;

    // Each row's listener is removed before its reference is dropped, so no click reaches the
    // activity after unbinding.
    weightAddView.setOnClickListener(null);
    weightAddView = null;
    weightReduceView.setOnClickListener(null);
    weightReduceView = null;
    weightSteadyView.setOnClickListener(null);
    weightSteadyView = null;
  }
}
