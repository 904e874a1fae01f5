/*
 * Maps the chart_activity layout onto typed fields: a ScrollView, a ChartNavigate and four
 * ChartContainerView instances, under a LinearLayout root. The inflate overloads produce the tree
 * and hand it to bind, the one place that locates the children. It either returns a complete
 * object or throws, naming the first view it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.chart.view.widget.ChartContainerView;
import com.torravel.health.chart.view.widget.ChartNavigate;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView chartSv;

  @NonNull
  public final ChartContainerView monthChart;

  @NonNull
  public final ChartNavigate navigate;

  @NonNull
  public final ChartContainerView seasonChart;

  @NonNull
  public final ChartContainerView weekChart;

  @NonNull
  public final ChartContainerView yearChart;

  private ChartActivityBinding(@NonNull LinearLayout rootView, @NonNull ScrollView chartSv,
      @NonNull ChartContainerView monthChart, @NonNull ChartNavigate navigate,
      @NonNull ChartContainerView seasonChart, @NonNull ChartContainerView weekChart,
      @NonNull ChartContainerView yearChart) {
    this.rootView = rootView;
    this.chartSv = chartSv;
    this.monthChart = monthChart;
    this.navigate = navigate;
    this.seasonChart = seasonChart;
    this.weekChart = weekChart;
    this.yearChart = yearChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, while parent still shapes the root's
    // layout params. The addView below then attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.chart_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chartSv, monthChart, navigate, seasonChart, weekChart, yearChart.
    // id always holds the ID just searched, so a break carries it to the error code.
    missingId: {
      id = R.id.chartSv;
      ScrollView chartSv = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chartSv == null) {
        break missingId;
      }

      id = R.id.monthChart;
      // All four chart fields share the ChartContainerView type. A view of another class under any
      // of these IDs makes the cast throw ClassCastException.
      ChartContainerView monthChart = (ChartContainerView) ViewBindings.findChildViewById(rootView, id);
      if (monthChart == null) {
        break missingId;
      }

      id = R.id.navigate;
      ChartNavigate navigate = (ChartNavigate) ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.seasonChart;
      ChartContainerView seasonChart = (ChartContainerView) ViewBindings.findChildViewById(rootView, id);
      if (seasonChart == null) {
        break missingId;
      }

      id = R.id.weekChart;
      ChartContainerView weekChart = (ChartContainerView) ViewBindings.findChildViewById(rootView, id);
      if (weekChart == null) {
        break missingId;
      }

      id = R.id.yearChart;
      ChartContainerView yearChart = (ChartContainerView) ViewBindings.findChildViewById(rootView, id);
      if (yearChart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though every child resolved.
      return new ChartActivityBinding((LinearLayout) rootView, chartSv, monthChart, navigate,
          seasonChart, weekChart, yearChart);
    }
    // If navigate and weekChart are both absent, only navigate is reported, since the search stops
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
