/*
 * Holds typed references to the views of the airhealth_main_hot_topic_item layout, whose root is a
 * RelativeLayout. Callers get an instance in one of two ways: inflate builds the layout from the
 * resource and passes the new root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each of the twelve required children by id and calls the private
 * constructor only when all are found, so every public field of a returned object is non-null.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.main.widget.ImageGridLayout;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.textview.DrawableTextView;
import com.torravel.health.other.widget.textview.XRTextView;

public final class AirhealthMainHotTopicItemBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final LinearLayout bottomLineBarLy;

  @NonNull
  public final DrawableTextView collectTv;

  @NonNull
  public final DrawableTextView commentTv;

  @NonNull
  public final XRTextView contentTv;

  @NonNull
  public final RelativeLayout imageFy;

  @NonNull
  public final ImageGridLayout imageGridLayout;

  @NonNull
  public final View line;

  @NonNull
  public final DrawableTextView praiseTv;

  @NonNull
  public final ImageView singleIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * for null.
   */
  private AirhealthMainHotTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull LinearLayout bottomLineBarLy,
      @NonNull DrawableTextView collectTv, @NonNull DrawableTextView commentTv,
      @NonNull XRTextView contentTv, @NonNull RelativeLayout imageFy,
      @NonNull ImageGridLayout imageGridLayout, @NonNull View line,
      @NonNull DrawableTextView praiseTv, @NonNull ImageView singleIv, @NonNull TextView timeTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bottomLineBarLy = bottomLineBarLy;
    this.collectTv = collectTv;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.imageFy = imageFy;
    this.imageGridLayout = imageGridLayout;
    this.line = line;
    this.praiseTv = praiseTv;
    this.singleIv = singleIv;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirhealthMainHotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirhealthMainHotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies the root's layout
    // params here. The attaching is done by the addView below, which means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.airhealth_main_hot_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirhealthMainHotTopicItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each successful lookup falls through to the next one. A failed lookup breaks out of this
    // labelled block with id still holding the id just tried. For example, if praiseTv is absent,
    // the eight earlier lookups succeed and id is R.id.praiseTv when the block exits.
    missingId: {
      id = R.id.avatarIv;
      // The result is assigned to the declared type without a check, so a view of another class
      // under this id throws ClassCastException here rather than yielding null.
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bottomLineBarLy;
      LinearLayout bottomLineBarLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineBarLy == null) {
        break missingId;
      }

      id = R.id.collectTv;
      DrawableTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      DrawableTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      XRTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageFy;
      RelativeLayout imageFy = ViewBindings.findChildViewById(rootView, id);
      if (imageFy == null) {
        break missingId;
      }

      id = R.id.imageGridLayout;
      ImageGridLayout imageGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageGridLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.praiseTv;
      DrawableTextView praiseTv = ViewBindings.findChildViewById(rootView, id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.singleIv;
      ImageView singleIv = ViewBindings.findChildViewById(rootView, id);
      if (singleIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AirhealthMainHotTopicItemBinding((RelativeLayout) rootView, avatarIv,
          bottomLineBarLy, collectTv, commentTv, contentTv, imageFy, imageGridLayout, line,
          praiseTv, singleIv, timeTv, userNameTv);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
