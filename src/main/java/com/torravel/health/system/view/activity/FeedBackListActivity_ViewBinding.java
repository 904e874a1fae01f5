/*
 * Binds recycleView and feedbackSwipeRefreshLy of FeedBackListActivity to their layout views, and
 * Utils fails if either is missing or has the wrong type. unbind nulls both fields and throws if
 * the bindings were already cleared.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.system.widget.RefreshRecyclerView;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    // Uses the window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RefreshRecyclerView.class);
    target.feedbackSwipeRefreshLy = Utils.findRequiredViewAsType(source, R.id.feedback_swipeRefreshLy, "field 'feedbackSwipeRefreshLy'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.feedbackSwipeRefreshLy = null;
  }
}
