/*
 * Looks up the five child views by id in the source view, checks their types and stores them in
 * LockPwdView's package-visible fields; unbind sets them back to null. The one-argument
 * constructor uses the view itself as the source.
 */
package com.torravel.health.other.widget.lockpwdview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class LockPwdView_ViewBinding implements Unbinder {
  private LockPwdView target;

  public LockPwdView_ViewBinding(LockPwdView target) {
    this(target, target);
  }

  public LockPwdView_ViewBinding(LockPwdView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, if the id is absent or
    // the view has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.lockPwdText, "field 'text'", LockPwdTextView.class);
    target.keybooard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keybooard'", LockPwdKeyboard.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottomTextView, "field 'bottomText'", TextView.class);
    target.forgetText = Utils.findRequiredViewAsType(source, R.id.forgetTextView, "field 'forgetText'", TextView.class);
  }

  @Override
  public void unbind() {
    LockPwdView target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.keybooard = null;
    target.topTextView = null;
    target.bottomText = null;
    target.forgetText = null;
  }
}
