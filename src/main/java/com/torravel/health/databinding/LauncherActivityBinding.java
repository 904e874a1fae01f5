/*
 * Binds the launcher_activity layout by inflating it straight into a caller-supplied parent and
 * then searching that parent. As a result, getRoot returns the caller's container rather than a
 * freshly inflated view. The one field holds an ImageView.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class LauncherActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  private LauncherActivityBinding(@NonNull View rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. That is why the lookup
    // below runs on parent instead of on the returned view.
    inflater.inflate(R.layout.launcher_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static LauncherActivityBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is used directly, both here and in
    // the error message.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(com.torravel.health.R.id.imageView)));
    }

    return new LauncherActivityBinding(rootView, imageView);
  }
}
