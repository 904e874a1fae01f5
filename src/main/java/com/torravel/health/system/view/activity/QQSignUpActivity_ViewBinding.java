/*
 * Connects the views of the sign-up screen to the fields of QQSignUpActivity, looking each one up
 * by id and casting it to the declared type. Four clickable views get listeners that forward to
 * the activity's click methods. unbind later nulls the fields and detaches those listeners, and
 * can run only once.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;

public class QQSignUpActivity_ViewBinding implements Unbinder {
  private QQSignUpActivity target;

  /**
   * These keep the clickable views so unbind can remove their listeners even though the register
   * button has no field on the activity.
   */
  private View locationRlyView;
  private View codeBtnView;
  private View speechVerificationView;
  private View registerBtnView;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * content.
   */
  public QQSignUpActivity_ViewBinding(QQSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QQSignUpActivity_ViewBinding(final QQSignUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the layout lacks the id. This makes a
    // layout mismatch show up on binding rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.locationRly, "field 'locationRly' and method 'onClickLocationRly'");
    target.locationRly = Utils.castView(view, R.id.locationRly, "field 'locationRly'", ViewGroup.class);
    locationRlyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationRly();
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.smsNumber = Utils.findRequiredViewAsType(source, R.id.ed_smsNumber, "field 'smsNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onClickCodeButton'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", CodeButton.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeButton();
      }
    });
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'accountPhone'", EditTextWithClear.class);
    target.accountPwd = Utils.findRequiredViewAsType(source, R.id.registerPwdEt, "field 'accountPwd'", EditTextWithClear.class);
    view = Utils.findRequiredView(source, R.id.speechVerificationTv, "field 'speechVerificationTv' and method 'onClickSpeech'");
    target.speechVerificationTv = Utils.castView(view, R.id.speechVerificationTv, "field 'speechVerificationTv'", TextView.class);
    speechVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeech();
      }
    });
    target.verificationCodeStatusIv = Utils.findRequiredViewAsType(source, R.id.verificationCodeStatusIv, "field 'verificationCodeStatusIv'", ImageView.class);
    // The register button is bound only to a method, so it is kept here and not assigned to any
    // field.
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onRegisterClick'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  public void unbind() {
    QQSignUpActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRly = null;
    target.locationTv = null;
    target.smsNumber = null;
    target.codeBtn = null;
    target.accountPhone = null;
    target.accountPwd = null;
    target.speechVerificationTv = null;
    target.verificationCodeStatusIv = null;

    // The listeners are removed so the views no longer call back into the released activity.
    locationRlyView.setOnClickListener(null);
    locationRlyView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    speechVerificationView.setOnClickListener(null);
    speechVerificationView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
