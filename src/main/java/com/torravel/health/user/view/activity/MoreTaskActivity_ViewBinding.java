/*
 * Connects MoreTaskActivity's moreRecyclerView field to the view with that id, and clears the
 * field on unbind. The lookup fails if the view is missing or is not a RecyclerView. unbind works
 * once and throws on any later call.
 */
package com.torravel.health.user.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MoreTaskActivity_ViewBinding implements Unbinder {
  private MoreTaskActivity target;

  @UiThread
  public MoreTaskActivity_ViewBinding(MoreTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreTaskActivity_ViewBinding(MoreTaskActivity target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.moreRecyclerView, "field 'moreRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
  }
}
