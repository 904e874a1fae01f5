/*
 * Screen where a user handed in by the caller finishes registering: they pick a region, enter a
 * phone number, request an SMS or voice code, then set a username and an optional password and
 * submit. The UserModel arrives through the intent built by getCallIntent and is read in initData.
 * The chosen region index curLocation drives phone validation here and is pushed into
 * SmsCodePresenter whenever it changes. The activity is the view for both presenters and hands
 * them its code button, phone and code fields and status icon through the interface getters. On
 * submit the form is checked in a fixed order, the user's phone and account name are overwritten,
 * and FromUserRegisterPresenter.register receives the user together with the password.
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
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.sms.ISmsCodeView;
import com.torravel.health.other.sms.SmsCodePresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.FromUserRegisterPresenter;
import com.torravel.health.user.presentation.impl.FromUserRegisterPresenterImpl;
import com.torravel.health.user.view.behavior.IFromUserRegisterView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.Collections;

public class FromUserRegisterActivity extends BaseActivity implements ISmsCodeView, IFromUserRegisterView {
  @BindView(R.id.locationRly)
  ViewGroup locationRly;
  @BindView(R.id.locationTv)
  TextView locationTv;
  @BindView(R.id.speechVerificationTv)
  TextView speechVerificationTv;
  @BindView(R.id.telephoneNumberEd)
  EditTextWithClear telephoneNumberEd;
  @BindView(R.id.smsCodeEd)
  EditText smsCodeEd;
  @BindView(R.id.verificationCodeStatusIv)
  ImageView verificationCodeStatusIv;
  @BindView(R.id.codeBtn)
  CodeButton codeBtn;
  @BindView(R.id.registerPwdEd)
  EditText registerPwdEd;
  @BindView(R.id.register_usernameEd)
  EditText registerUsernameEd;
  @BindView(R.id.registerBtn)
  Button registerBtn;

  /**
   * Index into the four region names in onClickLocationRly; 0 selects the first entry until the
   * user picks another.
   */
  int curLocation = 0;
  SmsCodePresenter smsCodePresenter = new SmsCodePresenter();
  FromUserRegisterPresenter fromUserRegisterPresenter = new FromUserRegisterPresenterImpl();

  /**
   * Read from the intent extra in initData and filled with the phone and account name on submit.
   */
  UserModel user;

  @Override
  public CodeButton getCodeBtn() {
    return codeBtn;
  }

  /**
   * The extra key must match the one read in initData; the UserModel travels as a Parcelable.
   */
  public static Intent getCallIntent(Context context, UserModel userModel) {
    return new Intent(context, FromUserRegisterActivity.class).putExtra("user_model", userModel);
  }

  @Override
  protected int getResId() {
    return R.layout.from_user_register_activity;
  }

  @Override
  protected void initData() {
    getTitleBar().setCaptionText("新用户");

    smsCodePresenter.setView(this);
    // No null check follows, so this screen must be opened with the extra set, as getCallIntent
    // does.
    user = getIntent().getParcelableExtra("user_model");
    registerUsernameEd.setText(user.getShowName());

    // Moves the cursor to the end of the prefilled name; this is skipped when there is no name,
    // because length() needs a string.
    if (user.getShowName() != null) {
      registerUsernameEd.setSelection(user.getShowName().length());
    }


    fromUserRegisterPresenter.setView(this);
  }

  @Override
  protected void initThemeColor() {
    getTitleBar().initThemeColor(getThemeColor());

    codeBtn.initThemeColor(getThemeColor());
    registerBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));

    String str = getResources().getString(R.string.speech_verification);
    SpannableStringBuilder spannable = new SpannableStringBuilder(str);
    // Colours the last five characters of the resource text in the theme colour, so the string
    // must be at least five characters long or setSpan throws.
    spannable.setSpan(new ForegroundColorSpan(getThemeColor()), str.length() - 5, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    speechVerificationTv.setText(spannable);
  }

  @Override
  public ViewGroup getLocationRly() {
      return null;
  }

  @Override
  public EditText getPhoneEditText() {
    return telephoneNumberEd;
  }

  @OnClick(R.id.locationRly)
  public void onClickLocationRly() {
    // The order of these names matches the index stored in curLocation, so position 0 means the
    // first entry.
    final String[] strings = {"中国大陆", "香港", "澳门", "台湾"};
    ArrayList<String> options = new ArrayList<>();
    Collections.addAll(options, strings);

    OptionsPickerView optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int option1, int option2, int option3, View v) {
        //返回的分别是三个级别的选中位置
        if (curLocation != option1) {
          // Only a changed choice updates the label and the SMS presenter; picking the current
          // region again does nothing.
          curLocation = option1;
          locationTv.setText(strings[option1]);
          smsCodePresenter.setCurLocation(curLocation);
        }
      }
    })
        .setTitleBgColor(Color.WHITE)
        .setBgColor(Color.WHITE)
        .setSubmitColor(getThemeColor())
        .setCancelColor(getThemeColor())
        .setTextColorCenter(getThemeColor())
        .build();
    optionsPicker.setPicker(options);
    optionsPicker.show();
  }

  /**
   * Shared by the SMS and voice buttons. It stops with a toast if the phone field is empty, or if
   * the number fails the check for the current region after spaces are removed; for example, "12
   * 34" is validated as "1234".
   */
  private void getPermission(boolean isSpeech) {
    String inputTelephone = telephoneNumberEd.getText().toString();
    if (StringUtils.isEmpty(inputTelephone)) {
      ToastMaker.show(this, getResources().getString(R.string.register_telephone_null));
      return;
    }

    String telephone = inputTelephone.replace(" ", "");
    if (!StringUtils.checkMobilePhone(curLocation, telephone)) {
      ToastMaker.show(this, getResources().getString(R.string.register_telephone_errors));
      return;
    }

    // The voice request always opens the keyboard on the code field, while the SMS path opens it
    // only when send() returns true.
    if (isSpeech) {
      smsCodePresenter.sendSpeech();
      openInput(smsCodeEd);
    } else {
      if (smsCodePresenter.send()) {
        openInput(smsCodeEd);
      }
    }
  }

  @OnClick({R.id.codeBtn})
  public void onClickCodeButton() {
    getPermission(false);
  }

  @OnClick(R.id.speechVerificationTv)
  public void onClickSpeech() {
    getPermission(true);
  }

  @OnClick(R.id.registerBtn)
  public void onClickRegister() {
    String inputTelephoneNumber = telephoneNumberEd.getText().toString();
    String telephoneNumber = inputTelephoneNumber.replaceAll(" ", "");
    String pwd = registerPwdEd.getText().toString().replaceAll(" ", "");
    String username = registerUsernameEd.getText().toString();
    String smsCode = smsCodeEd.getText().toString();

    // Holds only the first failing check. For example, with an empty phone and an empty username,
    // just the empty-phone message is shown.
    String error = null;

    if (StringUtils.isEmpty(telephoneNumber)) {
      error = getResources().getString(R.string.register_telephone_null);
    } else if (!StringUtils.checkMobilePhone(curLocation, telephoneNumber)) {
      error = getResources().getString(R.string.register_telephone_errors);
    } else if (!smsCodePresenter.checkResult()) {
      error = getResources().getString(R.string.register_code_errors);
    } else if (!StringUtils.isEmpty(pwd) && !StringUtils.checkPassWord(pwd)) {   // 密码不为空判断一下密码的有效性
      error = getResources().getString(R.string.register_pwd_error);
    } else if (StringUtils.isEmpty(username)) {
      error = getResources().getString(R.string.register_username_null);
    }

    if (error != null) {
      ToastMaker.show(this, error);
      return;
    }

    // Mutates the model read from the intent, so register gets the passed-in user with these two
    // fields replaced.
    user.phone = telephoneNumber;
    user.accountName = username;

    fromUserRegisterPresenter.register(user, pwd);
  }

  @Override
  public EditText getVerificationCodeEditText() {
    return smsCodeEd;
  }

  @Override
  public int getSendType() {
    return 1;
  }

  @Override
  public ImageView getVerificationCodeStatusIv() {
    return verificationCodeStatusIv;
  }
}
