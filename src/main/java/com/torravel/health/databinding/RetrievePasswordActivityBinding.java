/*
 * Gives typed access to the eight named views of the retrieve_password_activity layout, whose root
 * is a LinearLayout. Either inflate overload builds the tree and passes it to bind. bind looks up
 * each id in a fixed order and returns a binding only if every view exists. Otherwise it names the
 * first missing id in a NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.edittext.PasswordEditText;

/**
 * Holds final references only. Instances come from bind, because the constructor is private.
 */
public final class RetrievePasswordActivityBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class. A root of any other type throws
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeButton codeBtn;

  @NonNull
  public final PasswordEditText confirmNewPwdEt;

  @NonNull
  public final TextView countryNumber;

  @NonNull
  public final EditText edSmsNumber;

  @NonNull
  public final Button forgetPwdConfirmBtn;

  @NonNull
  public final EditTextWithClear phoneEt;

  @NonNull
  public final TextView speechVerificationTv;

  @NonNull
  public final ImageView verificationCodeStatusIv;

  /**
   * Stores the views without checking them. bind has already ensured that none is null.
   */
  private RetrievePasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CodeButton codeBtn, @NonNull PasswordEditText confirmNewPwdEt,
      @NonNull TextView countryNumber, @NonNull EditText edSmsNumber,
      @NonNull Button forgetPwdConfirmBtn, @NonNull EditTextWithClear phoneEt,
      @NonNull TextView speechVerificationTv, @NonNull ImageView verificationCodeStatusIv) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.confirmNewPwdEt = confirmNewPwdEt;
    this.countryNumber = countryNumber;
    this.edSmsNumber = edSmsNumber;
    this.forgetPwdConfirmBtn = forgetPwdConfirmBtn;
    this.phoneEt = phoneEt;
    this.speechVerificationTv = speechVerificationTv;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetrievePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent itself after inflating with attach false, so bind gets the layout
   * root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RetrievePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retrieve_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The same tree can be bound more than once. Each call creates a new binding that points at the
   * same view objects.
   */
  @NonNull
  public static RetrievePasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw below, so with both phoneEt and codeBtn missing,
    // codeBtn is reported, because it is checked first.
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

      id = R.id.countryNumber;
      TextView countryNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryNumber == null) {
        break missingId;
      }

      // The resource id is ed_smsNumber while the field is edSmsNumber, so the id keeps its
      // underscore and the field does not.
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

      // Reached only when all eight lookups succeeded. The root cast is the final check.
      return new RetrievePasswordActivityBinding((LinearLayout) rootView, codeBtn, confirmNewPwdEt,
          countryNumber, edSmsNumber, forgetPwdConfirmBtn, phoneEt, speechVerificationTv,
          verificationCodeStatusIv);
    }
    // The message names the missing view, e.g. "com.torravel.health:id/ed_smsNumber".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a named id instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
