/*
 * Binds the gallery_large_layout layout, whose FrameLayout root holds one WebView. inflate parses
 * the layout and passes the root to bind, which finds the WebView and returns the holder, or
 * throws naming its id if the view is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryLargeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single child; the layout must declare a WebView or a subclass for this id, or bind's cast
   * fails.
   */
  @NonNull
  public final WebView large;

  private GalleryLargeLayoutBinding(@NonNull FrameLayout rootView, @NonNull WebView large) {
    this.rootView = rootView;
    this.large = large;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching; addView below
    // attaches only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_large_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLargeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.large;
      // ViewBindings.findChildViewById searches the root's descendants, not the root, so a root
      // that itself has this id does not count.
      WebView large = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (large == null) {
        break missingId;
      }

      return new GalleryLargeLayoutBinding((FrameLayout) rootView, large);
    }
    // With only one lookup, reaching here always means R.id.large was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
