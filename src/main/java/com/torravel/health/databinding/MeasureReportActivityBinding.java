/*
 * Wraps the inflated measure_report_activity layout, with its LinearLayout root and two
 * RecyclerViews. The inflate methods end in bind, which returns a binding only when both views are
 * found and otherwise throws a NullPointerException naming the missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureReportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deepRecyclerView;

  @NonNull
  public final RecyclerView normalRecyclerView;

  /**
   * Reached only from bind, with both views already null-checked.
   */
  private MeasureReportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deepRecyclerView, @NonNull RecyclerView normalRecyclerView) {
    this.rootView = rootView;
    this.deepRecyclerView = deepRecyclerView;
    this.normalRecyclerView = normalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.measure_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureReportActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // deepRecyclerView is looked up first, so when both views are absent only its id is reported.
    missingId: {
      id = R.id.deepRecyclerView;
      RecyclerView deepRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deepRecyclerView == null) {
        break missingId;
      }

      id = R.id.normalRecyclerView;
      RecyclerView normalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (normalRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MeasureReportActivityBinding((LinearLayout) rootView, deepRecyclerView,
          normalRecyclerView);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
