/*
 * Connects BeanExplainActivity's four view fields to the views in its layout and disconnects them
 * again. The constructor needs the layout already set, since each lookup throws when a required id
 * or type is missing; unbind may run only once.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BeanExplainActivity_ViewBinding implements Unbinder {
  private BeanExplainActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public BeanExplainActivity_ViewBinding(BeanExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanExplainActivity_ViewBinding(BeanExplainActivity target, View source) {
    this.target = target;

    target.myGradeTv = Utils.findRequiredViewAsType(source, R.id.myGradeTv, "field 'myGradeTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.myBeanTv = Utils.findRequiredViewAsType(source, R.id.myBeanTv, "field 'myBeanTv'", TextView.class);
    target.beanTv = Utils.findRequiredViewAsType(source, R.id.beanTv, "field 'beanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BeanExplainActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGradeTv = null;
    target.progress = null;
    target.myBeanTv = null;
    target.beanTv = null;
  }
}
