/*
 * Binds the feed_back_list_activity layout, a LinearLayout root that holds a SwipeRefreshLayout
 * and a RefreshRecyclerView. inflate creates the tree, and bind looks both children up by ID and
 * exposes them as final fields alongside the root returned by getRoot.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.system.widget.RefreshRecyclerView;

/**
 * Holds references only; it keeps no other state and does no work after bind returns.
 */
public final class FeedBackListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout feedbackSwipeRefreshLy;

  @NonNull
  public final RefreshRecyclerView recycleView;

  private FeedBackListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout feedbackSwipeRefreshLy,
      @NonNull RefreshRecyclerView recycleView) {
    this.rootView = rootView;
    this.feedbackSwipeRefreshLy = feedbackSwipeRefreshLy;
    this.recycleView = recycleView;
  }

  /**
   * Returns the LinearLayout given to bind, the view a caller places on screen; both child fields
   * lie below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView after
   * being inflated unattached.
   */
  @NonNull
  public static FeedBackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_back_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing the reported ID is
      // feedback_swipeRefreshLy.
      id = R.id.feedback_swipeRefreshLy;
      SwipeRefreshLayout feedbackSwipeRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSwipeRefreshLy == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RefreshRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException.
      return new FeedBackListActivityBinding((LinearLayout) rootView, feedbackSwipeRefreshLy,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
