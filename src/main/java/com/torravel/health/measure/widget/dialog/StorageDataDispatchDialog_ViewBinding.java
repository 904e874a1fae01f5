/*
 * Binds the dispatch dialog's title text and its two RecyclerViews by id with ButterKnife Utils,
 * after the superclass binds the base dialog views, and clears them on unbind.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class StorageDataDispatchDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private StorageDataDispatchDialog target;

  public StorageDataDispatchDialog_ViewBinding(StorageDataDispatchDialog target) {
    // Looks the views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StorageDataDispatchDialog_ViewBinding(StorageDataDispatchDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.storageDisTv = Utils.findRequiredViewAsType(source, R.id.storageDisTv, "field 'storageDisTv'", TextView.class);
    target.datasLv = Utils.findRequiredViewAsType(source, R.id.datasLv, "field 'datasLv'", RecyclerView.class);
    target.usersLv = Utils.findRequiredViewAsType(source, R.id.usersLv, "field 'usersLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StorageDataDispatchDialog target = this.target;
    // Throws on a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storageDisTv = null;
    target.datasLv = null;
    target.usersLv = null;

    super.unbind();
  }
}
