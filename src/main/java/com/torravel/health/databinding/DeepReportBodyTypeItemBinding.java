/*
 * Binds a layout with a RelativeLayout root containing two TextViews, an ImageView, a
 * DeepReportTitleClass view and a LinearLayout, each looked up by ID. inflate builds the tree
 * detached, adds it to the parent only on request, and passes it to bind. bind searches in field
 * order and throws a NullPointerException naming the first missing resource. The binding is built
 * only when all five are found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportTitleClass;

public final class DeepReportBodyTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyDescriptionTv;

  @NonNull
  public final ImageView bodyTypeIv;

  @NonNull
  public final TextView bodyTypeTv;

  /**
   * This field's type is the app's own DeepReportTitleClass view. It is found by ID like the
   * platform views, so the layout must declare that class, or a subclass, under this ID.
   */
  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final LinearLayout rightLly;

  private DeepReportBodyTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyDescriptionTv, @NonNull ImageView bodyTypeIv,
      @NonNull TextView bodyTypeTv, @NonNull DeepReportTitleClass deepReportTitle,
      @NonNull LinearLayout rightLly) {
    this.rootView = rootView;
    this.bodyDescriptionTv = bodyDescriptionTv;
    this.bodyTypeIv = bodyTypeIv;
    this.bodyTypeTv = bodyTypeTv;
    this.deepReportTitle = deepReportTitle;
    this.rightLly = rightLly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportBodyTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportBodyTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the one-argument overload pass a null parent. When
    // attachToParent is true, the root is added by hand below.
    View root = inflater.inflate(R.layout.deep_report_body_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportBodyTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every search. A break therefore always leaves id naming the first
      // view that could not be found.
      id = R.id.bodyDescriptionTv;
      TextView bodyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.bodyTypeIv;
      ImageView bodyTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeIv == null) {
        break missingId;
      }

      id = R.id.bodyTypeTv;
      TextView bodyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeTv == null) {
        break missingId;
      }

      id = R.id.deepReportTitle;
      // The generic lookup is cast to DeepReportTitleClass when assigned. A view with this ID of a
      // different class throws a ClassCastException here, while a missing one reaches the null
      // check below.
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.rightLly;
      LinearLayout rightLly = ViewBindings.findChildViewById(rootView, id);
      if (rightLly == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found. The arguments
      // must stay in the constructor's parameter order, because bodyDescriptionTv and bodyTypeTv
      // share a type and could be swapped unnoticed.
      return new DeepReportBodyTypeItemBinding((RelativeLayout) rootView, bodyDescriptionTv,
          bodyTypeIv, bodyTypeTv, deepReportTitle, rightLly);
    }
    // Reached only through a break. getResourceName turns the saved ID into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
