/*
 * Binds qq_sign_up_activity, a LinearLayout form with nine required views, including two
 * EditTextWithClear inputs, a CodeButton and a plain EditText. inflate creates the tree and calls
 * bind. bind resolves the nine ids one after another and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it hands the root and all nine views to the private
 * constructor. The fields are final, so a newly inflated layout needs a new binding.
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

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QqSignUpActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btRegister;

  public final CodeButton codeBtn;

  public final EditText edSmsNumber;

  public final RelativeLayout locationRly;

  public final TextView locationTv;

  public final EditTextWithClear phoneNumberEt;

  public final EditTextWithClear registerPwdEt;

  public final TextView speechVerificationTv;

  public final ImageView verificationCodeStatusIv;

  /**
   * All nine arguments are non-null when bind calls this; the constructor does no checks of its
   * own.
   */
  private QqSignUpActivityBinding(LinearLayout rootView, Button btRegister, CodeButton codeBtn,
      EditText edSmsNumber, RelativeLayout locationRly, TextView locationTv,
      EditTextWithClear phoneNumberEt, EditTextWithClear registerPwdEt,
      TextView speechVerificationTv, ImageView verificationCodeStatusIv) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.codeBtn = codeBtn;
    this.edSmsNumber = edSmsNumber;
    this.locationRly = locationRly;
    this.locationTv = locationTv;
    this.phoneNumberEt = phoneNumberEt;
    this.registerPwdEt = registerPwdEt;
    this.speechVerificationTv = speechVerificationTv;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the caller must
   * place getRoot() in a view tree.
   */
  public static QqSignUpActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QqSignUpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the form root itself. When attachToParent
    // is true, the next step attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.qq_sign_up_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QqSignUpActivityBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Some ids differ from their fields: bt_register and ed_smsNumber are the layout ids behind
      // btRegister and edSmsNumber. The exception therefore names the layout id, not the field.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.codeBtn;
      CodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.ed_smsNumber;
      EditText edSmsNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSmsNumber == null) {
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

      id = R.id.phoneNumberEt;
      EditTextWithClear phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.registerPwdEt;
      EditTextWithClear registerPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (registerPwdEt == null) {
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

      // Casts the root to LinearLayout. A different outer element throws ClassCastException even
      // after all lookups succeeded.
      return new QqSignUpActivityBinding((LinearLayout) rootView, btRegister, codeBtn, edSmsNumber,
          locationRly, locationTv, phoneNumberEt, registerPwdEt, speechVerificationTv,
          verificationCodeStatusIv);
    }
    // For example, if only locationTv is missing, four lookups succeed, the fifth breaks with id
    // equal to R.id.locationTv, and the last four never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
