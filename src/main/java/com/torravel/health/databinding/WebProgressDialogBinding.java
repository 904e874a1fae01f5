/*
 * Wraps the web_progress_dialog layout in typed references to its text view, image view and cancel
 * button. Either inflate overload builds the view tree and passes it to bind, or a caller can call
 * bind directly on a view already inflated from that layout. bind resolves every required child
 * once, so later code reads the fields instead of searching the hierarchy.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class WebProgressDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView LoadingTv;

  public final ImageView ProgressLogoIv;

  public final Button cancelBtn;

  private WebProgressDialogBinding(LinearLayout rootView, TextView LoadingTv,
      ImageView ProgressLogoIv, Button cancelBtn) {
    this.rootView = rootView;
    this.LoadingTv = LoadingTv;
    this.ProgressLogoIv = ProgressLogoIv;
    this.cancelBtn = cancelBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so both cases go
    // through bind the same way; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.web_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebProgressDialogBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child; the method returns only when all three children are found.
    missingId: {
      id = R.id.LoadingTv;
      TextView LoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (LoadingTv == null) {
        break missingId;
      }

      id = R.id.ProgressLogoIv;
      ImageView ProgressLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (ProgressLogoIv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new WebProgressDialogBinding((LinearLayout) rootView, LoadingTv, ProgressLogoIv,
          cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
