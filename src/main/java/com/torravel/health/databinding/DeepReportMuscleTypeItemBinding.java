/*
 * Maps the deep_report_muscle_type_item layout onto fields: a RelativeLayout root with a
 * DeepReportTitleClass, a FrameLayout, an ImageView and seven TextViews. inflate builds the view
 * tree and passes its root to bind. bind checks the ten ids one after another and constructs the
 * binding only once every child has been found. The binding holds no logic of its own; callers
 * fill or read the public view fields directly, and getRoot() returns the view to add to a
 * container.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportMuscleTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final TextView muscleRatioTv;

  @NonNull
  public final TextView muscleRatioValueTv;

  @NonNull
  public final TextView muscleTv;

  @NonNull
  public final FrameLayout muscleTypeFly;

  @NonNull
  public final ImageView muscleTypeIv;

  @NonNull
  public final TextView muscleTypeTv;

  @NonNull
  public final TextView muscleValueTv;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final TextView weightValTv;

  /**
   * Takes the root and all ten children in field order. It is private, so only bind calls it,
   * after its null checks.
   */
  private DeepReportMuscleTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DeepReportTitleClass deepReportTitle, @NonNull TextView muscleRatioTv,
      @NonNull TextView muscleRatioValueTv, @NonNull TextView muscleTv,
      @NonNull FrameLayout muscleTypeFly, @NonNull ImageView muscleTypeIv,
      @NonNull TextView muscleTypeTv, @NonNull TextView muscleValueTv, @NonNull TextView weightTv,
      @NonNull TextView weightValTv) {
    this.rootView = rootView;
    this.deepReportTitle = deepReportTitle;
    this.muscleRatioTv = muscleRatioTv;
    this.muscleRatioValueTv = muscleRatioValueTv;
    this.muscleTv = muscleTv;
    this.muscleTypeFly = muscleTypeFly;
    this.muscleTypeIv = muscleTypeIv;
    this.muscleTypeTv = muscleTypeTv;
    this.muscleValueTv = muscleValueTv;
    this.weightTv = weightTv;
    this.weightValTv = weightValTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportMuscleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is
    // neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportMuscleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.deep_report_muscle_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportMuscleTypeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Lookup order follows the field order, so a layout missing both muscleTv and weightTv reports
    // muscleTv.
    missingId: {
      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.muscleRatioTv;
      TextView muscleRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleRatioTv == null) {
        break missingId;
      }

      id = R.id.muscleRatioValueTv;
      TextView muscleRatioValueTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleRatioValueTv == null) {
        break missingId;
      }

      id = R.id.muscleTv;
      TextView muscleTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleTv == null) {
        break missingId;
      }

      id = R.id.muscleTypeFly;
      // muscleTypeFly must be a FrameLayout; a view of another type with this id throws
      // ClassCastException here rather than reaching the null check.
      FrameLayout muscleTypeFly = ViewBindings.findChildViewById(rootView, id);
      if (muscleTypeFly == null) {
        break missingId;
      }

      id = R.id.muscleTypeIv;
      ImageView muscleTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (muscleTypeIv == null) {
        break missingId;
      }

      id = R.id.muscleTypeTv;
      TextView muscleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleTypeTv == null) {
        break missingId;
      }

      id = R.id.muscleValueTv;
      TextView muscleValueTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleValueTv == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // weightValTv is the tenth and last lookup; passing it means every required child exists.
      id = R.id.weightValTv;
      TextView weightValTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root element must be that type.
      return new DeepReportMuscleTypeItemBinding((RelativeLayout) rootView, deepReportTitle,
          muscleRatioTv, muscleRatioValueTv, muscleTv, muscleTypeFly, muscleTypeIv, muscleTypeTv,
          muscleValueTv, weightTv, weightValTv);
    }
    // getResourceName gives the full package:type/entry name for id, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
