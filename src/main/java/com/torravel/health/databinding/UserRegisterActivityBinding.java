/*
 * Holds typed references to the fifteen child views of the user_register_activity layout, several
 * of them project widgets such as CodeButton, EditTextWithClear and PasswordEditText. inflate
 * produces the tree from the layout and calls bind. bind runs fifteen lookups by ID in field
 * order, and each one ends the block if it returns null. Only after the last lookup succeeds does
 * it build the binding around the LinearLayout root. A layout missing any of these IDs makes both
 * inflate and bind throw a NullPointerException naming that ID.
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

public final class UserRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is the project's CodeButton; a view with this ID of another type makes the typed
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CodeButton codeBtn;

  @NonNull
  public final LinearLayout dividerTv;

  @NonNull
  public final EditTextWithClear invitationCodeEt;

  @NonNull
  public final RelativeLayout locationRly;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final Button nextBtn;

  /**
   * PasswordEditText is a project widget; the same typed assignment in bind throws
   * ClassCastException if the view with this ID is of another type.
   */
  @NonNull
  public final PasswordEditText passWordEt;

  @NonNull
  public final EditTextWithClear phoneEt;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final ImageButton qqRegisterBtn;

  @NonNull
  public final TextView speechVerificationTv;

  /**
   * Declared as plain EditText, unlike phoneEt and invitationCodeEt, which are EditTextWithClear,
   * so any EditText subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final ImageView verificationCodeStatusIv;

  @NonNull
  public final ImageButton weiboRegisterBtn;

  @NonNull
  public final ImageButton weixinRegisterBtn;

  /**
   * Private and check-free: bind passes it fifteen views it has already confirmed are non-null, in
   * the same order as the fields.
   */
  private UserRegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull CodeButton codeBtn,
      @NonNull LinearLayout dividerTv, @NonNull EditTextWithClear invitationCodeEt,
      @NonNull RelativeLayout locationRly, @NonNull TextView locationTv, @NonNull Button nextBtn,
      @NonNull PasswordEditText passWordEt, @NonNull EditTextWithClear phoneEt,
      @NonNull TextView protocolTv, @NonNull ImageButton qqRegisterBtn,
      @NonNull TextView speechVerificationTv, @NonNull EditText verificationCodeEt,
      @NonNull ImageView verificationCodeStatusIv, @NonNull ImageButton weiboRegisterBtn,
      @NonNull ImageButton weixinRegisterBtn) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.dividerTv = dividerTv;
    this.invitationCodeEt = invitationCodeEt;
    this.locationRly = locationRly;
    this.locationTv = locationTv;
    this.nextBtn = nextBtn;
    this.passWordEt = passWordEt;
    this.phoneEt = phoneEt;
    this.protocolTv = protocolTv;
    this.qqRegisterBtn = qqRegisterBtn;
    this.speechVerificationTv = speechVerificationTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeStatusIv = verificationCodeStatusIv;
    this.weiboRegisterBtn = weiboRegisterBtn;
    this.weixinRegisterBtn = weixinRegisterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself; attaching, if
    // wanted, happens through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on break, it still names the lookup that returned
    // null; when several IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.codeBtn;
      CodeButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.dividerTv;
      LinearLayout dividerTv = ViewBindings.findChildViewById(rootView, id);
      if (dividerTv == null) {
        break missingId;
      }

      id = R.id.invitationCodeEt;
      EditTextWithClear invitationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEt == null) {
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

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passWordEt;
      PasswordEditText passWordEt = ViewBindings.findChildViewById(rootView, id);
      if (passWordEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditTextWithClear phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.qqRegisterBtn;
      ImageButton qqRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqRegisterBtn == null) {
        break missingId;
      }

      id = R.id.speechVerificationTv;
      TextView speechVerificationTv = ViewBindings.findChildViewById(rootView, id);
      if (speechVerificationTv == null) {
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

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UserRegisterActivityBinding((LinearLayout) rootView, codeBtn, dividerTv,
          invitationCodeEt, locationRly, locationTv, nextBtn, passWordEt, phoneEt, protocolTv,
          qqRegisterBtn, speechVerificationTv, verificationCodeEt, verificationCodeStatusIv,
          weiboRegisterBtn, weixinRegisterBtn);
    }
    // Converts the failing ID to its resource name, for example one ending in id/weixinRegisterBtn
    // if only that last button is absent, so the message identifies the view instead of giving a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
