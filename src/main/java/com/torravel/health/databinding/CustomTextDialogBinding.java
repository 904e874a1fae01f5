/*
 * Binds a dialog layout whose LinearLayout root holds one required TextView, textHint. inflate
 * creates the view detached, adds it to the parent only when attachToParent is true, and hands it
 * to bind. bind resolves textHint by ID under the root and otherwise throws an exception naming
 * the missing resource.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class CustomTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHint;

  private CustomTextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand lets the one-argument overload work with a null
    // parent.
    View root = inflater.inflate(R.layout.custom_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textHint = ViewBindings.findChildViewById(rootView, R.id.text_hint);
      if (textHint == null) {
        id = R.id.text_hint;
        break missingId;
      }
      return new CustomTextDialogBinding((LinearLayout) rootView, textHint);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
