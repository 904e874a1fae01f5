/*
 * Wraps an inflated service_report_score layout and holds typed references to eleven child views
 * found by id, so callers need no findViewById calls of their own. Either inflate method builds
 * the view tree and hands it to bind. bind looks up every required id once, in a fixed order, and
 * throws a NullPointerException naming the first id that is absent. A binding exists only when
 * every lookup succeeded, so each public field is non-null for the life of the object.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ServiceReportScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bodyDescription;

  @NonNull
  public final RelativeLayout bodyRly;

  @NonNull
  public final ImageView bodyTypeIv;

  @NonNull
  public final RelativeLayout compareRly;

  @NonNull
  public final TextView compareTv1;

  @NonNull
  public final TextView compareTv2;

  @NonNull
  public final TextView healthTv;

  @NonNull
  public final TextView scoreTv1;

  @NonNull
  public final TextView scoreTv2;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView vsImageView;

  /**
   * Private, so the only way to get an instance is through bind, which checks each reference for
   * null before calling here.
   */
  private ServiceReportScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bodyDescription, @NonNull RelativeLayout bodyRly,
      @NonNull ImageView bodyTypeIv, @NonNull RelativeLayout compareRly,
      @NonNull TextView compareTv1, @NonNull TextView compareTv2, @NonNull TextView healthTv,
      @NonNull TextView scoreTv1, @NonNull TextView scoreTv2, @NonNull TextView timeTv,
      @NonNull ImageView vsImageView) {
    this.rootView = rootView;
    this.bodyDescription = bodyDescription;
    this.bodyRly = bodyRly;
    this.bodyTypeIv = bodyTypeIv;
    this.compareRly = compareRly;
    this.compareTv1 = compareTv1;
    this.compareTv2 = compareTv2;
    this.healthTv = healthTv;
    this.scoreTv1 = scoreTv1;
    this.scoreTv2 = scoreTv2;
    this.timeTv = timeTv;
    this.vsImageView = vsImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceReportScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceReportScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for the root, but attaching is left to the
    // next step: inflating with attach set to true would return the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.service_report_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceReportScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss. Example: if both bodyRly and
    // timeTv are absent, the break after bodyRly fires, id still equals R.id.bodyRly, and only
    // bodyRly is reported.
    missingId: {
      id = R.id.bodyDescription;
      ImageView bodyDescription = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bodyDescription == null) {
        break missingId;
      }

      id = R.id.bodyRly;
      RelativeLayout bodyRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyRly == null) {
        break missingId;
      }

      id = R.id.bodyTypeIv;
      ImageView bodyTypeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeIv == null) {
        break missingId;
      }

      id = R.id.compareRly;
      RelativeLayout compareRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (compareRly == null) {
        break missingId;
      }

      id = R.id.compareTv1;
      TextView compareTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (compareTv1 == null) {
        break missingId;
      }

      id = R.id.compareTv2;
      TextView compareTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (compareTv2 == null) {
        break missingId;
      }

      id = R.id.healthTv;
      TextView healthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTv == null) {
        break missingId;
      }

      id = R.id.scoreTv1;
      TextView scoreTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreTv1 == null) {
        break missingId;
      }

      id = R.id.scoreTv2;
      TextView scoreTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreTv2 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.vsImageView;
      ImageView vsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vsImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the bound root is not a RelativeLayout.
      return new ServiceReportScoreBinding((RelativeLayout) rootView, bodyDescription, bodyRly,
          bodyTypeIv, compareRly, compareTv1, compareTv2, healthTv, scoreTv1, scoreTv2, timeTv,
          vsImageView);
    }
    // getResourceName turns the leftover numeric id into its full package:id/entry name, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
