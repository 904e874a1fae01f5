/*
 * Binds the head_type_item layout: name, date, value, target and goal texts, a layout around the
 * value, and a LineChart from the MPAndroidChart library, all in a LinearLayout root. Either
 * inflate overload parses the layout and passes the root to bind. bind takes the root itself as
 * headItemLay and looks up the seven children in order, throwing on the first absent one. The
 * caller fills the texts and the chart through the returned fields.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeadTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout headItemLay;

  @NonNull
  public final TextView headMeasureDate;

  @NonNull
  public final TextView headMeasureGoal;

  @NonNull
  public final TextView headMeasureName;

  @NonNull
  public final TextView headMeasureTarget;

  @NonNull
  public final TextView headMeasureValue;

  @NonNull
  public final LinearLayout headMeasureValueLay;

  /**
   * A chart view from the MPAndroidChart library; the caller supplies its data and styling, since
   * bind only finds the view.
   */
  @NonNull
  public final LineChart lineChart;

  private HeadTypeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headItemLay,
      @NonNull TextView headMeasureDate, @NonNull TextView headMeasureGoal,
      @NonNull TextView headMeasureName, @NonNull TextView headMeasureTarget,
      @NonNull TextView headMeasureValue, @NonNull LinearLayout headMeasureValueLay,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.headItemLay = headItemLay;
    this.headMeasureDate = headMeasureDate;
    this.headMeasureGoal = headMeasureGoal;
    this.headMeasureName = headMeasureName;
    this.headMeasureTarget = headMeasureTarget;
    this.headMeasureValue = headMeasureValue;
    this.headMeasureValueLay = headMeasureValueLay;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the view the parent's layout params without attaching it; addView
    // below attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.head_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTypeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Inside the labeled block but with no null check: a root that is not a LinearLayout fails
      // here with ClassCastException before any lookup.
      LinearLayout headItemLay = (LinearLayout) rootView;

      // Lookups run date, goal, name, target, value, valueLay, lineChart. When several views are
      // absent, the first in this order is reported.
      id = R.id.head_measure_date;
      TextView headMeasureDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureDate == null) {
        break missingId;
      }

      id = R.id.head_measure_goal;
      TextView headMeasureGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureGoal == null) {
        break missingId;
      }

      id = R.id.head_measure_name;
      TextView headMeasureName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureName == null) {
        break missingId;
      }

      id = R.id.head_measure_target;
      TextView headMeasureTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureTarget == null) {
        break missingId;
      }

      id = R.id.head_measure_value;
      TextView headMeasureValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValue == null) {
        break missingId;
      }

      // The id head_measure_valueLay is different from head_measure_value just above; the two must
      // stay distinct in the layout, or both fields resolve to the same view and one of the casts
      // fails.
      id = R.id.head_measure_valueLay;
      LinearLayout headMeasureValueLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValueLay == null) {
        break missingId;
      }

      // The cast needs the layout to declare a LineChart for this id; any other chart or view
      // class throws ClassCastException.
      id = R.id.lineChart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the holder stores the same LinearLayout
      // twice, as rootView and as headItemLay.
      return new HeadTypeItemBinding((LinearLayout) rootView, headItemLay, headMeasureDate,
          headMeasureGoal, headMeasureName, headMeasureTarget, headMeasureValue,
          headMeasureValueLay, lineChart);
    }
    // For example, if all the texts are found but lineChart is not, id holds R.id.lineChart and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
