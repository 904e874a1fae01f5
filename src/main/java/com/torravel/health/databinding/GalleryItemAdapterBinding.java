/*
 * Binds the gallery_item_adapter layout: a CircleImageView avatar and a name text inside a
 * LinearLayout root. inflate parses the layout, attaches it to a parent if asked, and passes the
 * root to bind. bind finds both children and returns a holder whose fields the caller fills, or
 * throws naming the first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An app-specific image view type; the layout must declare it for this id, or bind's cast fails.
   */
  @NonNull
  public final CircleImageView galleryItemAvatar;

  @NonNull
  public final TextView galleryItemName;

  private GalleryItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView galleryItemAvatar, @NonNull TextView galleryItemName) {
    this.rootView = rootView;
    this.galleryItemAvatar = galleryItemAvatar;
    this.galleryItemName = galleryItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row its params from the parent; when
    // attachToParent is false the caller adds the view itself later.
    View root = inflater.inflate(R.layout.gallery_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The avatar is looked up first, so if both views are absent the avatar id is the one
      // reported.
      id = R.id.gallery_item_avatar;
      CircleImageView galleryItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (galleryItemAvatar == null) {
        break missingId;
      }

      id = R.id.gallery_item_name;
      TextView galleryItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryItemName == null) {
        break missingId;
      }

      return new GalleryItemAdapterBinding((LinearLayout) rootView, galleryItemAvatar,
          galleryItemName);
    }
    // getResourceName turns the failed id into its full package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
