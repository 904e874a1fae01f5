/*
 * Butter Knife binding for PhotoViewActivity: it finds the pager, the position label and the
 * window content view in the source view and assigns them to the activity's fields. unbind sets
 * all three back to null and may run only once.
 */
package com.torravel.health.main.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // a layout change surfaces at bind time.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionTv'", TextView.class);
    // background is the window's own content frame, android.R.id.content, looked up as a plain
    // View without any type cast.
    target.background = Utils.findRequiredView(source, android.R.id.content, "field 'background'");
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind fail with IllegalStateException.
    this.target = null;

    target.pager = null;
    target.positionTv = null;
    target.background = null;
  }
}
