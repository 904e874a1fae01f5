/*
 * Holds typed references to the views of the deep_report_energy_item layout: four text views, an
 * image view and a DeepReportTitleClass widget under a LinearLayout root. inflate creates the
 * layout and hands the root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all six exist. Callers then write to the public fields directly; the binding
 * keeps no other state.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportEnergyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basalValLowTv;

  @NonNull
  public final TextView basalValTv;

  @NonNull
  public final TextView bodyAgeValStandardTv;

  @NonNull
  public final TextView bodyAgeValTv;

  @NonNull
  public final ImageView deepReportAgeIv;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  private DeepReportEnergyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basalValLowTv, @NonNull TextView basalValTv,
      @NonNull TextView bodyAgeValStandardTv, @NonNull TextView bodyAgeValTv,
      @NonNull ImageView deepReportAgeIv, @NonNull DeepReportTitleClass deepReportTitle) {
    this.rootView = rootView;
    this.basalValLowTv = basalValLowTv;
    this.basalValTv = basalValTv;
    this.bodyAgeValStandardTv = bodyAgeValStandardTv;
    this.bodyAgeValTv = bodyAgeValTv;
    this.deepReportAgeIv = deepReportAgeIv;
    this.deepReportTitle = deepReportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportEnergyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportEnergyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_report_energy_item, parent, false);
    // Because the inflater was told not to attach, the root is added here. A null parent with
    // attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportEnergyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Checks run in field order, so if several ids are absent the exception names basalValLowTv
    // before any later one.
    missingId: {
      id = R.id.basalValLowTv;
      TextView basalValLowTv = ViewBindings.findChildViewById(rootView, id);
      if (basalValLowTv == null) {
        break missingId;
      }

      id = R.id.basalValTv;
      TextView basalValTv = ViewBindings.findChildViewById(rootView, id);
      if (basalValTv == null) {
        break missingId;
      }

      id = R.id.bodyAgeValStandardTv;
      TextView bodyAgeValStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAgeValStandardTv == null) {
        break missingId;
      }

      id = R.id.bodyAgeValTv;
      TextView bodyAgeValTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyAgeValTv == null) {
        break missingId;
      }

      id = R.id.deepReportAgeIv;
      ImageView deepReportAgeIv = ViewBindings.findChildViewById(rootView, id);
      if (deepReportAgeIv == null) {
        break missingId;
      }

      id = R.id.deepReportTitle;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // DeepReportTitleClass fails with ClassCastException rather than reaching the null check.
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new DeepReportEnergyItemBinding((LinearLayout) rootView, basalValLowTv, basalValTv,
          bodyAgeValStandardTv, bodyAgeValTv, deepReportAgeIv, deepReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
