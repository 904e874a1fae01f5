/*
 * Binds the bottom dialog's dividerLine on top of the base bindings and clears it on unbind. The
 * super call binds the base views first, and the base views are cleared after this level's own
 * field.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.torravel.health.R;

public class BaseBottomDialog_ViewBinding extends BaseDialog_ViewBinding {
  private BaseBottomDialog target;

  public BaseBottomDialog_ViewBinding(BaseBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseBottomDialog_ViewBinding(BaseBottomDialog target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id; the quoted text names the field in that
    // error.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  public void unbind() {
    BaseBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerLine = null;

    super.unbind();
  }
}
