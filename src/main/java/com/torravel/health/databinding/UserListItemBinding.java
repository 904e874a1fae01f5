/*
 * Gives typed access to the eight child views of the user_list_item layout, whose root is a
 * FrameLayout. inflate turns the layout into a view tree, attaches it only if asked, then passes
 * it to bind. bind finds each child by ID in declaration order. It either builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the project's CircleImageView; if the view with this ID is of another type, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final ImageView currentMeasureUserIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout signBar;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final ImageView typeIv;

  /**
   * Callers get instances only through bind, so each field is non-null once the binding is built.
   */
  private UserListItemBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarIv,
      @NonNull ImageView chatIv, @NonNull ImageView currentMeasureUserIv, @NonNull TextView nameTv,
      @NonNull TextView scoreTv, @NonNull LinearLayout signBar, @NonNull TextView signTv,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatIv = chatIv;
    this.currentMeasureUserIv = currentMeasureUserIv;
    this.nameTv = nameTv;
    this.scoreTv = scoreTv;
    this.signBar = signBar;
    this.signTv = signTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id set to the lookup that returned null.
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.chatIv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.currentMeasureUserIv;
      ImageView currentMeasureUserIv = ViewBindings.findChildViewById(rootView, id);
      if (currentMeasureUserIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.signBar;
      LinearLayout signBar = ViewBindings.findChildViewById(rootView, id);
      if (signBar == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new UserListItemBinding((FrameLayout) rootView, avatarIv, chatIv, currentMeasureUserIv,
          nameTv, scoreTv, signBar, signTv, typeIv);
    }
    // The exception message carries the resource name, not the raw number, for example one ending
    // in id/typeIv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
