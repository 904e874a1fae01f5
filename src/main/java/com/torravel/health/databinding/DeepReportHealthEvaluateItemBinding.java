/*
 * Gives direct field access to the deep_report_health_evaluate_item layout's DeepReportTitleClass,
 * score ImageView and DeepReportScoreView, all under a RelativeLayout root. A caller either
 * inflates the layout through inflate or hands an existing root to bind. Both routes end in bind,
 * which resolves the three ids in order. It either returns a complete binding or throws
 * NullPointerException naming the first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportScoreView;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportHealthEvaluateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final ImageView scoreIv;

  @NonNull
  public final DeepReportScoreView scoreValueView;

  /**
   * Private: instances come only from bind, so no field is ever null.
   */
  private DeepReportHealthEvaluateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DeepReportTitleClass deepReportTitle, @NonNull ImageView scoreIv,
      @NonNull DeepReportScoreView scoreValueView) {
    this.rootView = rootView;
    this.deepReportTitle = deepReportTitle;
    this.scoreIv = scoreIv;
    this.scoreValueView = scoreValueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportHealthEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportHealthEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root even though it does not
    // attach it; attachment is left to the check below.
    View root = inflater.inflate(R.layout.deep_report_health_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportHealthEvaluateItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // With both scoreIv and scoreValueView missing, the message names scoreIv because it is
    // checked first.
    missingId: {
      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.scoreIv;
      ImageView scoreIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreIv == null) {
        break missingId;
      }

      id = R.id.scoreValueView;
      DeepReportScoreView scoreValueView = ViewBindings.findChildViewById(rootView, id);
      if (scoreValueView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a RelativeLayout makes
      // the cast throw.
      return new DeepReportHealthEvaluateItemBinding((RelativeLayout) rootView, deepReportTitle,
          scoreIv, scoreValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
