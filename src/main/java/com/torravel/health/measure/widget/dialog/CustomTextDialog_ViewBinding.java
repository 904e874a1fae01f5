/*
 * Binds CustomTextDialog's text_hint TextView to mTextView, looking it up in the decor view when
 * no source view is given, and clears it on unbind. A second unbind throws IllegalStateException,
 * because target is cleared on the first call.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class CustomTextDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private CustomTextDialog target;

  public CustomTextDialog_ViewBinding(CustomTextDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomTextDialog_ViewBinding(CustomTextDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    super.unbind();
  }
}
