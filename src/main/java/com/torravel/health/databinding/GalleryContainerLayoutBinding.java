/*
 * Binds the gallery_container_layout views: a FrameLayout that holds content, plus an error text,
 * a wait text and a CircleProgressView used as a loading indicator, all under a FrameLayout root.
 * inflate parses the layout and hands the root to bind, which resolves the four children in order
 * and throws a NullPointerException naming the first absent one. The returned holder exposes them
 * as public final fields for the caller to show, hide or fill.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.main.widget.gallery.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id like the others, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final FrameLayout child;

  @NonNull
  public final TextView error;

  @NonNull
  public final CircleProgressView loading;

  @NonNull
  public final TextView wait;

  private GalleryContainerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout child,
      @NonNull TextView error, @NonNull CircleProgressView loading, @NonNull TextView wait) {
    this.rootView = rootView;
    this.child = child;
    this.error = error;
    this.loading = loading;
    this.wait = wait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params; the view is attached
    // only by the addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gallery_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryContainerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Lookups run child, error, loading, wait; when several are absent, the first in this order is
    // the one reported.
    missingId: {
      id = R.id.child;
      FrameLayout child = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      // The cast means the layout must declare this exact custom progress class or a subclass; any
      // other view type throws ClassCastException here.
      CircleProgressView loading = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.wait;
      TextView wait = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type getRoot returns.
      return new GalleryContainerLayoutBinding((FrameLayout) rootView, child, error, loading, wait);
    }
    // id holds the failed lookup. For example, with child and error present but loading absent,
    // the message names R.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
