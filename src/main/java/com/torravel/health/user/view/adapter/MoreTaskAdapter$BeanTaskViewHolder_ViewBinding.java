/*
 * Connects a more-task row holder to its layout. The constructor looks up the image, title and
 * content views by id; each lookup is required, so a missing or mistyped view makes it fail.
 * unbind nulls the three fields.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class MoreTaskAdapter$BeanTaskViewHolder_ViewBinding implements Unbinder {
  private MoreTaskAdapter.BeanTaskViewHolder target;

  public MoreTaskAdapter$BeanTaskViewHolder_ViewBinding(MoreTaskAdapter.BeanTaskViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contextTv = Utils.findRequiredViewAsType(source, R.id.contextTv, "field 'contextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreTaskAdapter.BeanTaskViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.contextTv = null;
  }
}
