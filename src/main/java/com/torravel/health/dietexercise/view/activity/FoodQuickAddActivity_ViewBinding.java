/*
 * Binds the views of FoodQuickAddActivity from a root view: the add-record icon, the food list,
 * the delete button and the add button. It assigns each to the activity's field and sends clicks
 * on the icon and the two buttons, debounced, to onAddRecordClick, onAddRecordDeleteClick and
 * onAddRecordCommitClick. unbind nulls the activity's fields, then removes each of the three
 * listeners. The list gets no click listener, so only the three clickable views are kept here.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class FoodQuickAddActivity_ViewBinding implements Unbinder {
  private FoodQuickAddActivity target;

  /**
   * The add-record icon, kept so unbind can remove its listener; the next two fields do the same
   * for the delete and add buttons.
   */
  private View view7f090052;

  private View view7f090186;

  private View view7f09004d;

  public FoodQuickAddActivity_ViewBinding(FoodQuickAddActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FoodQuickAddActivity_ViewBinding(final FoodQuickAddActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the view is missing, instead of later when it is clicked.
    view = Utils.findRequiredView(source, R.id.addRecordIv, "field 'addRecordIv' and method 'onAddRecordClick'");
    target.addRecordIv = Utils.castView(view, R.id.addRecordIv, "field 'addRecordIv'", ImageView.class);
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecordClick();
      }
    });
    target.foodLv = Utils.findRequiredViewAsType(source, R.id.foodLv, "field 'foodLv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onAddRecordDeleteClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", SolidBgBtnTextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecordDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onAddRecordCommitClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", SolidBgBtnTextView.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecordCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoodQuickAddActivity target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRecordIv = null;
    target.foodLv = null;
    target.deleteBtn = null;
    target.addBtn = null;

    // Detaching the listeners drops their references to the activity once the fields are cleared.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
  }
}
