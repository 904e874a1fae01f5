/*
 * Gives typed access to the bottom_dialog layout: a LinearLayout root plus a FrameLayout, a
 * LinearLayout and a plain View found by ID. Both inflate overloads build the tree from that
 * layout and pass it to bind. bind resolves every child before the private constructor runs, so a
 * returned object never holds a null field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout dialogBtnBar;

  @NonNull
  public final View dividerLine;

  private BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView,
      @NonNull LinearLayout dialogBtnBar, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogBtnBar = dialogBtnBar;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent is passed only so the root gets layout params
    // from it, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break id names the child that came back
    // null. If contentView and dividerLine are both absent, only contentView is reported.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_btn_bar;
      LinearLayout dialogBtnBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnBar == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new BottomDialogBinding((LinearLayout) rootView, contentView, dialogBtnBar,
          dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
