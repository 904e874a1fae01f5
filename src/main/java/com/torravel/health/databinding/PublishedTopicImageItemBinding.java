/*
 * Binds published_topic_image_item, a FrameLayout holding an ImageButton, an ImageView and a
 * TextView, each required. Both inflate overloads end in bind, which looks up the three views in
 * order and builds the binding only when all of them exist.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublishedTopicImageItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton deleteBtn;

  public final ImageView imageIv;

  public final TextView progressTv;

  /**
   * Private so bind is the only way in, which makes sure every argument is non-null.
   */
  private PublishedTopicImageItemBinding(FrameLayout rootView, ImageButton deleteBtn,
      ImageView imageIv, TextView progressTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageIv = imageIv;
    this.progressTv = progressTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PublishedTopicImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PublishedTopicImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.published_topic_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishedTopicImageItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though every child
      // was found.
      return new PublishedTopicImageItemBinding((FrameLayout) rootView, deleteBtn, imageIv,
          progressTv);
    }
    // For example, with deleteBtn and imageIv found and progressTv absent, id is R.id.progressTv
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
