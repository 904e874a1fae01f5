/*
 * Wraps the bind_phone_activity layout: a LinearLayout root with nine required children. Among
 * them are an EditTextWithClear, a CodeButton, a plain EditText, a Button, an ImageView, a
 * RelativeLayout and three text views. inflate creates the tree and hands it to bind. bind looks
 * the children up in field order, casts each one to its declared class, and constructs the binding
 * only when all nine are present.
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

public final class BindPhoneActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as EditTextWithClear rather than EditText, so callers reach that class's own methods
   * without casting.
   */
  public final EditTextWithClear accountEt;

  public final Button bindBtn;

  public final CodeButton codeButton;

  public final EditText codeEt;

  public final ImageView codeStatusIv;

  public final RelativeLayout locationRly;

  public final TextView locationTv;

  public final TextView realNameTv;

  public final TextView speechVerificationTv;

  /**
   * The parameter order mirrors the lookup order in bind, and each reference is stored unchanged.
   */
  private BindPhoneActivityBinding(LinearLayout rootView,
      EditTextWithClear accountEt, Button bindBtn,
      CodeButton codeButton, EditText codeEt, ImageView codeStatusIv,
      RelativeLayout locationRly, TextView locationTv,
      TextView realNameTv, TextView speechVerificationTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.bindBtn = bindBtn;
    this.codeButton = codeButton;
    this.codeEt = codeEt;
    this.codeStatusIv = codeStatusIv;
    this.locationRly = locationRly;
    this.locationTv = locationTv;
    this.realNameTv = realNameTv;
    this.speechVerificationTv = speechVerificationTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form has no parent and does not attach, so the root's layout_ attributes have
   * no container to resolve against.
   */
  public static BindPhoneActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BindPhoneActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BindPhoneActivityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.accountEt;
      // A view with this id that is not an EditTextWithClear makes the cast throw
      // ClassCastException, which bypasses the missing-id report.
      EditTextWithClear accountEt = (EditTextWithClear) ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.bindBtn;
      Button bindBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.codeButton;
      // The same cast rule applies: the layout must declare a CodeButton, or a subclass of it,
      // under codeButton.
      CodeButton codeButton = (CodeButton) ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeStatusIv;
      ImageView codeStatusIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (codeStatusIv == null) {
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

      id = R.id.realNameTv;
      TextView realNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realNameTv == null) {
        break missingId;
      }

      id = R.id.speechVerificationTv;
      TextView speechVerificationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speechVerificationTv == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast needs a LinearLayout at the top of the layout.
      return new BindPhoneActivityBinding((LinearLayout) rootView, accountEt, bindBtn, codeButton,
          codeEt, codeStatusIv, locationRly, locationTv, realNameTv, speechVerificationTv);
    }
    // Example: if accountEt, bindBtn and codeButton resolve but codeEt does not, id is R.id.codeEt
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
