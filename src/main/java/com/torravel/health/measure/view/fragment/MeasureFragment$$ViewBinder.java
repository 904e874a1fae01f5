/*
 * Connects a MeasureFragment to its inflated layout. bind looks up each required view by resource
 * id in the given source, casts it to the field's declared type and stores it on the target. It
 * also attaches debounced click listeners that call the fragment's handler methods. unbind later
 * clears the same view fields. bind must run before any fragment code reads these fields.
 */
package com.torravel.health.measure.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torravel.health.chart.view.widget.ThreeTwoLineTvView;
import com.torravel.health.measure.widget.MeasureDiary;
import com.torravel.health.measure.widget.MeasureDietClass;
import com.torravel.health.measure.widget.MeasurePlanClass;
import com.torravel.health.measure.widget.MeasureSportClass;
import com.torravel.health.other.widget.scrollview.ObservableScrollView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

/**
 * Typed on T so the binder accepts MeasureFragment and any subclass. It writes the fragment's
 * package-private fields directly, which is why it lives in the same package.
 */
public class MeasureFragment$$ViewBinder<T extends com.torravel.health.measure.view.fragment.MeasureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each findRequiredView call fails with the quoted description when
    // the id is not found in source. A layout missing any of these ids therefore fails here,
    // instead of later with a null field.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.bgImageView, "field 'bgImageView'");
    target.bgImageView = finder.castView(view, R.id.bgImageView, "field 'bgImageView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLy, "field 'swipeRefreshLy'");
    target.swipeRefreshLy = finder.castView(view, R.id.swipeRefreshLy, "field 'swipeRefreshLy'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // dotZero and dotOne are declared as plain View, so they are stored without castView.
    view = finder.findRequiredView(source, R.id.dotZero, "field 'dotZero'");
    target.dotZero = view;
    view = finder.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
    target.dotOne = view;
    view = finder.findRequiredView(source, R.id.bodyIndicatorTv, "field 'bodyIndicatorTv'");
    target.bodyIndicatorTv = finder.castView(view, R.id.bodyIndicatorTv, "field 'bodyIndicatorTv'");
    view = finder.findRequiredView(source, R.id.batteryIv, "field 'batteryIv'");
    target.batteryIv = finder.castView(view, R.id.batteryIv, "field 'batteryIv'");
    view = finder.findRequiredView(source, R.id.unKnownMeasureRly, "field 'unKnownMeasureRly'");
    target.unKnownMeasureRly = finder.castView(view, R.id.unKnownMeasureRly, "field 'unKnownMeasureRly'");
    view = finder.findRequiredView(source, R.id.unKnownMeasureTv, "field 'unKnownMeasureTv'");
    target.unKnownMeasureTv = finder.castView(view, R.id.unKnownMeasureTv, "field 'unKnownMeasureTv'");
    // When one view backs both a field and a click handler, the description names both, so a
    // failed lookup reports either use.
    view = finder.findRequiredView(source, R.id.checkBtn, "field 'checkBtn' and method 'onClickCheckInvailMeasureData'");
    target.checkBtn = finder.castView(view, R.id.checkBtn, "field 'checkBtn'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap triggers the handler once. target is captured, so the listener
    // keeps calling the same fragment for as long as the view holds it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckInvailMeasureData();
      }
    });
    view = finder.findRequiredView(source, R.id.handleIv, "field 'handleIv' and method 'onHandleIvClick'");
    target.handleIv = finder.castView(view, R.id.handleIv, "field 'handleIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleIvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bodyRv, "field 'bodyRv'");
    target.bodyRv = finder.castView(view, R.id.bodyRv, "field 'bodyRv'");
    view = finder.findRequiredView(source, R.id.wristThreeTvView, "field 'wristThreeTvView'");
    target.wristThreeTvView = finder.castView(view, R.id.wristThreeTvView, "field 'wristThreeTvView'");
    view = finder.findRequiredView(source, R.id.reportTv, "field 'reportTv' and method 'onClickLookReport'");
    target.reportTv = finder.castView(view, R.id.reportTv, "field 'reportTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookReport();
      }
    });
    view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.dressWeightTv, "field 'dressWeightTv'");
    target.dressWeightTv = finder.castView(view, R.id.dressWeightTv, "field 'dressWeightTv'");
    view = finder.findRequiredView(source, R.id.dressWeightEnableSb, "field 'dressWeightEnableSb'");
    target.dressWeightEnableSb = finder.castView(view, R.id.dressWeightEnableSb, "field 'dressWeightEnableSb'");
    view = finder.findRequiredView(source, R.id.measureDiet, "field 'measureDiet'");
    target.measureDiet = finder.castView(view, R.id.measureDiet, "field 'measureDiet'");
    view = finder.findRequiredView(source, R.id.measureSport, "field 'measureSport'");
    target.measureSport = finder.castView(view, R.id.measureSport, "field 'measureSport'");
    view = finder.findRequiredView(source, R.id.measureDiary, "field 'measureDiary'");
    target.measureDiary = finder.castView(view, R.id.measureDiary, "field 'measureDiary'");
    view = finder.findRequiredView(source, R.id.measurePlan, "field 'measurePlan'");
    target.measurePlan = finder.castView(view, R.id.measurePlan, "field 'measurePlan'");
    // dressWeightVg gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dressWeightVg, "method 'onDressWeightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDressWeightClick();
      }
    });
  }

  /**
   * Nulls the view fields only. The click listeners stay on the views and still point at target.
   */
  @Override
  public void unbind(T target) {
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
