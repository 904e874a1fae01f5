/*
 * Connects the deep_report_weight_control_item layout to typed view fields. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up five required children by
 * id and passes them, with the LinearLayout root, to the private constructor. Every field is final
 * and set once, so callers get either all six views or an exception.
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

public final class DeepReportWeightControlItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a LinearLayout so callers
   * can add it to a container or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final TextView fatConValTv;

  @NonNull
  public final TextView fatWeightTv;

  @NonNull
  public final TextView muscleConValTv;

  @NonNull
  public final TextView weightConValTv;

  private DeepReportWeightControlItemBinding(@NonNull LinearLayout rootView,
      @NonNull DeepReportTitleClass deepReportTitle, @NonNull TextView fatConValTv,
      @NonNull TextView fatWeightTv, @NonNull TextView muscleConValTv,
      @NonNull TextView weightConValTv) {
    this.rootView = rootView;
    this.deepReportTitle = deepReportTitle;
    this.fatConValTv = fatConValTv;
    this.fatWeightTv = fatWeightTv;
    this.muscleConValTv = muscleConValTv;
    this.weightConValTv = weightConValTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching, leaving the caller to
   * place the returned root.
   */
  @NonNull
  public static DeepReportWeightControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportWeightControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so it can take layout parameters from parent while still
    // returning the layout's own root instead of parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.deep_report_weight_control_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportWeightControlItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.fatConValTv;
      TextView fatConValTv = ViewBindings.findChildViewById(rootView, id);
      if (fatConValTv == null) {
        break missingId;
      }

      id = R.id.fatWeightTv;
      TextView fatWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (fatWeightTv == null) {
        break missingId;
      }

      id = R.id.muscleConValTv;
      TextView muscleConValTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleConValTv == null) {
        break missingId;
      }

      id = R.id.weightConValTv;
      TextView weightConValTv = ViewBindings.findChildViewById(rootView, id);
      if (weightConValTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. It runs only after all five children
      // were found.
      return new DeepReportWeightControlItemBinding((LinearLayout) rootView, deepReportTitle,
          fatConValTv, fatWeightTv, muscleConValTv, weightConValTv);
    }
    // For example, if deepReportTitle and fatConValTv are found but fatWeightTv is not, id still
    // holds R.id.fatWeightTv. The message then ends with that entry's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
