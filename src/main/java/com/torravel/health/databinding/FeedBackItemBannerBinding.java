/*
 * Binds a feed_back_item_banner layout whose root is a RelativeLayout, exposing three TextViews
 * and a nested RelativeLayout as typed fields. inflate creates the views and hands the root to
 * bind, which looks up each child by ID and throws NullPointerException for the first one not
 * found. Unlike the LinearLayout-rooted bindings, getRoot returns a RelativeLayout and bind casts
 * the root to that class.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedBackItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackContent;

  /**
   * A RelativeLayout nested under the root and distinct from rootView; bind casts it separately.
   */
  @NonNull
  public final RelativeLayout feedbackProblem;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final TextView feedbackType;

  private FeedBackItemBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackContent, @NonNull RelativeLayout feedbackProblem,
      @NonNull TextView feedbackTime, @NonNull TextView feedbackType) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackProblem = feedbackProblem;
    this.feedbackTime = feedbackTime;
    this.feedbackType = feedbackType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FeedBackItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.feed_back_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks feedback_content, feedback_problem, feedback_time and feedback_type in that order. The
   * first null one is named in the exception message, for example
   * "com.torravel.health:id/feedback_time".
   */
  @NonNull
  public static FeedBackItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.feedback_content;
      TextView feedbackContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_problem;
      RelativeLayout feedbackProblem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackProblem == null) {
        break missingId;
      }

      id = R.id.feedback_time;
      TextView feedbackTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      TextView feedbackType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found and throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FeedBackItemBannerBinding((RelativeLayout) rootView, feedbackContent,
          feedbackProblem, feedbackTime, feedbackType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
