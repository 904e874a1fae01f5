/*
 * Gives typed references to the ten child views and the RelativeLayout root of the login_activity
 * layout. The two inflate methods inflate that layout and then hand the root to bind. bind looks
 * up each child by id and builds the binding only if all ten are present and the root is a
 * RelativeLayout; otherwise it throws, naming the first missing id.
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
 * Constructed only through bind, so every instance has all of its fields filled.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to RelativeLayout, which is why getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final PasswordEditText codeEt;

  /**
   * Despite its name, this field holds a LinearLayout, and the lookup in bind enforces that type.
   */
  @NonNull
  public final LinearLayout dividerTv;

  @NonNull
  public final TextView forgotPwdTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageButton qqLogin;

  @NonNull
  public final RelativeLayout userLoginRl;

  /**
   * usernameEt and codeEt use the app's own edit text classes. The views under these ids must be
   * of those classes, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditTextWithClear usernameEt;

  @NonNull
  public final ImageButton weiboLogin;

  @NonNull
  public final ImageButton weixinLogin;

  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImageView,
      @NonNull PasswordEditText codeEt, @NonNull LinearLayout dividerTv,
      @NonNull TextView forgotPwdTv, @NonNull Button loginBtn, @NonNull ImageButton qqLogin,
      @NonNull RelativeLayout userLoginRl, @NonNull EditTextWithClear usernameEt,
      @NonNull ImageButton weiboLogin, @NonNull ImageButton weixinLogin) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.codeEt = codeEt;
    this.dividerTv = dividerTv;
    this.forgotPwdTv = forgotPwdTv;
    this.loginBtn = loginBtn;
    this.qqLogin = qqLogin;
    this.userLoginRl = userLoginRl;
    this.usernameEt = usernameEt;
    this.weiboLogin = weiboLogin;
    this.weixinLogin = weixinLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout's root, which bind
    // needs. A true attachToParent then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // A break from any lookup skips the return and falls to the error path with id still set to
    // the view that was not found.
    missingId: {
      // The lookups run in the order written, so with both bgImageView and loginBtn absent, the
      // message names bgImageView only.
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

      id = R.id.qq_login;
      ImageButton qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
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

      // The root cast happens after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LoginActivityBinding((RelativeLayout) rootView, bgImageView, codeEt, dividerTv,
          forgotPwdTv, loginBtn, qqLogin, userLoginRl, usernameEt, weiboLogin, weixinLogin);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
