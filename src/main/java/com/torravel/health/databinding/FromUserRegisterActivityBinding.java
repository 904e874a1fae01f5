/*
 * Holds typed references to the views of the from_user_register_activity layout: a CodeButton,
 * three kinds of text input, a location row with its text, a status image, a speech text view and
 * a register button. inflate parses the layout, attaches it to a parent if asked, and passes the
 * root to bind. bind looks up all ten children in a fixed order and throws on the first one that
 * is absent, so a returned object always has every field set. Callers keep the object, read its
 * public final fields, and use getRoot as the view to show.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.edittext.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FromUserRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom button type from the app's sms package; bind casts the found view to it, so the layout
   * must declare that exact class or a subclass.
   */
  @NonNull
  public final CodeButton codeBtn;

  @NonNull
  public final RelativeLayout locationRly;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final PasswordEditText registerPwdEd;

  @NonNull
  public final EditText registerUsernameEd;

  @NonNull
  public final EditText smsCodeEd;

  @NonNull
  public final TextView speechVerificationTv;

  @NonNull
  public final EditTextWithClear telephoneNumberEd;

  @NonNull
  public final ImageView verificationCodeStatusIv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private FromUserRegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CodeButton codeBtn, @NonNull RelativeLayout locationRly,
      @NonNull TextView locationTv, @NonNull Button registerBtn,
      @NonNull PasswordEditText registerPwdEd, @NonNull EditText registerUsernameEd,
      @NonNull EditText smsCodeEd, @NonNull TextView speechVerificationTv,
      @NonNull EditTextWithClear telephoneNumberEd, @NonNull ImageView verificationCodeStatusIv) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.locationRly = locationRly;
    this.locationTv = locationTv;
    this.registerBtn = registerBtn;
    this.registerPwdEd = registerPwdEd;
    this.registerUsernameEd = registerUsernameEd;
    this.smsCodeEd = smsCodeEd;
    this.speechVerificationTv = speechVerificationTv;
    this.telephoneNumberEd = telephoneNumberEd;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromUserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromUserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; the explicit addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.from_user_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromUserRegisterActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent. If both
      // codeBtn and smsCodeEd are missing, only codeBtn is named.
      id = R.id.codeBtn;
      CodeButton codeBtn = (CodeButton) ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.locationRly;
      RelativeLayout locationRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationRly == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerPwdEd;
      PasswordEditText registerPwdEd = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPwdEd == null) {
        break missingId;
      }

      // The resource id has an underscore (register_usernameEd) while the field is
      // registerUsernameEd; search for the id spelling when changing the layout.
      id = R.id.register_usernameEd;
      EditText registerUsernameEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameEd == null) {
        break missingId;
      }

      id = R.id.smsCodeEd;
      EditText smsCodeEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEd == null) {
        break missingId;
      }

      id = R.id.speechVerificationTv;
      TextView speechVerificationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speechVerificationTv == null) {
        break missingId;
      }

      id = R.id.telephoneNumberEd;
      EditTextWithClear telephoneNumberEd = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (telephoneNumberEd == null) {
        break missingId;
      }

      id = R.id.verificationCodeStatusIv;
      ImageView verificationCodeStatusIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeStatusIv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, because getRoot returns that type.
      return new FromUserRegisterActivityBinding((LinearLayout) rootView, codeBtn, locationRly,
          locationTv, registerBtn, registerPwdEd, registerUsernameEd, smsCodeEd,
          speechVerificationTv, telephoneNumberEd, verificationCodeStatusIv);
    }
    // At this point id is the first id whose lookup returned null, and getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
