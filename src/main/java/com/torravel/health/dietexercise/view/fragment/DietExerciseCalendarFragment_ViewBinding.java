/*
 * Connects DietExerciseCalendarFragment to its inflated layout with ButterKnife helpers. The
 * constructor finds each view id under source, casts it into the fragment's matching field, and
 * gives the previous, next and detail buttons click listeners that call the fragment's handlers.
 * Those three views are kept so unbind can detach their listeners; unbind nulls every bound field
 * and may run only once.
 */
package com.torravel.health.dietexercise.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class DietExerciseCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DietExerciseCalendarFragment target;

  /**
   * Held only so unbind can remove the click listeners it installed.
   */
  private View prevBtnView;
  private View nextBtnView;
  private View checkDetailBtnView;

  public DietExerciseCalendarFragment_ViewBinding(final DietExerciseCalendarFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the field
    // and method that need it; castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.prevBtn, "field 'prevBtn' and method 'onPrevClick'");
    target.prevBtn = Utils.castView(view, R.id.prevBtn, "field 'prevBtn'", ImageView.class);
    prevBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not move the
    // month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrevClick();
      }
    });
    target.monthTitle = Utils.findRequiredViewAsType(source, R.id.monthTitle, "field 'monthTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    target.sundayTv = Utils.findRequiredViewAsType(source, R.id.sundayTv, "field 'sundayTv'", TextView.class);
    target.saturdayTv = Utils.findRequiredViewAsType(source, R.id.saturdayTv, "field 'saturdayTv'", TextView.class);
    target.calendarGridView = Utils.findRequiredViewAsType(source, R.id.calendarGridView, "field 'calendarGridView'", RecyclerView.class);
    target.caloryShow = Utils.findRequiredViewAsType(source, R.id.caloryShow, "field 'caloryShow'", FoodCaloryShow.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodataText, "field 'nodataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkDetailBtn, "field 'checkDetailBtn' and method 'onCheckDetailClicked'");
    target.checkDetailBtn = Utils.castView(view, R.id.checkDetailBtn, "field 'checkDetailBtn'", SolidBgBtnTextView.class);
    checkDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DietExerciseCalendarFragment target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevBtn = null;
    target.monthTitle = null;
    target.nextBtn = null;
    target.sundayTv = null;
    target.saturdayTv = null;
    target.calendarGridView = null;
    target.caloryShow = null;
    target.nodataText = null;
    target.checkDetailBtn = null;

    // Clearing the listeners drops their references to the fragment along with the views.
    prevBtnView.setOnClickListener(null);
    prevBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    checkDetailBtnView.setOnClickListener(null);
    checkDetailBtnView = null;
  }
}
