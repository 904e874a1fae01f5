/*
 * Binds the colour swatch, colour name and check image of ThemeColorViewHolder from its row view,
 * resolving ids against com.dravanex.tian.R. Each lookup throws if the id is missing or its view
 * has another type. unbind nulls the three fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * ButterKnife 8 binding of the holder, from its ButterKnife 7 $$ViewBinder.
 */
public class ThemeColorAdapter$ThemeColorViewHolder_ViewBinding implements Unbinder {
  private ThemeColorAdapter.ThemeColorViewHolder target;

  public ThemeColorAdapter$ThemeColorViewHolder_ViewBinding(ThemeColorAdapter.ThemeColorViewHolder target, View source) {
    this.target = target;

    target.colorShowIv = Utils.findRequiredViewAsType(source, R.id.colorShowIv, "field 'colorShowIv'", ImageView.class);
    target.colorNameTv = Utils.findRequiredViewAsType(source, R.id.colorNameTv, "field 'colorNameTv'", TextView.class);
    // The field checkBoxIv is found through the id checkboxIv, spelled with a lower-case b.
    target.checkBoxIv = Utils.findRequiredViewAsType(source, R.id.checkboxIv, "field 'checkBoxIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemeColorAdapter.ThemeColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorShowIv = null;
    target.colorNameTv = null;
    target.checkBoxIv = null;
  }
}
