/*
 * Binds the feed_back_item_content layout, a RelativeLayout root holding a nested RelativeLayout
 * and three TextViews. inflate builds the tree and bind resolves each child by ID into final
 * fields. Binding fails at the first absent ID, so a mismatched layout is caught as soon as it is
 * bound.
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

public final class FeedBackItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedbackReply;

  @NonNull
  public final TextView feedbackReplyContent;

  @NonNull
  public final TextView feedbackReplyTime;

  @NonNull
  public final TextView feedbackReplyType;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FeedBackItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedbackReply, @NonNull TextView feedbackReplyContent,
      @NonNull TextView feedbackReplyTime, @NonNull TextView feedbackReplyType) {
    this.rootView = rootView;
    this.feedbackReply = feedbackReply;
    this.feedbackReplyContent = feedbackReplyContent;
    this.feedbackReplyTime = feedbackReplyTime;
    this.feedbackReplyType = feedbackReplyType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to be resolved
   * against and are not applied.
   */
  @NonNull
  public static FeedBackItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root. The attach step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_back_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackItemContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.feedback_reply;
      // findChildViewById searches the views below rootView, so an ID set only on the root itself
      // is not found.
      RelativeLayout feedbackReply = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReply == null) {
        break missingId;
      }

      id = R.id.feedback_reply_content;
      TextView feedbackReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyContent == null) {
        break missingId;
      }

      id = R.id.feedback_reply_time;
      TextView feedbackReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyTime == null) {
        break missingId;
      }

      id = R.id.feedback_reply_type;
      TextView feedbackReplyType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyType == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new FeedBackItemContentBinding((RelativeLayout) rootView, feedbackReply,
          feedbackReplyContent, feedbackReplyTime, feedbackReplyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
