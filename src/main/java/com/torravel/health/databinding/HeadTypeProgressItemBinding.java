/*
 * Binds the views of the head_type_progress_item layout, whose root is a RelativeLayout, to typed
 * final fields. Callers can then reach a progress ring, the measurement texts, an image and two
 * LinearLayout containers without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up every child by id and builds the instance only when all are
 * found; otherwise it throws, naming the first id it could not find. Callers read the fields
 * directly and use getRoot to place the tree on screen.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.progress.RoundProgressBar;

public final class HeadTypeProgressItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as headItemLay.
   */
  private final RelativeLayout rootView;

  public final TextView chartTv;

  /**
   * Refers to the root view, not a child: bind assigns it from the cast root rather than from a
   * lookup.
   */
  public final RelativeLayout headItemLay;

  public final TextView headMeasureDate;

  public final TextView headMeasureName;

  public final TextView headMeasureTarget;

  public final TextView headMeasureValue;

  public final LinearLayout headMeasureValueLay;

  public final TextView historyTv;

  public final TextView inputTv;

  public final LinearLayout otherOperationLay;

  public final TextView progressTv;

  public final ImageView progressValueIv;

  public final TextView progressValueTv;

  public final RoundProgressBar roundProgressBar;

  private HeadTypeProgressItemBinding(RelativeLayout rootView, TextView chartTv,
      RelativeLayout headItemLay, TextView headMeasureDate, TextView headMeasureName,
      TextView headMeasureTarget, TextView headMeasureValue, LinearLayout headMeasureValueLay,
      TextView historyTv, TextView inputTv, LinearLayout otherOperationLay, TextView progressTv,
      ImageView progressValueIv, TextView progressValueTv, RoundProgressBar roundProgressBar) {
    this.rootView = rootView;
    this.chartTv = chartTv;
    this.headItemLay = headItemLay;
    this.headMeasureDate = headMeasureDate;
    this.headMeasureName = headMeasureName;
    this.headMeasureTarget = headMeasureTarget;
    this.headMeasureValue = headMeasureValue;
    this.headMeasureValueLay = headMeasureValueLay;
    this.historyTv = historyTv;
    this.inputTv = inputTv;
    this.otherOperationLay = otherOperationLay;
    this.progressTv = progressTv;
    this.progressValueIv = progressValueIv;
    this.progressValueTv = progressValueTv;
    this.roundProgressBar = roundProgressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is attached
   * nowhere.
   */
  public static HeadTypeProgressItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadTypeProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so LayoutInflater can give the root
    // layout params that match that parent. Passing attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.head_type_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadTypeProgressItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor, and falls
    // through to the throw below; the return is the only normal exit. Lookups run in a fixed
    // order, so if both historyTv and inputTv are absent, the message names historyTv only.
    missingId: {
      id = R.id.chartTv;
      TextView chartTv = ViewBindings.findChildViewById(rootView, id);
      if (chartTv == null) {
        break missingId;
      }

      // No lookup here: the root itself doubles as headItemLay. This cast throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      RelativeLayout headItemLay = (RelativeLayout) rootView;

      id = R.id.head_measure_date;
      TextView headMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (headMeasureDate == null) {
        break missingId;
      }

      id = R.id.head_measure_name;
      TextView headMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (headMeasureName == null) {
        break missingId;
      }

      id = R.id.head_measure_target;
      TextView headMeasureTarget = ViewBindings.findChildViewById(rootView, id);
      if (headMeasureTarget == null) {
        break missingId;
      }

      id = R.id.head_measure_value;
      TextView headMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValue == null) {
        break missingId;
      }

      id = R.id.head_measure_valueLay;
      LinearLayout headMeasureValueLay = ViewBindings.findChildViewById(rootView, id);
      if (headMeasureValueLay == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.other_operation_lay;
      LinearLayout otherOperationLay = ViewBindings.findChildViewById(rootView, id);
      if (otherOperationLay == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressValueIv;
      ImageView progressValueIv = ViewBindings.findChildViewById(rootView, id);
      if (progressValueIv == null) {
        break missingId;
      }

      id = R.id.progressValueTv;
      TextView progressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (progressValueTv == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      // The generic lookup casts unchecked. A view with this id that is not a RoundProgressBar
      // throws ClassCastException at this assignment rather than producing null.
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      return new HeadTypeProgressItemBinding((RelativeLayout) rootView, chartTv, headItemLay,
          headMeasureDate, headMeasureName, headMeasureTarget, headMeasureValue, headMeasureValueLay,
          historyTv, inputTv, otherOperationLay, progressTv, progressValueIv, progressValueTv,
          roundProgressBar);
    }
    // Reached only after a break, so id still holds the id that failed. getResourceName turns it
    // into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
