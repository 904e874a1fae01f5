/*
 * Binds the feed_back_item layout. The inflate methods build the view tree and pass its root to
 * bind, which finds the three required children by ID and keeps them, with the RelativeLayout
 * root, in final fields that callers read directly.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class FeedBackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final CircleImageView userShowIv;

  private FeedBackItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeTv,
      @NonNull TextView titleNameTv, @NonNull CircleImageView userShowIv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.titleNameTv = titleNameTv;
    this.userShowIv = userShowIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root rather than
    // parent. Attaching is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.feed_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.userShowIv;
      CircleImageView userShowIv = ViewBindings.findChildViewById(rootView, id);
      if (userShowIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FeedBackItemBinding((RelativeLayout) rootView, timeTv, titleNameTv, userShowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: timeTv is found but titleNameTv is absent, so id still holds R.id.titleNameTv and
    // that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
