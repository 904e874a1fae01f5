/*
 * Binds the product_exp_are_item layout, a RelativeLayout whose five TextView and ImageView
 * children are required. inflate creates the tree and calls bind. bind finds each child by id,
 * fails with a NullPointerException naming the first absent one, and otherwise builds the binding
 * with all fields final.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductExpAreItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView authorNameTv;

  public final TextView contentXR;

  public final ImageView flagIv;

  public final TextView publishedTime;

  public final TextView replyTopic;

  /**
   * Same object as rootView: bind fills it from a cast of the root, not from an id lookup.
   */
  public final RelativeLayout viewHolderItem;

  private ProductExpAreItemBinding(RelativeLayout rootView, TextView authorNameTv,
      TextView contentXR, ImageView flagIv, TextView publishedTime, TextView replyTopic,
      RelativeLayout viewHolderItem) {
    this.rootView = rootView;
    this.authorNameTv = authorNameTv;
    this.contentXR = contentXR;
    this.flagIv = flagIv;
    this.publishedTime = publishedTime;
    this.replyTopic = replyTopic;
    this.viewHolderItem = viewHolderItem;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the root element are not applied, and the caller
   * must attach the root itself.
   */
  public static ProductExpAreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductExpAreItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_exp_are_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductExpAreItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.authorNameTv;
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }

      id = R.id.contentXR;
      TextView contentXR = ViewBindings.findChildViewById(rootView, id);
      if (contentXR == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.publishedTime;
      TextView publishedTime = ViewBindings.findChildViewById(rootView, id);
      if (publishedTime == null) {
        break missingId;
      }

      id = R.id.replyTopic;
      TextView replyTopic = ViewBindings.findChildViewById(rootView, id);
      if (replyTopic == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used, so this field can never be the
      // missing view. A root that is not a RelativeLayout throws ClassCastException here, before
      // the constructor runs.
      RelativeLayout viewHolderItem = (RelativeLayout) rootView;

      return new ProductExpAreItemBinding((RelativeLayout) rootView, authorNameTv, contentXR, flagIv,
          publishedTime, replyTopic, viewHolderItem);
    }
    // For example, if flagIv is absent, authorNameTv and contentXR are found, id holds R.id.flagIv
    // at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
