/*
 * Connects ModifyUserPwdActivity's annotated fields and click method to the views of its layout,
 * and disconnects them again on unbind. The constructor looks up both password fields and the
 * update button, failing if any is missing or of the wrong type, and routes button clicks to
 * onConfirmClick. unbind clears the same fields and the listener, and may run only once.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.PasswordEditText;

public class ModifyUserPwdActivity_ViewBinding implements Unbinder {
  private ModifyUserPwdActivity target;

  private View upDatePwdBtnView;

  @UiThread
  public ModifyUserPwdActivity_ViewBinding(ModifyUserPwdActivity target) {
    // With no source view given, views are searched for in the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPwdActivity_ViewBinding(final ModifyUserPwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPwdEd = Utils.findRequiredViewAsType(source, R.id.oldPwd, "field 'oldPwdEd'", PasswordEditText.class);
    target.newPwdEd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwdEd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.upDatePwdBtn, "field 'upDatePwdBtn' and method 'onConfirmClick'");
    target.upDatePwdBtn = Utils.castView(view, R.id.upDatePwdBtn, "field 'upDatePwdBtn'", Button.class);
    // Kept so that unbind can still remove the listener after the activity's own button field has
    // been cleared.
    upDatePwdBtnView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a rapid double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserPwdActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwdEd = null;
    target.newPwdEd = null;
    target.upDatePwdBtn = null;

    upDatePwdBtnView.setOnClickListener(null);
    upDatePwdBtnView = null;
  }
}
