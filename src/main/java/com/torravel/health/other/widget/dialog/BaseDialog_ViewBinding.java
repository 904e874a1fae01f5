/*
 * Root binding for the dialog hierarchy that looks up dialogBtnBar. With only a dialog given, it
 * searches the dialog window's decor view. Unbind may run once; a second call throws because
 * target is already null.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  public BaseDialog_ViewBinding(BaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseDialog_ViewBinding(BaseDialog target, View source) {
    this.target = target;

    // The found view must be a LinearLayout, or binding fails with the quoted field name.
    target.dialogBtnBar = Utils.findRequiredViewAsType(source, R.id.dialog_btn_bar, "field 'dialogBtnBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBtnBar = null;
  }
}
