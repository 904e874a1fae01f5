/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout, and
 * undoes the links in unbind. The constructor looks up each view by id, assigns the field where
 * one exists, and installs a debouncing click listener that calls the matching activity method.
 * Views with only a handler are still kept in private fields so unbind can detach their listeners.
 * unbind may run once; a second call throws.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the bindings as already released.
   */
  private LoginActivity target;

  private View loginBtnView;

  private View toRegisterView;

  private View agreeView;

  private View protocolView;

  private View privacyView;

  private View forgotPwdView;

  private View weixinLoginView;

  private View qqLoginView;

  private View weiboLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout change therefore fails here instead of leaving a null field
    // for later.
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.usernameEt, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onLoginBtnClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener drops a rapid repeat tap, so a fast double tap on the button runs
    // onLoginBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick();
      }
    });
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toRegister, "field 'toRegister' and method 'onToRegisterClick'");
    target.toRegister = Utils.castView(view, R.id.toRegister, "field 'toRegister'", TextView.class);
    toRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClickAgree'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", LinearLayout.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAgree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'protocolTv' and method 'onClickProtocol'");
    target.protocolTv = Utils.castView(view, R.id.tv_user_protocol, "field 'protocolTv'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'privicyTv' and method 'onClickPrivicy'");
    target.privicyTv = Utils.castView(view, R.id.tv_privacy_policy, "field 'privicyTv'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivicy();
      }
    });
    target.agreeLl = Utils.findRequiredViewAsType(source, R.id.agreeLl, "field 'agreeLl'", LinearLayout.class);
    // From here on the views only get click handlers. No activity field receives them, which is
    // why they are kept in this class's own fields.
    view = Utils.findRequiredView(source, R.id.forgotPwdTv, "method 'onForgotPwdClick'");
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "method 'onClickWeiXinLogin'");
    weixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeiXinLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClickQqLogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_login, "method 'onClickWeiboLogin'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeiboLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null just below, so any later call sees null and throws instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views that belong to the old layout.
    target.mUsernameEt = null;
    target.mPasswordEt = null;
    target.loginBtn = null;
    target.bgImageView = null;
    target.toRegister = null;
    target.agree = null;
    target.protocolTv = null;
    target.privicyTv = null;
    target.agreeLl = null;

    // Each listener reaches the activity through target, so removing it breaks the link from the
    // view back to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    toRegisterView.setOnClickListener(null);
    toRegisterView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
    weixinLoginView.setOnClickListener(null);
    weixinLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
