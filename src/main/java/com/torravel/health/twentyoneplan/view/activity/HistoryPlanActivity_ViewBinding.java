/*
 * Links HistoryPlanActivity's annotated fields to views found under a root view and wires the prev
 * and next arrows to onPrevClicked and onNextClicked; unbind undoes all of it. Each lookup goes by
 * id and type and throws if the layout lacks the view or it has another class, so the activity's
 * layout must contain every id used here. Only the two arrows get listeners. Their views are also
 * kept in the view7f... fields, so unbind can remove those listeners after the target's fields are
 * cleared.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanChartContainer;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanColumnChartView;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanProgressView;

public class HistoryPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are already gone.
   */
  private HistoryPlanActivity target;

  /**
   * The same view object as prevBtn, kept so unbind can detach its click listener.
   */
  private View view7f0903f1;

  private View view7f090393;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public HistoryPlanActivity_ViewBinding(HistoryPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPlanActivity_ViewBinding(final HistoryPlanActivity target, View source) {
    this.target = target;

    View view;
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", ViewGroup.class);
    target.noHistoryTv = Utils.findRequiredViewAsType(source, R.id.noHistoryTv, "field 'noHistoryTv'", TextView.class);
    target.examContainer = Utils.findRequiredViewAsType(source, R.id.examContainer, "field 'examContainer'", FrameLayout.class);
    target.planTv = Utils.findRequiredViewAsType(source, R.id.planTv, "field 'planTv'", TextView.class);
    target.proTv = Utils.findRequiredViewAsType(source, R.id.proTv, "field 'proTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.planChart = Utils.findRequiredViewAsType(source, R.id.planChart, "field 'planChart'", TwentyOneHistoryPlanChartContainer.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", TwentyOneHistoryPlanProgressView.class);
    target.columnChartView = Utils.findRequiredViewAsType(source, R.id.columnChartView, "field 'columnChartView'", TwentyOneHistoryPlanColumnChartView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.summarizeTv = Utils.findRequiredViewAsType(source, R.id.summarizeTv, "field 'summarizeTv'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the plain view
    // is also needed for the listener and the view7f0903f1 field.
    view = Utils.findRequiredView(source, R.id.prevBtn, "field 'prevBtn' and method 'onPrevClicked'");
    target.prevBtn = Utils.castView(view, R.id.prevBtn, "field 'prevBtn'", ImageView.class);
    view7f0903f1 = view;
    // DebouncingOnClickListener ignores a click that comes while the previous one is still
    // pending, so a quick double tap calls onPrevClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrevClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryPlanActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds its views.
    target.bgView = null;
    target.noHistoryTv = null;
    target.examContainer = null;
    target.planTv = null;
    target.proTv = null;
    target.titleTv = null;
    target.planChart = null;
    target.progressView = null;
    target.columnChartView = null;
    target.contentTv = null;
    target.summarizeTv = null;
    target.prevBtn = null;
    target.nextBtn = null;

    // Listeners are removed so the views no longer hold a reference to the activity through
    // target.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
