/*
 * Binds the select icon and the permission label of a permission row to its holder, and clears
 * both on unbind. Lookups run in field order and stop at the first missing or mistyped view with
 * an exception.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class ListPermissionAdapter$ListPermissionViewHolder_ViewBinding implements Unbinder {
  private ListPermissionAdapter.ListPermissionViewHolder target;

  public ListPermissionAdapter$ListPermissionViewHolder_ViewBinding(final ListPermissionAdapter.ListPermissionViewHolder target, View source) {
    this.target = target;

    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", android.widget.ImageView.class);
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.permissionTv, "field 'permissionTv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    ListPermissionAdapter.ListPermissionViewHolder target = this.target;
    // unbind may run once; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.permissionTv = null;
  }
}
