/*
 * Connects a FeedBackViewHolder to its avatar, title and time views by id in the constructor, and
 * clears those references on unbind.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class FeedBackAdapter$FeedBackViewHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.FeedBackViewHolder target;

  public FeedBackAdapter$FeedBackViewHolder_ViewBinding(FeedBackAdapter.FeedBackViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the found view is not of the
    // named type.
    target.userShowIv = Utils.findRequiredViewAsType(source, R.id.userShowIv, "field 'userShowIv'", CircleImageView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.titleNameTv, "field 'titleNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackAdapter.FeedBackViewHolder target = this.target;
    // Unbinding twice throws, because the first call leaves target null and the fields already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userShowIv = null;
    target.titleNameTv = null;
    target.timeTv = null;
  }
}
