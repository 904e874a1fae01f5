/*
 * Binds the register_tian_activity layout, which has a RelativeLayout root, into 24 typed fields.
 * Several of these fields use the project's own widgets: CodeButton, PasswordEditText and
 * EditTextWithClear. The flow is the same as in the other bindings: inflate creates the tree, and
 * bind looks up every id in turn and builds the object only when all of them are present. The
 * first id that is not found is turned into its resource name and thrown as a
 * NullPointerException. The fields are final and public, so the binding only exposes views and
 * holds no other state.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * Can be created only through bind. The private constructor keeps a binding from ever holding a
 * view that was never looked up.
 */
public final class RegisterTianActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the incoming root to this type, so a
   * layout with a different root class cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agree;

  @NonNull
  public final LinearLayout agreeLl;

  @NonNull
  public final LinearLayout buttonLay;

  /**
   * The custom CodeButton type means the layout must place that class, or a subclass, at codeBtn.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CodeButton codeBtn;

  @NonNull
  public final RelativeLayout codeLay;

  @NonNull
  public final TextView countryNumber;

  /**
   * Typed as plain View, so whatever widget sits at divideLine1 is accepted. This lookup fails
   * only when the id is absent.
   */
  @NonNull
  public final View divideLine1;

  /**
   * Typed as LinearLayout whatever its name suggests, so the view at dividerTv must be a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout dividerTv;

  @NonNull
  public final LinearLayout firstTipLl;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout numberLay;

  @NonNull
  public final LinearLayout otherLoginLay;

  /**
   * Typed as PasswordEditText rather than EditText, so methods of that class can be called on it
   * directly without a cast.
   */
  @NonNull
  public final PasswordEditText passWordEt;

  @NonNull
  public final RelativeLayout passWordLay;

  /**
   * Typed as EditTextWithClear, the same type RetrievePasswordActivityBinding uses for its phoneEt
   * field.
   */
  @NonNull
  public final EditTextWithClear phoneEt;

  @NonNull
  public final ImageButton qqRegisterBtn;

  @NonNull
  public final TextView readTv;

  @NonNull
  public final TextView speechVerificationTv;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeStatusIv;

  @NonNull
  public final ImageButton weiboRegisterBtn;

  @NonNull
  public final ImageButton weixinRegisterBtn;

  /**
   * Only copies references into the fields. All checks happen in bind before this runs.
   */
  private RegisterTianActivityBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout agree, @NonNull LinearLayout agreeLl,
                                      @NonNull LinearLayout buttonLay, @NonNull CodeButton codeBtn,
                                      @NonNull RelativeLayout codeLay,
                                      @NonNull TextView countryNumber, @NonNull View divideLine1,
                                      @NonNull LinearLayout dividerTv,
                                      @NonNull LinearLayout firstTipLl, @NonNull Button nextBtn,
                                      @NonNull LinearLayout numberLay,
                                      @NonNull LinearLayout otherLoginLay,
                                      @NonNull PasswordEditText passWordEt,
                                      @NonNull RelativeLayout passWordLay,
                                      @NonNull EditTextWithClear phoneEt,
                                      @NonNull ImageButton qqRegisterBtn, @NonNull TextView readTv,
                                      @NonNull TextView speechVerificationTv,
                                      @NonNull TextView tvPrivacyPolicy,
                                      @NonNull TextView tvUserProtocol,
                                      @NonNull EditText verificationCodeEt,
                                      @NonNull ImageView verificationCodeStatusIv,
                                      @NonNull ImageButton weiboRegisterBtn,
                                      @NonNull ImageButton weixinRegisterBtn) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeLl = agreeLl;
    this.buttonLay = buttonLay;
    this.codeBtn = codeBtn;
    this.codeLay = codeLay;
    this.countryNumber = countryNumber;
    this.divideLine1 = divideLine1;
    this.dividerTv = dividerTv;
    this.firstTipLl = firstTipLl;
    this.nextBtn = nextBtn;
    this.numberLay = numberLay;
    this.otherLoginLay = otherLoginLay;
    this.passWordEt = passWordEt;
    this.passWordLay = passWordLay;
    this.phoneEt = phoneEt;
    this.qqRegisterBtn = qqRegisterBtn;
    this.readTv = readTv;
    this.speechVerificationTv = speechVerificationTv;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
    this.weiboRegisterBtn = weiboRegisterBtn;
    this.weixinRegisterBtn = weixinRegisterBtn;
  }

  /**
   * Returns the same root object on every call. All 24 child fields are descendants of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is neither attached nor given container
   * LayoutParams.
   */
  @NonNull
  public static RegisterTianActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static RegisterTianActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here so that the returned view is the layout root itself. With
    // true, LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.register_tian_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and pre-existing trees go through the same checks, because both paths end in bind.
    return bind(root);
  }

  /**
   * Fails fast: it either returns a binding with all 24 views or throws, never a partly filled
   * object.
   */
  @NonNull
  public static RegisterTianActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // A break jumps past the return to the message code below. Because the lookups are ordered, a
    // layout missing both agreeLl and nextBtn reports only agreeLl.
    missingId: {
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

      id = R.id.buttonLay;
      LinearLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.codeBtn;
      CodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.codeLay;
      RelativeLayout codeLay = ViewBindings.findChildViewById(rootView, id);
      if (codeLay == null) {
        break missingId;
      }

      id = R.id.countryNumber;
      TextView countryNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryNumber == null) {
        break missingId;
      }

      // With View as the target type, no narrowing cast can fail for this lookup.
      id = R.id.divideLine1;
      View divideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine1 == null) {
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

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.numberLay;
      LinearLayout numberLay = ViewBindings.findChildViewById(rootView, id);
      if (numberLay == null) {
        break missingId;
      }

      id = R.id.otherLoginLay;
      LinearLayout otherLoginLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLay == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      // The assignment to PasswordEditText checks the found view's class. A plain EditText at
      // passWordEt would throw a ClassCastException here rather than break to the missing-id path.
      PasswordEditText passWordEt = ViewBindings.findChildViewById(rootView, id);
      if (passWordEt == null) {
        break missingId;
      }

      id = R.id.passWordLay;
      RelativeLayout passWordLay = ViewBindings.findChildViewById(rootView, id);
      if (passWordLay == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditTextWithClear phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.qqRegisterBtn;
      ImageButton qqRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqRegisterBtn == null) {
        break missingId;
      }

      id = R.id.readTv;
      TextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      id = R.id.speechVerificationTv;
      TextView speechVerificationTv = ViewBindings.findChildViewById(rootView, id);
      if (speechVerificationTv == null) {
        break missingId;
      }

      // The resource id is tv_privacy_policy but the field is tvPrivacyPolicy. References to it in
      // other code use the camel-case field name.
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

      id = R.id.verificationCodeEt;
      EditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verificationCodeStatusIv;
      ImageView verificationCodeStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeStatusIv == null) {
        break missingId;
      }

      id = R.id.weiboRegisterBtn;
      ImageButton weiboRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (weiboRegisterBtn == null) {
        break missingId;
      }

      id = R.id.weixinRegisterBtn;
      ImageButton weixinRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (weixinRegisterBtn == null) {
        break missingId;
      }

      // This runs only after all 24 lookups return non-null. The cast of the root to
      // RelativeLayout is the last check that can fail.
      return new RegisterTianActivityBinding((RelativeLayout) rootView, agree, agreeLl, buttonLay,
          codeBtn, codeLay, countryNumber, divideLine1, dividerTv, firstTipLl, nextBtn, numberLay,
          otherLoginLay, passWordEt, passWordLay, phoneEt, qqRegisterBtn, readTv,
          speechVerificationTv, tvPrivacyPolicy, tvUserProtocol, verificationCodeEt,
          verificationCodeStatusIv, weiboRegisterBtn, weixinRegisterBtn);
    }
    // Builds a readable message such as "com.torravel.health:id/agree" from the failed numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id held in id into text before it is concatenated, so the
    // message shows a name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
