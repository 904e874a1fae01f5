/*
 * Gives typed references to the eighteen child views and the RelativeLayout root of the
 * login_tian_activity layout. It keeps the same field set as the plain login binding and adds the
 * agreement, tip, other-login and registration views. Control always flows from inflate into bind,
 * which searches for each id in turn and either builds the binding with every view present or
 * throws for the first id it cannot find. Fields are final and set once.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.edittext.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class LoginTianActivityBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout by bind before construction, so it is never a view of another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * agree and agreeLl are both LinearLayouts under separate ids, and both must be present.
   */
  @NonNull
  public final LinearLayout agree;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final PasswordEditText codeEt;

  /**
   * Holds a LinearLayout even though the name ends in Tv. The type is what bind checks.
   */
  @NonNull
  public final LinearLayout dividerTv;

  @NonNull
  public final LinearLayout firstTipLl;

  @NonNull
  public final TextView forgotPwdTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout otherLoginLl;

  @NonNull
  public final ImageButton qqLogin;

  /**
   * readTv, toRegister and the two policy TextViews are required in the same way as the login
   * views. A layout variant without any one of them cannot be bound.
   */
  @NonNull
  public final TextView readTv;

  @NonNull
  public final TextView toRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final RelativeLayout userLoginRl;

  @NonNull
  public final EditTextWithClear usernameEt;

  @NonNull
  public final ImageButton weiboLogin;

  @NonNull
  public final ImageButton weixinLogin;

  /**
   * Takes views in the same order that bind finds them. Adding a view means extending the fields,
   * this parameter list and the call in bind together.
   */
  private LoginTianActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout agree,
      @NonNull LinearLayout agreeLl, @NonNull ImageView bgImageView,
      @NonNull PasswordEditText codeEt, @NonNull LinearLayout dividerTv,
      @NonNull LinearLayout firstTipLl, @NonNull TextView forgotPwdTv, @NonNull Button loginBtn,
      @NonNull LinearLayout otherLoginLl, @NonNull ImageButton qqLogin, @NonNull TextView readTv,
      @NonNull TextView toRegister, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserProtocol, @NonNull RelativeLayout userLoginRl,
      @NonNull EditTextWithClear usernameEt, @NonNull ImageButton weiboLogin,
      @NonNull ImageButton weixinLogin) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeLl = agreeLl;
    this.bgImageView = bgImageView;
    this.codeEt = codeEt;
    this.dividerTv = dividerTv;
    this.firstTipLl = firstTipLl;
    this.forgotPwdTv = forgotPwdTv;
    this.loginBtn = loginBtn;
    this.otherLoginLl = otherLoginLl;
    this.qqLogin = qqLogin;
    this.readTv = readTv;
    this.toRegister = toRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
    this.userLoginRl = userLoginRl;
    this.usernameEt = usernameEt;
    this.weiboLogin = weiboLogin;
    this.weixinLogin = weixinLogin;
  }

  /**
   * Returns the root given to bind, narrowed to RelativeLayout as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and its XML layout params are not applied against
   * any parent.
   */
  @NonNull
  public static LoginTianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static LoginTianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
    // during inflation would return parent instead and break the lookups in bind.
    View root = inflater.inflate(R.layout.login_tian_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, so the argument must be the layout's root itself, not an
   * inner view.
   */
  @NonNull
  public static LoginTianActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Each lookup that fails breaks here, and only a run with all eighteen lookups succeeding
    // reaches the return.
    missingId: {
      // id is set before each search so that the error path can report which view was missing. A
      // view found under an id but of another class throws ClassCastException at its assignment.
      id = R.id.agree;
      LinearLayout agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreeLl;
      LinearLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.codeEt;
      PasswordEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.dividerTv;
      LinearLayout dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.firstTipLl;
      LinearLayout firstTipLl = ViewBindings.findChildViewById(rootView, id);
      if (firstTipLl == null) {
        break missingId;
      }

      id = R.id.forgotPwdTv;
      TextView forgotPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.otherLoginLl;
      LinearLayout otherLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLl == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageButton qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.readTv;
      TextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      id = R.id.toRegister;
      TextView toRegister = ViewBindings.findChildViewById(rootView, id);
      if (toRegister == null) {
        break missingId;
      }

      // Example: a layout lacking tv_privacy_policy passes the first twelve lookups, breaks here,
      // and produces a message ending in id/tv_privacy_policy. The remaining views are never
      // searched.
      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.userLoginRl;
      RelativeLayout userLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (userLoginRl == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      EditTextWithClear usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.weibo_login;
      ImageButton weiboLogin = ViewBindings.findChildViewById(rootView, id);
      if (weiboLogin == null) {
        break missingId;
      }

      id = R.id.weixin_login;
      ImageButton weixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (weixinLogin == null) {
        break missingId;
      }

      // The root cast happens last, so a non-RelativeLayout root fails with ClassCastException
      // after all children were found.
      return new LoginTianActivityBinding((RelativeLayout) rootView, agree, agreeLl, bgImageView,
          codeEt, dividerTv, firstTipLl, forgotPwdTv, loginBtn, otherLoginLl, qqLogin, readTv,
          toRegister, tvPrivacyPolicy, tvUserProtocol, userLoginRl, usernameEt, weiboLogin,
          weixinLogin);
    }
    // Reached only after a break. The numeric id becomes its package:type/entry resource name for
    // the exception message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
