/*
 * Handles the forgot-password screen, where a phone number, an SMS or voice code and a new
 * password are sent off to reset the account. The screen serves as the view for two presenters:
 * SmsCodePresenter sends and checks the code through the accessors below, and ForgetPwdPresenter
 * does the reset and calls back modifySuccess. A region picker sets curLocation, which both the
 * phone-format check and the SMS presenter use. Presenters get their view in initData and the SMS
 * presenter is destroyed with the activity.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.sms.ISmsCodeView;
import com.torravel.health.other.sms.SmsCodePresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.user.presentation.ForgetPwdPresenter;
import com.torravel.health.user.presentation.impl.ForgetPwdPresenterImpl;
import com.torravel.health.user.view.behavior.IForgetPwdView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.Collections;

public class ForgetPwdActivity extends NotNeedLoginActivity implements ISmsCodeView, IForgetPwdView {
  /**
   * Intent extra written by getCallIntent and read in initData to prefill the phone field.
   */
  public static final String KEY_USER_NAME = "key_user_name";
  @BindView(R.id.phoneEt)
  EditTextWithClear phoneEt;
  @BindView(R.id.verificationCodeStatusIv)
  ImageView verificationCodeStatusIv;
  @BindView(R.id.ed_smsNumber)
  EditText edSmsNumber;
  @BindView(R.id.codeBtn)
  CodeButton codeBtn;
  @BindView(R.id.confirmNewPwdEt)
  EditText confirmNewPwdEt;
  @BindView(R.id.forgetPwdConfirmBtn)
  Button forgetPwdConfirmBtn;
  @BindView(R.id.countryNumber)
  TextView countryNumber;
  @BindView(R.id.speechVerificationTv)
  TextView speechVerificationTv;
  /**
   * Index into the region and dial-code arrays of onClickLocationRly; its start value of 0 matches
   * the first entry and the "+86" default.
   */
  int curLocation = 0;
  SmsCodePresenter smsCodePresenter = new SmsCodePresenter();
  ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenterImpl();

  @Override
  protected int getResId() {
    return R.layout.retrieve_password_activity;
  }

  @Override
  protected void initData() {
    getTitleBar().setCaptionText("忘记密码");
    getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);
    // The extra is optional; the field is filled only for a non-empty value, so a null or empty
    // name leaves the layout's default text.
    String userName = getIntent().getStringExtra(KEY_USER_NAME);
    if (StringUtils.isNotEmpty(userName)) {
      phoneEt.setText(userName);
    }
    // Both presenters must receive this view before any click handler calls them.
    smsCodePresenter.setView(this);
    forgetPwdPresenter.setView(this);
  }

  @Override
  protected void initThemeColor() {
    getTitleBar().initThemeColor(getThemeColor());
    codeBtn.initThemeColor(getThemeColor());
    getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);
    forgetPwdConfirmBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));

    String text = getResources().getString(R.string.speech_verification);
    SpannableStringBuilder builder = new SpannableStringBuilder(text);

    ForegroundColorSpan redSpan = new ForegroundColorSpan(getThemeColor());
    // Colours the last five characters of the string in the theme colour, so the resource must be
    // at least five characters long or setSpan throws. A 12-character text gets the span over
    // indices 7 to 12.
    builder.setSpan(redSpan, text.length() - 5, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    speechVerificationTv.setText(builder);

  }

  @Override
  public CodeButton getCodeBtn() {
    return codeBtn;
  }

  @Override
  public EditText getPhoneEditText() {
    return phoneEt;
  }

  @Override
  public EditText getVerificationCodeEditText() {
    return edSmsNumber;
  }

  @Override
  public ImageView getVerificationCodeStatusIv() {
    return verificationCodeStatusIv;
  }

  /**
   * Returns null, so the SMS presenter gets no location container from this screen; the region
   * reaches it through setCurLocation instead.
   */
  @Override
  public ViewGroup getLocationRly() {
    return null;
  }

  @Override
  public int getSendType() {
    return 0;
  }

  /**
   * Called back by the reset presenter on success; closing the screen returns the user to the
   * caller.
   */
  @Override
  public void modifySuccess() {
    finish();
  }

  /**
   * Checks run in order and stop at the first failure with a toast: empty phone, empty code, phone
   * format for the current region, then the presenter's code check. Spaces are stripped before the
   * format check, so "138 0000 0000" is validated and sent as "13800000000".
   */
  @OnClick(R.id.forgetPwdConfirmBtn)
  public void onClickConfirm() {
    String userName = phoneEt.getText().toString();
    String pwd = confirmNewPwdEt.getText().toString();
    String code = edSmsNumber.getText().toString();
    if (StringUtils.isEmpty(userName)) {
      ToastMaker.show(this, getResources().getString(R.string.register_telephone_null));
      return;
    }
    if (StringUtils.isEmpty(code)) {
      ToastMaker.show(this, "验证码不能为空哦");
      return;
    }
    String phoneNumber = userName.replace(" ", "");
    if (!StringUtils.checkMobilePhone(curLocation, phoneNumber)) {
      ToastMaker.show(this, getResources().getString(R.string.register_telephone_errors));
      return;
    }
    // checkResult comes from the SMS presenter's own state, so the reset is sent only once the
    // entered code has passed its check.
    if (!smsCodePresenter.checkResult()) {
      ToastMaker.show(this, getResources().getString(R.string.register_code_errors));
      return;
    }
    forgetPwdPresenter.forgetPwd(phoneNumber, pwd, code);
  }

  @OnClick(R.id.codeBtn)
  public void onClickCodeButton() {
    getPermission(false);
  }

  /**
   * Validates the phone the same way as onClickConfirm, then requests either a voice or an SMS
   * code depending on isSpeech.
   */
  private void getPermission(boolean isSpeech) {
    String userName = phoneEt.getText().toString();
    if (StringUtils.isEmpty(userName)) {
      ToastMaker.show(getCtx(), getResources().getString(R.string.register_telephone_null));
      return;
    }
    String phoneNumber = userName.replace(" ", "");
    if (!StringUtils.checkMobilePhone(curLocation, phoneNumber)) {
      ToastMaker.show(getCtx(), getResources().getString(R.string.register_telephone_errors));
      return;
    }
    // The voice path opens the code field's keyboard unconditionally, while the SMS path does so
    // only when send() reports true.
    if (isSpeech) {
      smsCodePresenter.sendSpeech();
      openInput(edSmsNumber);
    } else {

      if (smsCodePresenter.send()) {
        openInput(edSmsNumber);
      }
    }
  }

  @OnClick(R.id.l_location_rly)
  public void onClickLocationRly() {
    // The two arrays are parallel: the index picked in the wheel selects the dial code at the same
    // position.
    String[] locations = {"中国大陆", "香港", "澳门", "台湾"};
    String[] code = {"+86", "+852", "+853", "+886"};
    ArrayList<String> options1Items = new ArrayList<>();
    Collections.addAll(options1Items, locations);
    OptionsPickerView optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Acts only on a different choice, so picking the current region again leaves the label
        // and the presenter untouched.
        if (curLocation != options1) {
          curLocation = options1;
          countryNumber.setText(code[options1]);
          smsCodePresenter.setCurLocation(curLocation);
        }
      }
    }).setCancelColor(Color.WHITE).setSubmitColor(Color.WHITE).setTitleBgColor(getThemeColor())
            .setBgColor(getThemeColor()).setTextColorCenter(getThemeColor()).build();
    optionsPicker.setPicker(options1Items);
    optionsPicker.show();
  }

  @OnClick(R.id.speechVerificationTv)
  public void onClickSpeech() {
    getPermission(true);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The SMS presenter is shut down along with the activity.
    smsCodePresenter.onDestroy();
  }

  /**
   * Builds the launch intent; the optional userName ends up prefilled in the phone field.
   */
  public static Intent getCallIntent(Context context, String userName) {
    return new Intent(context, ForgetPwdActivity.class).putExtra(KEY_USER_NAME, userName);
  }
}
