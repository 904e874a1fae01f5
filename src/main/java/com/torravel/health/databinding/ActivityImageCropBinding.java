/*
 * Binds the activity_image_crop layout: a LinearLayout root holding one CropImageView. bind finds
 * that view by id and builds the binding, or throws NullPointerException carrying the id's
 * resource name when the view is absent. inflate creates the tree first and then calls bind.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.imagepicker.view.CropImageView;
import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImageCropBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CropImageView cvCropImage;

  private ActivityImageCropBinding(LinearLayout rootView,
      CropImageView cvCropImage) {
    this.rootView = rootView;
    this.cvCropImage = cvCropImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageCropBinding bind(View rootView) {
    int id;
    missingId: {
      // The layout names this id in snake case; the Java field is its camel-case form,
      // cvCropImage.
      id = R.id.cv_crop_image;
      CropImageView cvCropImage = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cvCropImage == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a LinearLayout fails with
      // ClassCastException even after the lookup succeeds.
      return new ActivityImageCropBinding((LinearLayout) rootView, cvCropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
