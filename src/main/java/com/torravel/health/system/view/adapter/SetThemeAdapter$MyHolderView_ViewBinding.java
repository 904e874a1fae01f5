/*
 * Connects a SetThemeAdapter.MyHolderView to its five row views by id: the color circle, the
 * selection flag, the name text, the divider and the clickable row layout. unbind clears all five.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class SetThemeAdapter$MyHolderView_ViewBinding implements Unbinder {
  private SetThemeAdapter.MyHolderView target;

  public SetThemeAdapter$MyHolderView_ViewBinding(SetThemeAdapter.MyHolderView target,
      View source) {
    this.target = target;

    // A lookup throws if its id is missing from the layout or the view found there has another
    // type.
    target.setThemeIv = Utils.findRequiredViewAsType(source, R.id.set_theme_Iv, "field 'setThemeIv'", CircleImageView.class);
    target.setThemeSelectFlag = Utils.findRequiredViewAsType(source, R.id.set_theme_selectFlag, "field 'setThemeSelectFlag'", ImageView.class);
    target.setThemeTv = Utils.findRequiredViewAsType(source, R.id.set_theme_Tv, "field 'setThemeTv'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.setThemeDivider = Utils.findRequiredView(source, R.id.set_theme_divider, "field 'setThemeDivider'");
    target.setThemeLay = Utils.findRequiredViewAsType(source, R.id.set_theme_Lay, "field 'setThemeLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetThemeAdapter.MyHolderView target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setThemeIv = null;
    target.setThemeSelectFlag = null;
    target.setThemeTv = null;
    target.setThemeDivider = null;
    target.setThemeLay = null;
  }
}
