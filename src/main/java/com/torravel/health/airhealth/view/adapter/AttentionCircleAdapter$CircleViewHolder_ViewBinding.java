/*
 * Fills a CircleViewHolder's row container, name text and member-count text from views found by id
 * under the row's view. unbind nulls them again.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class AttentionCircleAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  private AttentionCircleAdapter.CircleViewHolder target;

  /**
   * There is only the two-argument form, since a view holder has no window; the caller passes the
   * row's own view as source.
   */
  public AttentionCircleAdapter$CircleViewHolder_ViewBinding(final AttentionCircleAdapter.CircleViewHolder target, View source) {
    this.target = target;

    target.itemLy = Utils.findRequiredViewAsType(source, R.id.itemLy, "field 'itemLy'", android.view.ViewGroup.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", android.widget.TextView.class);
    target.peopleNumberTv = Utils.findRequiredViewAsType(source, R.id.peopleNumberTv, "field 'peopleNumberTv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    AttentionCircleAdapter.CircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLy = null;
    target.nameTv = null;
    target.peopleNumberTv = null;
  }
}
