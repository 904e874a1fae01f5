/*
 * Binds the four views of a shop item row to the holder's fields through ButterKnife's lookups,
 * and clears them again on unbind. The constructor fills every field from the row view. Unbind may
 * run once per binding, and after it the holder's view fields are null.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ShopItemAdapter$ShopItemViewHolder_ViewBinding implements Unbinder {
  private ShopItemAdapter.ShopItemViewHolder target;

  public ShopItemAdapter$ShopItemViewHolder_ViewBinding(ShopItemAdapter.ShopItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // field name goes into the error raised when the view is missing or has another type.
    target.indexIcon = Utils.findRequiredViewAsType(source, R.id.indexIcon, "field 'indexIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopItemAdapter.ShopItemViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind must not run twice on one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexIcon = null;
    target.nameTv = null;
    target.priceTypeTv = null;
    target.moneyTv = null;
  }
}
