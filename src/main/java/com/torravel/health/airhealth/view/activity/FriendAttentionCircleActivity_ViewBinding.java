/*
 * Gives a FriendAttentionCircleActivity its circle list and its no-circles text, both looked up by
 * id under a root view. unbind clears those fields again.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class FriendAttentionCircleActivity_ViewBinding implements Unbinder {
  private FriendAttentionCircleActivity target;

  public FriendAttentionCircleActivity_ViewBinding(FriendAttentionCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendAttentionCircleActivity_ViewBinding(final FriendAttentionCircleActivity target, View source) {
    this.target = target;

    // The RecyclerView sits under the id circleGv, not one matching the field name, so renaming
    // either side must keep this pairing.
    target.circleRv = Utils.findRequiredViewAsType(source, R.id.circleGv, "field 'circleRv'", androidx.recyclerview.widget.RecyclerView.class);
    target.noAddCircleTv = Utils.findRequiredViewAsType(source, R.id.noAddCircleTv, "field 'noAddCircleTv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    FriendAttentionCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleRv = null;
    target.noAddCircleTv = null;
  }
}
