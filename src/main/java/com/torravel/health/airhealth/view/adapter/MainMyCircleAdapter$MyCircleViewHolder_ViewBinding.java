/*
 * Binds the name, avatar and club logo views of a my-circle row to its holder. It nulls them on
 * unbind, which may run only once.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class MainMyCircleAdapter$MyCircleViewHolder_ViewBinding implements Unbinder {
  private MainMyCircleAdapter.MyCircleViewHolder target;

  public MainMyCircleAdapter$MyCircleViewHolder_ViewBinding(final MainMyCircleAdapter.MyCircleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", android.widget.TextView.class);
    // The avatar must be the app's CircleImageView, not just any ImageView, or the lookup throws
    // with the quoted field name in its message.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", com.torravel.health.other.widget.imageview.CircleImageView.class);
    target.clubLogoIv = Utils.findRequiredViewAsType(source, R.id.clubLogoIv, "field 'clubLogoIv'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    MainMyCircleAdapter.MyCircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.avatarIv = null;
    target.clubLogoIv = null;
  }
}
