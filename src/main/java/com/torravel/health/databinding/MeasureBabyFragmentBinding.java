/*
 * Binds a measurement fragment layout with a FrameLayout root and exposes twenty-seven parts of
 * it: text views, images, layouts, a line chart, a scroll view, three BabyMeasureStandClass
 * widgets, a MeasureDiary, a MeasureScoreView, and a nested binding for an included title bar.
 * inflate creates the layout, adds it to a parent only when asked, and passes the new root to
 * bind. bind finds each part by id in field order, binds the title bar's own layout on the way,
 * and throws naming the first id it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;
import com.torravel.health.measure.widget.BabyMeasureStandClass;
import com.torravel.health.measure.widget.MeasureDiary;
import com.torravel.health.measure.widget.MeasureScoreView;
import com.torravel.health.other.widget.scrollview.ObservableScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MeasureBabyFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root; all other fields were found among its descendants.
   */
  private final FrameLayout rootView;

  public final ImageView babyQuestion;

  public final ImageView bleLogo;

  public final LinearLayout chart;

  public final TextView chartTv;

  public final TextView clothesTv;

  public final MeasureDiary diaryClass;

  public final LinearLayout headItemLay;

  /**
   * headLineClass, heightClass and weightClass share one widget type and differ only by the id
   * each was found under.
   */
  public final BabyMeasureStandClass headLineClass;

  public final TextView headMeasureDate;

  public final TextView headMeasureName;

  public final TextView headMeasureValue;

  public final LinearLayout headMeasureValueLay;

  public final BabyMeasureStandClass heightClass;

  public final TextView historyTv;

  public final TextView inputTv;

  public final TextView jacketTv;

  public final LineChart lineChart;

  public final RelativeLayout measureChartRly;

  public final ImageView networkLogo;

  public final MeasureScoreView scoreValue;

  public final ImageView scoreValueIv;

  public final ObservableScrollView scrollView;

  public final TextView shoesTv;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included title
   * bar, and its getRoot gives the included view itself.
   */
  public final IncludeTitleBarBinding titleBar;

  public final RelativeLayout topRly;

  public final TextView trousersTv;

  public final BabyMeasureStandClass weightClass;

  private MeasureBabyFragmentBinding(FrameLayout rootView, ImageView babyQuestion,
      ImageView bleLogo, LinearLayout chart, TextView chartTv, TextView clothesTv,
      MeasureDiary diaryClass, LinearLayout headItemLay, BabyMeasureStandClass headLineClass,
      TextView headMeasureDate, TextView headMeasureName, TextView headMeasureValue,
      LinearLayout headMeasureValueLay, BabyMeasureStandClass heightClass, TextView historyTv,
      TextView inputTv, TextView jacketTv, LineChart lineChart, RelativeLayout measureChartRly,
      ImageView networkLogo, MeasureScoreView scoreValue, ImageView scoreValueIv,
      ObservableScrollView scrollView, TextView shoesTv, IncludeTitleBarBinding titleBar,
      RelativeLayout topRly, TextView trousersTv, BabyMeasureStandClass weightClass) {
    this.rootView = rootView;
    this.babyQuestion = babyQuestion;
    this.bleLogo = bleLogo;
    this.chart = chart;
    this.chartTv = chartTv;
    this.clothesTv = clothesTv;
    this.diaryClass = diaryClass;
    this.headItemLay = headItemLay;
    this.headLineClass = headLineClass;
    this.headMeasureDate = headMeasureDate;
    this.headMeasureName = headMeasureName;
    this.headMeasureValue = headMeasureValue;
    this.headMeasureValueLay = headMeasureValueLay;
    this.heightClass = heightClass;
    this.historyTv = historyTv;
    this.inputTv = inputTv;
    this.jacketTv = jacketTv;
    this.lineChart = lineChart;
    this.measureChartRly = measureChartRly;
    this.networkLogo = networkLogo;
    this.scoreValue = scoreValue;
    this.scoreValueIv = scoreValueIv;
    this.scrollView = scrollView;
    this.shoesTv = shoesTv;
    this.titleBar = titleBar;
    this.topRly = topRly;
    this.trousersTv = trousersTv;
    this.weightClass = weightClass;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MeasureBabyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeasureBabyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for layout parameters; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.measure_baby_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeasureBabyFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.babyQuestion;
      ImageView babyQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (babyQuestion == null) {
        break missingId;
      }

      id = R.id.bleLogo;
      ImageView bleLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bleLogo == null) {
        break missingId;
      }

      id = R.id.chart;
      LinearLayout chart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartTv;
      TextView chartTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartTv == null) {
        break missingId;
      }

      id = R.id.clothesTv;
      TextView clothesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clothesTv == null) {
        break missingId;
      }

      id = R.id.diaryClass;
      MeasureDiary diaryClass = (MeasureDiary) ViewBindings.findChildViewById(rootView, id);
      if (diaryClass == null) {
        break missingId;
      }

      // Several ids here use underscores, such as head_itemLay, while the fields use camel case;
      // the id names must match the layout, not the field names.
      id = R.id.head_itemLay;
      LinearLayout headItemLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headItemLay == null) {
        break missingId;
      }

      id = R.id.headLineClass;
      BabyMeasureStandClass headLineClass =
          (BabyMeasureStandClass) ViewBindings.findChildViewById(rootView, id);
      if (headLineClass == null) {
        break missingId;
      }

      id = R.id.head_measure_date;
      TextView headMeasureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureDate == null) {
        break missingId;
      }

      id = R.id.head_measure_name;
      TextView headMeasureName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureName == null) {
        break missingId;
      }

      id = R.id.head_measure_value;
      TextView headMeasureValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValue == null) {
        break missingId;
      }

      id = R.id.head_measure_valueLay;
      LinearLayout headMeasureValueLay =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValueLay == null) {
        break missingId;
      }

      id = R.id.heightClass;
      BabyMeasureStandClass heightClass =
          (BabyMeasureStandClass) ViewBindings.findChildViewById(rootView, id);
      if (heightClass == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.jacketTv;
      TextView jacketTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jacketTv == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The chart type comes from the MPAndroidChart library; a view with this id of another type
      // fails with a ClassCastException, not the missing-view message.
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.measureChartRly;
      RelativeLayout measureChartRly =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (measureChartRly == null) {
        break missingId;
      }

      id = R.id.networkLogo;
      ImageView networkLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (networkLogo == null) {
        break missingId;
      }

      id = R.id.scoreValue;
      MeasureScoreView scoreValue = (MeasureScoreView) ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.scoreValueIv;
      ImageView scoreValueIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scoreValueIv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView =
          (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shoesTv;
      TextView shoesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoesTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Taken as a plain View because it is the root of an included layout, whose typed access
      // comes from its own binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs its own checks before topRly, trousersTv and weightClass are looked
      // up, so a view missing inside the title bar is reported by that bind even if later views
      // here are missing too.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.topRly;
      RelativeLayout topRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRly == null) {
        break missingId;
      }

      id = R.id.trousersTv;
      TextView trousersTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trousersTv == null) {
        break missingId;
      }

      id = R.id.weightClass;
      BabyMeasureStandClass weightClass =
          (BabyMeasureStandClass) ViewBindings.findChildViewById(rootView, id);
      if (weightClass == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last, so a root that is not
      // a FrameLayout fails only after all children were found.
      return new MeasureBabyFragmentBinding((FrameLayout) rootView, babyQuestion, bleLogo, chart,
          chartTv, clothesTv, diaryClass, headItemLay, headLineClass, headMeasureDate,
          headMeasureName, headMeasureValue, headMeasureValueLay, heightClass, historyTv, inputTv,
          jacketTv, lineChart, measureChartRly, networkLogo, scoreValue, scoreValueIv, scrollView,
          shoesTv, binding_titleBar, topRly, trousersTv, weightClass);
    }
    // Gives the full resource name of the first missing id, for example the name of babyQuestion
    // when nothing was found at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
