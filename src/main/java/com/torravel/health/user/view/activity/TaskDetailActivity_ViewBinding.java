/*
 * Binds the task detail screen's views to fields of a TaskDetailActivity, looking each one up
 * under a root view and throwing if any id is missing. No view gets a click listener, so no view
 * references are kept, and unbind only nulls the activity's fields.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.beanNameTv = Utils.findRequiredViewAsType(source, R.id.beanNameTv, "field 'beanNameTv'", TextView.class);
    target.beanTv = Utils.findRequiredViewAsType(source, R.id.beanTv, "field 'beanTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  /**
   * Nulls target first so a second call throws; afterwards the activity's bound fields are null.
   */
  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageIv = null;
    target.beanNameTv = null;
    target.beanTv = null;
    target.contentTv = null;
  }
}
