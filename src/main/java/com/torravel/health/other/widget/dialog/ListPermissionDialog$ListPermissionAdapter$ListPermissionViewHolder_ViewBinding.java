/*
 * Connects the two views of a permission list row to its view holder's fields and clears them
 * again. The constructor looks up selectIv and permissionTv by id in the row view and casts them;
 * unbind then nulls both fields and this binding's target.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ListPermissionDialog$ListPermissionAdapter$ListPermissionViewHolder_ViewBinding implements Unbinder {
  private ListPermissionDialog.ListPermissionAdapter.ListPermissionViewHolder target;

  public ListPermissionDialog$ListPermissionAdapter$ListPermissionViewHolder_ViewBinding(
      ListPermissionDialog.ListPermissionAdapter.ListPermissionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the row layout
    // must contain both views.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.permissionTv = Utils.findRequiredViewAsType(source, R.id.permissionTv, "field 'permissionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ListPermissionDialog.ListPermissionAdapter.ListPermissionViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.permissionTv = null;
  }
}
