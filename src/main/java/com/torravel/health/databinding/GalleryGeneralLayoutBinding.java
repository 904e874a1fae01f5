/*
 * Binds the gallery_general_layout views: an IntensifyImageView from the me.kareluo.intensify
 * library and a share ImageView inside a FrameLayout root. inflate parses the layout and passes
 * the root to bind, which finds both children, casts them to their field types, and returns a
 * holder or throws naming the absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import me.kareluo.intensify.image.IntensifyImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the library's own image view type, so bind's cast fails if the layout uses a
   * plain ImageView for this id.
   */
  @NonNull
  public final IntensifyImageView intensifyImage;

  @NonNull
  public final ImageView shareImageView;

  private GalleryGeneralLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IntensifyImageView intensifyImage, @NonNull ImageView shareImageView) {
    this.rootView = rootView;
    this.intensifyImage = intensifyImage;
    this.shareImageView = shareImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching; attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.gallery_general_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryGeneralLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The resource id is intensify_image, with an underscore; the field name intensifyImage is
      // its camel-case form.
      id = R.id.intensify_image;
      IntensifyImageView intensifyImage = (IntensifyImageView) ViewBindings.findChildViewById(rootView, id);
      if (intensifyImage == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root, matching getRoot's return type.
      return new GalleryGeneralLayoutBinding((FrameLayout) rootView, intensifyImage, shareImageView);
    }
    // If intensify_image is found but shareImageView is not, id still holds R.id.shareImageView
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
