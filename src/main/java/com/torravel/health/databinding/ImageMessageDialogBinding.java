/*
 * Binds the image_message_dialog layout to public final fields: a LinearLayout root holding an
 * ImageView, five TextViews and a nested LinearLayout. inflate builds the tree and passes it to
 * bind. bind finds each child by id in the order the fields are declared and builds the binding
 * only if all seven are present; otherwise the first missing one is reported in a
 * NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ImageMessageDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bottomTv;

  public final ImageView imageView;

  public final LinearLayout lookMeasureLly;

  public final TextView lookTv;

  public final TextView neverRemindTv;

  public final TextView rightMeasureTv;

  public final TextView topTv;

  private ImageMessageDialogBinding(LinearLayout rootView, TextView bottomTv, ImageView imageView,
      LinearLayout lookMeasureLly, TextView lookTv, TextView neverRemindTv,
      TextView rightMeasureTv, TextView topTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.imageView = imageView;
    this.lookMeasureLly = lookMeasureLly;
    this.lookTv = lookTv;
    this.neverRemindTv = neverRemindTv;
    this.rightMeasureTv = rightMeasureTv;
    this.topTv = topTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageMessageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding happens on the next line when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.image_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageMessageDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below skips the return and lands on the throw. For example, a missing
    // lookTv means neverRemindTv and the later ids are never looked up.
    missingId: {
      id = R.id.bottomTv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lookMeasureLly;
      LinearLayout lookMeasureLly = ViewBindings.findChildViewById(rootView, id);
      if (lookMeasureLly == null) {
        break missingId;
      }

      id = R.id.lookTv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.neverRemindTv;
      TextView neverRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (neverRemindTv == null) {
        break missingId;
      }

      id = R.id.rightMeasureTv;
      TextView rightMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (rightMeasureTv == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ImageMessageDialogBinding((LinearLayout) rootView, bottomTv, imageView,
          lookMeasureLly, lookTv, neverRemindTv, rightMeasureTv, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
