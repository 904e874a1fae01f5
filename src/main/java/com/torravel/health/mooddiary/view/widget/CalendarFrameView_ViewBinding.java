/*
 * Connects CalendarFrameView's fields to views found under a source view, and wires the two arrow
 * buttons to onPrevClick and onNextClick. Each lookup throws an exception naming the field when
 * the id is missing or the view has the wrong type. The two button views are kept in their own
 * fields so unbind can detach their click listeners later. unbind may run only once.
 */
package com.torravel.health.mooddiary.view.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class CalendarFrameView_ViewBinding implements Unbinder {
  private CalendarFrameView target;

  private View view7f0903f1;

  private View view7f090393;

  public CalendarFrameView_ViewBinding(CalendarFrameView target) {
    // Uses the target view itself as the root to search, which fits a view whose layout was
    // inflated into itself.
    this(target, target);
  }

  public CalendarFrameView_ViewBinding(final CalendarFrameView target, View source) {
    this.target = target;

    View view;
    target.monthTile = Utils.findRequiredViewAsType(source, R.id.monthTitle, "field 'monthTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prevBtn, "field 'prevBtn' and method 'onPrevClick'");
    target.prevBtn = Utils.castView(view, R.id.prevBtn, "field 'prevBtn'", ImageView.class);
    view7f0903f1 = view;
    // A debouncing listener, so taps in quick succession reach onPrevClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
    view7f090393 = view;
    // Same debounced wiring as the previous button, routed to onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.sundayTv = Utils.findRequiredViewAsType(source, R.id.sundayTv, "field 'sundayTv'", TextView.class);
    target.saturdayTv = Utils.findRequiredViewAsType(source, R.id.saturdayTv, "field 'saturdayTv'", TextView.class);
    target.calendarGridView = Utils.findRequiredViewAsType(source, R.id.calendarGridView, "field 'calendarGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CalendarFrameView target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTile = null;
    target.prevBtn = null;
    target.nextBtn = null;
    target.sundayTv = null;
    target.saturdayTv = null;
    target.calendarGridView = null;

    // Detaching the listeners stops later taps from calling into the released target.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
