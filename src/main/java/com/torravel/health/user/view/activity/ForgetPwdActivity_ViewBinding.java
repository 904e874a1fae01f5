/*
 * Connects a ForgetPwdActivity to its inflated layout. The constructor looks up eight views by id,
 * stores them in the activity's fields and attaches debounced click handlers to four of them; each
 * handler calls the matching click method on the activity. The four clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners and then null every bound
 * field. Binding must happen after the layout is set, because every lookup is required, and unbind
 * may run only once per instance.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the three fields below serve the
   * same purpose.
   */
  private View view2131297213;
  private View view2131297495;
  private View view2131296545;
  private View view2131297302;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Starts the search at the window's decor view, so each id is looked up across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, binding fails at once with an exception
    // naming the field and method in the description string, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.countryNumber, "field 'countryNumber' and method 'onClickLocationRly'");
    target.countryNumber = Utils.castView(view, R.id.countryNumber, "field 'countryNumber'", TextView.class);
    view2131297213 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClickLocationRly twice; each handler here only forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationRly();
      }
    });
    view = Utils.findRequiredView(source, R.id.speechVerificationTv, "field 'speechVerificationTv' and method 'onClickSpeech'");
    target.speechVerificationTv = Utils.castView(view, R.id.speechVerificationTv, "field 'speechVerificationTv'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeech();
      }
    });
    // Views without a click handler are found and type-checked in one call and are not remembered
    // here, because unbind only has to null them on the activity.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditTextWithClear.class);
    target.edSmsNumber = Utils.findRequiredViewAsType(source, R.id.ed_smsNumber, "field 'edSmsNumber'", EditText.class);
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
    target.confirmNewPwdEt = Utils.findRequiredViewAsType(source, R.id.confirmNewPwdEt, "field 'confirmNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetPwdConfirmBtn, "field 'forgetPwdConfirmBtn' and method 'onClickConfirm'");
    target.forgetPwdConfirmBtn = Utils.castView(view, R.id.forgetPwdConfirmBtn, "field 'forgetPwdConfirmBtn'", Button.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing the target first makes a second unbind fail fast with this exception instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryNumber = null;
    target.speechVerificationTv = null;
    target.phoneEt = null;
    target.edSmsNumber = null;
    target.verificationCodeStatusIv = null;
    target.codeBtn = null;
    target.confirmNewPwdEt = null;
    target.forgetPwdConfirmBtn = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity, so
    // the views no longer keep it reachable.
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
