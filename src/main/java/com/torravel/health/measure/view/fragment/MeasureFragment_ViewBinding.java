/*
 * Binds the views of the old measure tab into MeasureFragment's fields and routes four clicks to
 * its handlers: checkBtn, handleIv, reportTv and the dressWeightVg group. There is only the
 * two-argument constructor, so the fragment passes its own inflated root as source. Every lookup
 * is required. A missing id, or a view whose class does not fit the field's type, fails right in
 * the constructor, and the error text names the field and method. unbind may run once and leaves
 * the click listeners in place.
 */
package com.torravel.health.measure.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;
import com.torravel.health.chart.view.widget.ThreeTwoLineTvView;
import com.torravel.health.measure.widget.MeasureDiary;
import com.torravel.health.measure.widget.MeasureDietClass;
import com.torravel.health.measure.widget.MeasurePlanClass;
import com.torravel.health.measure.widget.MeasureSportClass;
import com.torravel.health.other.widget.scrollview.ObservableScrollView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.other.widget.titlebar.TitleBar;

/**
 * Written from MeasureFragment$$ViewBinder for the ButterKnife 8 runtime: binds every view of
 * measure_fragment and routes the clicks of checkBtn, handleIv, reportTv and dressWeightVg; unbind
 * clears the fields only.
 */
public class MeasureFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees that and throws.
   */
  private MeasureFragment target;

  /**
   * The target parameter is final because the click listeners below capture it; they still reach
   * the fragment after this.target is cleared.
   */
  public MeasureFragment_ViewBinding(final MeasureFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", ImageView.class);
    target.swipeRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLy, "field 'swipeRefreshLy'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The two dots are bound as plain View, so any view class in the layout passes.
    target.dotZero = Utils.findRequiredView(source, R.id.dotZero, "field 'dotZero'");
    target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
    target.bodyIndicatorTv = Utils.findRequiredViewAsType(source, R.id.bodyIndicatorTv, "field 'bodyIndicatorTv'", TextView.class);
    target.batteryIv = Utils.findRequiredViewAsType(source, R.id.batteryIv, "field 'batteryIv'", ImageView.class);
    // unKnownMeasureRly is typed as ViewGroup, so the layout may use any group class for it.
    target.unKnownMeasureRly = Utils.findRequiredViewAsType(source, R.id.unKnownMeasureRly, "field 'unKnownMeasureRly'", ViewGroup.class);
    target.unKnownMeasureTv = Utils.findRequiredViewAsType(source, R.id.unKnownMeasureTv, "field 'unKnownMeasureTv'", TextView.class);
    // One lookup serves both the checkBtn field and its handler, and castView then insists on a
    // Button.
    view = Utils.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onClickCheckInvailMeasureData'");
    target.checkBtn = Utils.castView(view, R.id.checkBtn, "field 'checkBtn'", Button.class);
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any bound
    // tap, further taps on any of these views are ignored until the main thread runs its next
    // posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckInvailMeasureData();
      }
    });
    view = Utils.findRequiredView(source, R.id.handleIv, "field 'handleIv' and method 'onHandleIvClick'");
    target.handleIv = Utils.castView(view, R.id.handleIv, "field 'handleIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleIvClick();
      }
    });
    target.bodyRv = Utils.findRequiredViewAsType(source, R.id.bodyRv, "field 'bodyRv'", RecyclerView.class);
    target.wristThreeTvView = Utils.findRequiredViewAsType(source, R.id.wristThreeTvView, "field 'wristThreeTvView'", ThreeTwoLineTvView.class);
    view = Utils.findRequiredView(source, R.id.reportTv, "field 'reportTv' and method 'onClickLookReport'");
    target.reportTv = Utils.castView(view, R.id.reportTv, "field 'reportTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookReport();
      }
    });
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    target.dressWeightTv = Utils.findRequiredViewAsType(source, R.id.dressWeightTv, "field 'dressWeightTv'", TextView.class);
    // dressWeightEnableSb is only bound; its switch changes are not routed here, unlike the clicks
    // on the dressWeightVg group.
    target.dressWeightEnableSb = Utils.findRequiredViewAsType(source, R.id.dressWeightEnableSb, "field 'dressWeightEnableSb'", SwitchButton.class);
    // The four cards are custom widget classes. The layout must use those classes or subclasses,
    // or the cast in findRequiredViewAsType fails.
    target.measureDiet = Utils.findRequiredViewAsType(source, R.id.measureDiet, "field 'measureDiet'", MeasureDietClass.class);
    target.measureSport = Utils.findRequiredViewAsType(source, R.id.measureSport, "field 'measureSport'", MeasureSportClass.class);
    target.measureDiary = Utils.findRequiredViewAsType(source, R.id.measureDiary, "field 'measureDiary'", MeasureDiary.class);
    target.measurePlan = Utils.findRequiredViewAsType(source, R.id.measurePlan, "field 'measurePlan'", MeasurePlanClass.class);
    // dressWeightVg gets no field: it is looked up only to attach onDressWeightClick, so unbind
    // has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.dressWeightVg, "method 'onDressWeightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDressWeightClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views while the fragment object
    // itself lives on.
    target.titleBar = null;
    target.bgImageView = null;
    target.swipeRefreshLy = null;
    target.scrollView = null;
    target.viewPager = null;
    target.dotZero = null;
    target.dotOne = null;
    target.bodyIndicatorTv = null;
    target.batteryIv = null;
    target.unKnownMeasureRly = null;
    target.unKnownMeasureTv = null;
    target.checkBtn = null;
    target.handleIv = null;
    target.bodyRv = null;
    target.wristThreeTvView = null;
    target.reportTv = null;
    target.noDataTv = null;
    target.dressWeightTv = null;
    target.dressWeightEnableSb = null;
    target.measureDiet = null;
    target.measureSport = null;
    target.measureDiary = null;
    target.measurePlan = null;
  }
}
