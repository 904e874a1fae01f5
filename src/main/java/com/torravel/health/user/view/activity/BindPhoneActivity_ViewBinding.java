/*
 * Connects the views of the bind-phone layout to the fields of a BindPhoneActivity and forwards
 * their clicks to its handler methods; unbind undoes all of it. The constructor looks up each view
 * by id under a root view and casts it to the field's type. For the five clickable views it also
 * keeps the view in its own field, so unbind can later remove the listener. unbind may run only
 * once. After it, the activity's view fields are null and no view holds a listener that points
 * back at the activity.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.widget.edittext.EditTextWithClear;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131297068;
  private View view2131297497;
  private View view2131296546;
  private View view2131296402;
  private View view2131297316;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the decor view of the activity's window as the root, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if a required id is missing, and the description string names the field
    // and method in that error. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.locationRly, "field 'locationRly' and method 'onClickLocationRly'");
    target.locationRly = Utils.castView(view, R.id.locationRly, "field 'locationRly'", ViewGroup.class);
    view2131297068 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationRly();
      }
    });
    // Views without a click handler are only looked up and cast; they are not kept for unbind.
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.speechVerificationTv, "field 'speechVerificationTv' and method 'onClickSpeech'");
    target.speechVerificationTv = Utils.castView(view, R.id.speechVerificationTv, "field 'speechVerificationTv'", TextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeech();
      }
    });
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditTextWithClear.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.codeStatusIv = Utils.findRequiredViewAsType(source, R.id.codeStatusIv, "field 'codeStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.codeButton, "field 'codeButton' and method 'onClickCodeButton'");
    target.codeButton = Utils.castView(view, R.id.codeButton, "field 'codeButton'", CodeButton.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'bandLogin'");
    target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bandLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.realNameTv, "field 'realNameTv' and method 'onClickRealNameTv'");
    target.realNameTv = Utils.castView(view, R.id.realNameTv, "field 'realNameTv'", TextView.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRealNameTv();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so a call that comes later fails on the check
    // above instead of reaching null views.
    this.target = null;

    target.locationRly = null;
    target.locationTv = null;
    target.speechVerificationTv = null;
    target.accountEt = null;
    target.codeEt = null;
    target.codeStatusIv = null;
    target.codeButton = null;
    target.bindBtn = null;
    target.realNameTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}
