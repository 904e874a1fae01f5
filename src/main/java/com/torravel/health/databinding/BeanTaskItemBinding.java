/*
 * Wraps the bean_task_item layout: a RelativeLayout root with three text views, an ImageView and a
 * plain View, each of them required. inflate builds the tree and passes it to bind. bind resolves
 * the five children in field order and returns the binding only when all of them are present.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeanTaskItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView dayMeasureBeanTv;

  public final TextView dayMeasureTv;

  public final ImageView imageIv;

  public final TextView stateTv;

  /**
   * Held as a plain View, so callers get only View methods on it; bind applies no narrowing cast
   * to it.
   */
  public final View verticalView;

  private BeanTaskItemBinding(RelativeLayout rootView,
      TextView dayMeasureBeanTv, TextView dayMeasureTv,
      ImageView imageIv, TextView stateTv, View verticalView) {
    this.rootView = rootView;
    this.dayMeasureBeanTv = dayMeasureBeanTv;
    this.dayMeasureTv = dayMeasureTv;
    this.imageIv = imageIv;
    this.stateTv = stateTv;
    this.verticalView = verticalView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BeanTaskItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BeanTaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens through addView, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.bean_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeanTaskItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dayMeasureBeanTv;
      TextView dayMeasureBeanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayMeasureBeanTv == null) {
        break missingId;
      }

      id = R.id.dayMeasureTv;
      TextView dayMeasureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayMeasureTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.verticalView;
      // Unlike the other lookups, this one needs no cast, so it matches any view type carrying the
      // verticalView id; only the view's absence can fail here.
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      return new BeanTaskItemBinding((RelativeLayout) rootView, dayMeasureBeanTv, dayMeasureTv,
          imageIv, stateTv, verticalView);
    }
    // Example: with dayMeasureBeanTv, dayMeasureTv and imageIv found but stateTv absent, the break
    // leaves id as R.id.stateTv and the exception names it; verticalView is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
