/*
 * Binds the avatar image and name text of one user row in the dispatch dialog's user list, looking
 * both up inside the row's view, and clears them on unbind.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class StorageDataDispatchDialog$UserListAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private StorageDataDispatchDialog.UserListAdapter.UserViewHolder target;

  public StorageDataDispatchDialog$UserListAdapter$UserViewHolder_ViewBinding(StorageDataDispatchDialog.UserListAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.userHeadIv, "field 'userHeadIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StorageDataDispatchDialog.UserListAdapter.UserViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There is no superclass binding here, so only these two fields are cleared.
    target.userHeadIv = null;
    target.userNameTv = null;
  }
}
