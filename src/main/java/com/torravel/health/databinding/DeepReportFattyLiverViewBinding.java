/*
 * Exposes the deep_report_fatty_liver_view layout's DeepReportTitleClass title, DeepReportFatty
 * view and TextView, all under a RelativeLayout root. inflate creates the layout and calls bind.
 * bind finds the three children by id and builds the binding only when all are present; otherwise
 * it throws with the missing id's name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportFatty;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportFattyLiverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final DeepReportFatty fattyView;

  @NonNull
  public final TextView liverTv;

  private DeepReportFattyLiverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DeepReportTitleClass deepReportTitle, @NonNull DeepReportFatty fattyView,
      @NonNull TextView liverTv) {
    this.rootView = rootView;
    this.deepReportTitle = deepReportTitle;
    this.fattyView = fattyView;
    this.liverTv = liverTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportFattyLiverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportFattyLiverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_report_fatty_liver_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportFattyLiverViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.fattyView;
      // If the id belongs to a view of another type, the assignment throws ClassCastException
      // instead of returning null.
      DeepReportFatty fattyView = ViewBindings.findChildViewById(rootView, id);
      if (fattyView == null) {
        break missingId;
      }

      id = R.id.liverTv;
      TextView liverTv = ViewBindings.findChildViewById(rootView, id);
      if (liverTv == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout; any other root type makes this cast throw.
      return new DeepReportFattyLiverViewBinding((RelativeLayout) rootView, deepReportTitle,
          fattyView, liverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
