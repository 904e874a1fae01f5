/*
 * Connects the views of TwentyOnePlanCalendarActivity to its ButterKnife fields and click methods,
 * and clears them again on unbind. The constructor looks up six views under a root view and wires
 * the history and bottom-button clicks to the activity. unbind clears the fields and listeners and
 * can run only once.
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

public class TwentyOnePlanCalendarActivity_ViewBinding implements Unbinder {
  private TwentyOnePlanCalendarActivity target;

  private View historyTvView;
  private View bottomBtnView;

  public TwentyOnePlanCalendarActivity_ViewBinding(TwentyOnePlanCalendarActivity target) {
    // Uses the window's decor view as the root, so every bound ID must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TwentyOnePlanCalendarActivity_ViewBinding(final TwentyOnePlanCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, so the
    // layout must contain all six views.
    target.sundayTv = Utils.findRequiredViewAsType(source, R.id.sundayTv, "field 'sundayTv'", TextView.class);
    target.saturdayTv = Utils.findRequiredViewAsType(source, R.id.saturdayTv, "field 'saturdayTv'", TextView.class);
    target.calendarGridView = Utils.findRequiredViewAsType(source, R.id.calendarGridView, "field 'calendarGridView'", RecyclerView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.historyTv, "field 'historyTv' and method 'onHistoryClicked'");
    target.historyTv = Utils.castView(view, R.id.historyTv, "field 'historyTv'", TextView.class);
    // Kept so that unbind can detach the click listener.
    historyTvView = view;
    // The debouncing listener filters repeated rapid taps before calling onHistoryClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'onBottomClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottomBtn, "field 'bottomBtn'", SolidBgBtnTextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TwentyOnePlanCalendarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sundayTv = null;
    target.saturdayTv = null;
    target.calendarGridView = null;
    target.contentTv = null;
    target.historyTv = null;
    target.bottomBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    historyTvView.setOnClickListener(null);
    historyTvView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
