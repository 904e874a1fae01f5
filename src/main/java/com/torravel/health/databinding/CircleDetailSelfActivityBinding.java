/*
 * Holds typed references to the views of the circle_detail_self_activity layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each of the twelve child views by resource id in a fixed order, and only then calls the private
 * constructor, so every public field of a returned instance is non-null. A failed lookup stops the
 * sequence and raises an exception naming the first absent id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class CircleDetailSelfActivityBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; every public field points at a view somewhere
   * beneath it.
   */
  private final LinearLayout rootView;

  public final TextView addFreedomTv;

  public final TextView addRequestTv;

  public final ImageView backgroundIv;

  public final TextView cirCleImageTv;

  public final CircleImageView circleAvatarIv;

  public final EditText circleDecEt;

  public final EditText circleNameEt;

  public final View dividerLine;

  public final TextView isOpenTv;

  public final FrameLayout openCircleFly;

  public final SwitchButton openSwitchBtn;

  public final TextView supportTv;

  /**
   * Only bind calls this, and only after all twelve lookups have succeeded, which is what lets the
   * fields stay final and non-null.
   */
  private CircleDetailSelfActivityBinding(LinearLayout rootView, TextView addFreedomTv,
      TextView addRequestTv, ImageView backgroundIv, TextView cirCleImageTv,
      CircleImageView circleAvatarIv, EditText circleDecEt, EditText circleNameEt, View dividerLine,
      TextView isOpenTv, FrameLayout openCircleFly, SwitchButton openSwitchBtn,
      TextView supportTv) {
    this.rootView = rootView;
    this.addFreedomTv = addFreedomTv;
    this.addRequestTv = addRequestTv;
    this.backgroundIv = backgroundIv;
    this.cirCleImageTv = cirCleImageTv;
    this.circleAvatarIv = circleAvatarIv;
    this.circleDecEt = circleDecEt;
    this.circleNameEt = circleNameEt;
    this.dividerLine = dividerLine;
    this.isOpenTv = isOpenTv;
    this.openCircleFly = openCircleFly;
    this.openSwitchBtn = openSwitchBtn;
    this.supportTv = supportTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static CircleDetailSelfActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CircleDetailSelfActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attaching: with true, inflate would return the
    // parent rather than the layout root, and bind would then search the wrong tree, while passing
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.circle_detail_self_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CircleDetailSelfActivityBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.addFreedomTv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so a wrong root fails at this
      // first id.
      TextView addFreedomTv = ViewBindings.findChildViewById(rootView, id);
      if (addFreedomTv == null) {
        break missingId;
      }

      id = R.id.addRequestTv;
      TextView addRequestTv = ViewBindings.findChildViewById(rootView, id);
      if (addRequestTv == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.cirCleImageTv;
      TextView cirCleImageTv = ViewBindings.findChildViewById(rootView, id);
      if (cirCleImageTv == null) {
        break missingId;
      }

      id = R.id.circleAvatarIv;
      CircleImageView circleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (circleAvatarIv == null) {
        break missingId;
      }

      id = R.id.circleDecEt;
      EditText circleDecEt = ViewBindings.findChildViewById(rootView, id);
      if (circleDecEt == null) {
        break missingId;
      }

      id = R.id.circleNameEt;
      EditText circleNameEt = ViewBindings.findChildViewById(rootView, id);
      if (circleNameEt == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.isOpenTv;
      TextView isOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (isOpenTv == null) {
        break missingId;
      }

      id = R.id.openCircleFly;
      FrameLayout openCircleFly = ViewBindings.findChildViewById(rootView, id);
      if (openCircleFly == null) {
        break missingId;
      }

      id = R.id.openSwitchBtn;
      SwitchButton openSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSwitchBtn == null) {
        break missingId;
      }

      id = R.id.supportTv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CircleDetailSelfActivityBinding((LinearLayout) rootView, addFreedomTv,
          addRequestTv, backgroundIv, cirCleImageTv, circleAvatarIv, circleDecEt, circleNameEt,
          dividerLine, isOpenTv, openCircleFly, openSwitchBtn, supportTv);
    }
    // Example: if addFreedomTv is found but addRequestTv is not, id still holds R.id.addRequestTv,
    // so the message names that entry rather than the first view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
