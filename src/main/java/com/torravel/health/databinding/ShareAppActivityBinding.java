/*
 * Binds the share_app_activity layout: three text views, an image view and a SolidBgBtnTextView
 * below a LinearLayout root. inflate produces the tree from that layout and defers to bind. bind
 * checks the five views in field order and returns them together with the root only when none is
 * missing.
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
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareAppActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beanContentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView inviteCodeTv;

  /**
   * Typed as the custom SolidBgBtnTextView, so callers get its own methods without casting.
   */
  @NonNull
  public final SolidBgBtnTextView shareBtn;

  private ShareAppActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beanContentTv, @NonNull TextView contentTv, @NonNull ImageView headIv,
      @NonNull TextView inviteCodeTv, @NonNull SolidBgBtnTextView shareBtn) {
    this.rootView = rootView;
    this.beanContentTv = beanContentTv;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.inviteCodeTv = inviteCodeTv;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so inflate returns the root itself; the flag is honoured by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.share_app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAppActivityBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so it always refers to the view being searched for.
    int id;
    missingId: {
      id = R.id.beanContentTv;
      TextView beanContentTv = ViewBindings.findChildViewById(rootView, id);
      if (beanContentTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.inviteCodeTv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      // findChildViewById is generic, so the result is typed by this declaration. A view of
      // another type under this id throws a ClassCastException at this assignment.
      SolidBgBtnTextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new ShareAppActivityBinding((LinearLayout) rootView, beanContentTv, contentTv, headIv,
          inviteCodeTv, shareBtn);
    }
    // Only reached by a break; names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
