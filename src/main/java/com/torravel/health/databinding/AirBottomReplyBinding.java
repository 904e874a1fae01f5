/*
 * Binds the views of the air_bottom_reply layout, which is inflated straight into a parent the
 * caller supplies and has no root of its own. Unlike the other bindings here, it has a single
 * inflate method, and that method requires a parent. The layout's views become children of parent,
 * and bind then runs on parent itself, so getRoot returns the caller's ViewGroup. bind checks ten
 * ids, from browBtn to sendReplyBtn, and throws a NullPointerException that names the first one it
 * cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class AirBottomReplyBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever ViewGroup the caller passed to inflate, or
   * any view handed to bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton browBtn;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final EmojiconEditText inputEd;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final ImageButton pictureBtn;

  @NonNull
  public final CircleProgressBar progressWheel;

  @NonNull
  public final FrameLayout replyImageFy;

  @NonNull
  public final ImageView replyIv;

  @NonNull
  public final ImageButton sendReplyBtn;

  private AirBottomReplyBinding(@NonNull View rootView, @NonNull ImageButton browBtn,
      @NonNull ImageView delIv, @NonNull FrameLayout fragmentContainer,
      @NonNull EmojiconEditText inputEd, @NonNull LinearLayout inputLy,
      @NonNull ImageButton pictureBtn, @NonNull CircleProgressBar progressWheel,
      @NonNull FrameLayout replyImageFy, @NonNull ImageView replyIv,
      @NonNull ImageButton sendReplyBtn) {
    this.rootView = rootView;
    this.browBtn = browBtn;
    this.delIv = delIv;
    this.fragmentContainer = fragmentContainer;
    this.inputEd = inputEd;
    this.inputLy = inputLy;
    this.pictureBtn = pictureBtn;
    this.progressWheel = progressWheel;
    this.replyImageFy = replyImageFy;
    this.replyIv = replyIv;
    this.sendReplyBtn = sendReplyBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AirBottomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null; failing here gives the
    // message "parent" instead of an error inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views sit beside any children parent
    // already has; bind then searches all of parent's descendants, and a view elsewhere under
    // parent with one of these ids could be the one it finds.
    inflater.inflate(R.layout.air_bottom_reply, parent);
    return bind(parent);
  }

  @NonNull
  public static AirBottomReplyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.browBtn;
      ImageButton browBtn = ViewBindings.findChildViewById(rootView, id);
      if (browBtn == null) {
        break missingId;
      }

      id = R.id.delIv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.inputEd;
      EmojiconEditText inputEd = ViewBindings.findChildViewById(rootView, id);
      if (inputEd == null) {
        break missingId;
      }

      id = R.id.inputLy;
      LinearLayout inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }

      id = R.id.pictureBtn;
      ImageButton pictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureBtn == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      // findChildViewById returns whatever type the assignment asks for, so a view with id
      // progressWheel that is not a CircleProgressBar fails here with ClassCastException, not with
      // the missing-view error.
      CircleProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.replyImageFy;
      FrameLayout replyImageFy = ViewBindings.findChildViewById(rootView, id);
      if (replyImageFy == null) {
        break missingId;
      }

      id = R.id.replyIv;
      ImageView replyIv = ViewBindings.findChildViewById(rootView, id);
      if (replyIv == null) {
        break missingId;
      }

      id = R.id.sendReplyBtn;
      ImageButton sendReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendReplyBtn == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any view type can serve as the root.
      return new AirBottomReplyBinding(rootView, browBtn, delIv, fragmentContainer, inputEd,
          inputLy, pictureBtn, progressWheel, replyImageFy, replyIv, sendReplyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
