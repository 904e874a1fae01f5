/*
 * Exposes the deep_report_nutrition_item layout's three value TextViews and a
 * DeepReportTitleClass, all under a LinearLayout root. inflate produces the view tree and then
 * runs bind. bind looks up the four children by id in a fixed order and either builds the binding
 * or throws NullPointerException naming the first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportNutritionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyFatValTv;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final TextView proteinValTv;

  @NonNull
  public final TextView saltValTv;

  /**
   * Private; every binding is built by bind, so all five references are non-null.
   */
  private DeepReportNutritionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyFatValTv, @NonNull DeepReportTitleClass deepReportTitle,
      @NonNull TextView proteinValTv, @NonNull TextView saltValTv) {
    this.rootView = rootView;
    this.bodyFatValTv = bodyFatValTv;
    this.deepReportTitle = deepReportTitle;
    this.proteinValTv = proteinValTv;
    this.saltValTv = saltValTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportNutritionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It is attached below when requested, which
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.deep_report_nutrition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportNutritionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // bodyFatValTv is checked before deepReportTitle, so if both are absent the message names
    // bodyFatValTv.
    missingId: {
      id = R.id.bodyFatValTv;
      TextView bodyFatValTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatValTv == null) {
        break missingId;
      }

      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.proteinValTv;
      TextView proteinValTv = ViewBindings.findChildViewById(rootView, id);
      if (proteinValTv == null) {
        break missingId;
      }

      id = R.id.saltValTv;
      TextView saltValTv = ViewBindings.findChildViewById(rootView, id);
      if (saltValTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DeepReportNutritionItemBinding((LinearLayout) rootView, bodyFatValTv,
          deepReportTitle, proteinValTv, saltValTv);
    }
    // The numeric id is converted to its resource name so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
