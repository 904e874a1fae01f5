/*
 * Binds the custom dialog's jumpTv on top of the base bindings and clears it on unbind. The super
 * call runs first when binding and last when unbinding.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;

public class BaseCustomDialog_ViewBinding extends BaseDialog_ViewBinding {
  private BaseCustomDialog target;

  public BaseCustomDialog_ViewBinding(BaseCustomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCustomDialog_ViewBinding(BaseCustomDialog target, View source) {
    super(target, source);

    this.target = target;

    // Fails both when the id is missing and when the view found is not a TextView.
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jumpTv, "field 'jumpTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpTv = null;

    super.unbind();
  }
}
