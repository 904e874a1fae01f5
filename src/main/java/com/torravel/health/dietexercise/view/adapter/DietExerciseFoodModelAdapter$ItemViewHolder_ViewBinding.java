/*
 * Connects DietExerciseFoodModelAdapter.ItemViewHolder to the views of its row layout by id, and
 * releases them on unbind. The constructor fills the holder's three view fields. unbind clears
 * those fields and the reference to the holder.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DietExerciseFoodModelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DietExerciseFoodModelAdapter.ItemViewHolder target;

  @UiThread
  public DietExerciseFoodModelAdapter$ItemViewHolder_ViewBinding(
      DietExerciseFoodModelAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field, if the id is missing from the source
    // view or the view found has another type.
    target.foodItemFly = Utils.findRequiredViewAsType(source, R.id.foodItemFly, "field 'foodItemFly'", FrameLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.caloryTv = Utils.findRequiredViewAsType(source, R.id.caloryTv, "field 'caloryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DietExerciseFoodModelAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodItemFly = null;
    target.nameTv = null;
    target.caloryTv = null;
  }
}
