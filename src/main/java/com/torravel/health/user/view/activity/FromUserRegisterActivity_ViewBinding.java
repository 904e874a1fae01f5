/*
 * Connects a FromUserRegisterActivity to its layout. The constructor finds ten views by id, writes
 * them into the activity's fields and gives four of them debounced click handlers that call the
 * activity's matching click methods. The four clickable views are also stored in this object so
 * that unbind can detach their handlers, after which it nulls every bound field. Binding needs the
 * layout to be set already, because every lookup is required, and unbind can run only once.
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

public class FromUserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private FromUserRegisterActivity target;

  /**
   * Remembered only for unbind; the other three view fields below serve the same purpose.
   */
  private View view2131297068;
  private View view2131297497;
  private View view2131296545;
  private View view2131297331;

  public FromUserRegisterActivity_ViewBinding(FromUserRegisterActivity target) {
    // Searches the whole window content by starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FromUserRegisterActivity_ViewBinding(final FromUserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws with this description, and castView throws if the
    // view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.locationRly, "field 'locationRly' and method 'onClickLocationRly'");
    target.locationRly = Utils.castView(view, R.id.locationRly, "field 'locationRly'", ViewGroup.class);
    view2131297068 = view;
    // Debounced, so a quick double tap opens only one picker through onClickLocationRly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationRly();
      }
    });
    // Views with no click handler are looked up and type-checked in one call and are not
    // remembered here.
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
    target.telephoneNumberEd = Utils.findRequiredViewAsType(source, R.id.telephoneNumberEd, "field 'telephoneNumberEd'", EditTextWithClear.class);
    target.smsCodeEd = Utils.findRequiredViewAsType(source, R.id.smsCodeEd, "field 'smsCodeEd'", EditText.class);
    target.verificationCodeStatusIv = Utils.findRequiredViewAsType(source, R.id.verificationCodeStatusIv, "field 'verificationCodeStatusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onClickCodeButton'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", CodeButton.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeButton();
      }
    });
    target.registerPwdEd = Utils.findRequiredViewAsType(source, R.id.registerPwdEd, "field 'registerPwdEd'", EditText.class);
    target.registerUsernameEd = Utils.findRequiredViewAsType(source, R.id.register_usernameEd, "field 'registerUsernameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClickRegister'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    view2131297331 = view;
    // Debouncing stops a double tap on the register button from calling onClickRegister twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    FromUserRegisterActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRly = null;
    target.locationTv = null;
    target.speechVerificationTv = null;
    target.telephoneNumberEd = null;
    target.smsCodeEd = null;
    target.verificationCodeStatusIv = null;
    target.codeBtn = null;
    target.registerPwdEd = null;
    target.registerUsernameEd = null;
    target.registerBtn = null;

    // Detaching the listeners drops the handlers that capture the activity, so the views stop
    // referencing it.
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
