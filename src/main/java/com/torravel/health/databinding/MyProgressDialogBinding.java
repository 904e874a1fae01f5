/*
 * Binds the my_progress_dialog layout, a LinearLayout root with an ImageView and a TextView that
 * callers reach through progressShowIv and progressText. inflate creates the tree, and bind
 * resolves both views by ID, failing with a NullPointerException that names the first absent one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressShowIv;

  @NonNull
  public final TextView progressText;

  private MyProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressShowIv, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressShowIv = progressShowIv;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The resource IDs are progress_showIv and progress_text while the fields are camel-cased,
      // so a change to an ID in the layout must be matched in these lookups.
      id = R.id.progress_showIv;
      ImageView progressShowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressShowIv == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new MyProgressDialogBinding((LinearLayout) rootView, progressShowIv, progressText);
    }
    // Whichever of R.id.progress_showIv or R.id.progress_text failed first is converted to its
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
