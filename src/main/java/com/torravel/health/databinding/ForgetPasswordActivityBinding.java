/*
 * Binds the forget_password_activity layout, a LinearLayout root with ten required children, to
 * typed fields. The children are a CodeButton, two PasswordEditTexts, an EditText, an
 * EditTextWithClear, a Button, a RelativeLayout, two TextViews and an ImageView. inflate builds
 * the tree and hands its root to bind. bind fetches each child by id in ASCII order of the ids and
 * stops at the first one missing, throwing a NullPointerException that names it. Only when all ten
 * are found does it call the private constructor, so every public field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.edittext.PasswordEditText;

public final class ForgetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CodeButton, so callers use its own methods without casting.
   */
  @NonNull
  public final CodeButton codeBtn;

  /**
   * confirmNewPwdEt and newPwdEt are both PasswordEditText and are distinguished only by their
   * ids.
   */
  @NonNull
  public final PasswordEditText confirmNewPwdEt;

  /**
   * Bound from id ed_smsNumber; the field name drops the underscore and capitalises the next
   * letter.
   */
  @NonNull
  public final EditText edSmsNumber;

  @NonNull
  public final Button forgetPwdConfirmBtn;

  /**
   * A RelativeLayout, unlike the LinearLayout root, so its children are placed by relative rules.
   */
  @NonNull
  public final RelativeLayout locationRly;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final PasswordEditText newPwdEt;

  /**
   * Typed as EditTextWithClear, not plain EditText, so its own methods are reachable directly.
   */
  @NonNull
  public final EditTextWithClear phoneEt;

  @NonNull
  public final TextView speechVerificationTv;

  @NonNull
  public final ImageView verificationCodeStatusIv;

  /**
   * Parameters are positional, and confirmNewPwdEt and newPwdEt share a type, as do locationTv and
   * speechVerificationTv, so swapping either pair in bind's call would compile but bind the wrong
   * view.
   */
  private ForgetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CodeButton codeBtn, @NonNull PasswordEditText confirmNewPwdEt,
      @NonNull EditText edSmsNumber, @NonNull Button forgetPwdConfirmBtn,
      @NonNull RelativeLayout locationRly, @NonNull TextView locationTv,
      @NonNull PasswordEditText newPwdEt, @NonNull EditTextWithClear phoneEt,
      @NonNull TextView speechVerificationTv, @NonNull ImageView verificationCodeStatusIv) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.confirmNewPwdEt = confirmNewPwdEt;
    this.edSmsNumber = edSmsNumber;
    this.forgetPwdConfirmBtn = forgetPwdConfirmBtn;
    this.locationRly = locationRly;
    this.locationTv = locationTv;
    this.newPwdEt = newPwdEt;
    this.phoneEt = phoneEt;
    this.speechVerificationTv = speechVerificationTv;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
  }

  /**
   * Returns the root as a LinearLayout, narrowing ViewBinding's View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout params are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root that bind searches and casts; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.forget_password_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order of checks: codeBtn, confirmNewPwdEt, ed_smsNumber, forgetPwdConfirmBtn, locationRly,
    // locationTv, newPwdEt, phoneEt, speechVerificationTv, verificationCodeStatusIv.
    missingId: {
      id = R.id.codeBtn;
      CodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.confirmNewPwdEt;
      PasswordEditText confirmNewPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPwdEt == null) {
        break missingId;
      }

      id = R.id.ed_smsNumber;
      EditText edSmsNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSmsNumber == null) {
        break missingId;
      }

      id = R.id.forgetPwdConfirmBtn;
      Button forgetPwdConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdConfirmBtn == null) {
        break missingId;
      }

      id = R.id.locationRly;
      RelativeLayout locationRly = ViewBindings.findChildViewById(rootView, id);
      if (locationRly == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      // Looked up as PasswordEditText, the same type as confirmNewPwdEt; the ids alone keep the
      // two apart.
      id = R.id.newPwdEt;
      PasswordEditText newPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditTextWithClear phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.speechVerificationTv;
      TextView speechVerificationTv = ViewBindings.findChildViewById(rootView, id);
      if (speechVerificationTv == null) {
        break missingId;
      }

      id = R.id.verificationCodeStatusIv;
      ImageView verificationCodeStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeStatusIv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ForgetPasswordActivityBinding((LinearLayout) rootView, codeBtn, confirmNewPwdEt,
          edSmsNumber, forgetPwdConfirmBtn, locationRly, locationTv, newPwdEt, phoneEt,
          speechVerificationTv, verificationCodeStatusIv);
    }
    // Example: if codeBtn and confirmNewPwdEt are found but ed_smsNumber is absent, id holds
    // R.id.ed_smsNumber, the other seven are never searched, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
