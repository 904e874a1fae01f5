/*
 * Binds the upgrade_dialog layout, whose root is a RelativeLayout, to six child views: a button
 * bar, cancel and confirm buttons, a progress bar and two text views. inflate creates the root,
 * attaches it only on request, and calls bind, which looks the views up in a fixed order. The
 * first id that finds nothing stops the lookups and leads to a NullPointerException naming it. As
 * a result, getRoot and every public field are non-null on any binding that is returned.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ProgressBar captionProgressBar;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView progressTv;

  private UpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull Button cancelBtn,
      @NonNull ProgressBar captionProgressBar, @NonNull Button confirmBtn,
      @NonNull TextView contentTv, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.cancelBtn = cancelBtn;
    this.captionProgressBar = captionProgressBar;
    this.confirmBtn = confirmBtn;
    this.contentTv = contentTv;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. When a parent is given, it only supplies
    // layout params here, and the view is added below.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonBar;
      // Lookups search the whole subtree under the root, so each view is found by id wherever it
      // is nested.
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.captionProgressBar;
      ProgressBar captionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (captionProgressBar == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; a different root
      // element throws ClassCastException.
      return new UpgradeDialogBinding((RelativeLayout) rootView, buttonBar, cancelBtn,
          captionProgressBar, confirmBtn, contentTv, progressTv);
    }
    // Only reached through a break. id is the last one assigned, e.g. R.id.captionProgressBar when
    // buttonBar and cancelBtn were found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
