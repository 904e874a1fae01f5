/*
 * Attaches the four TextView fields of DietExerciseEncourageActivity by id from a root view, and
 * clears them again on unbind, which may run once per binding.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DietExerciseEncourageActivity_ViewBinding implements Unbinder {
  private DietExerciseEncourageActivity target;

  public DietExerciseEncourageActivity_ViewBinding(DietExerciseEncourageActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DietExerciseEncourageActivity_ViewBinding(DietExerciseEncourageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.featureTv = Utils.findRequiredViewAsType(source, R.id.fetrueTv, "field 'featureTv'", TextView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.centerTv, "field 'centerTv'", TextView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DietExerciseEncourageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.featureTv = null;
    target.centerTv = null;
    target.bottomTv = null;
  }
}
