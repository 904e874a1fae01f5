/*
 * Registers a new account for a user who arrived with a qqInfoModel from the intent, checking the
 * phone number against the region picked in a four-entry picker and sending a verification code by
 * text or by voice. The phone and code fields are handed to smsCodePresenter through the
 * ISmsCodeView getters. curLocation is shared by the picker, the phone check and that presenter.
 * Registration goes through the QQSignUpPresenter only after every local check passes and
 * smsCodePresenter.checkResult() reports a matching code. Both presenters must receive this
 * activity via setView in initData before any click handler runs.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.sms.ISmsCodeView;
import com.torravel.health.other.sms.SmsCodePresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.system.presentation.QQSignUpPresenter;
import com.torravel.health.system.presentation.impl.QQSignUpPresenterImpl;
import com.torravel.health.system.view.behavior.IQQSignUpView;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.QQInfoModel;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

/**
 * QQ注册
 */

public class QQSignUpActivity extends BaseActivity implements IQQSignUpView,ISmsCodeView {
    /**
     * Read from the intent in initData. Its openId is one of the values sent when registering.
     */
    QQInfoModel qqInfoModel;
    @BindView(R.id.locationRly)
    ViewGroup locationRly;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.ed_smsNumber)
    EditText smsNumber;
    @BindView(R.id.codeBtn)
    CodeButton codeBtn;
    @BindView(R.id.phoneNumberEt)
    EditTextWithClear accountPhone;//手机号
    @BindView(R.id.registerPwdEt)
    EditTextWithClear accountPwd;//密码
    @BindView(R.id.speechVerificationTv)
    TextView speechVerificationTv;
    @BindView(R.id.verificationCodeStatusIv)
    ImageView verificationCodeStatusIv;
    /**
     * Both presenters are created with the activity and only get their view in initData. This one
     * sends text or voice codes and later reports whether the entered code matched.
     */
    SmsCodePresenter smsCodePresenter = new SmsCodePresenter();
    QQSignUpPresenter presenter = new QQSignUpPresenterImpl();
    /**
     * Index into the region list built in onClickLocationRly, from 0 (the first entry) to 3. The
     * same value is used by the phone format check and passed to smsCodePresenter.
     */
    int curLocation = 0;//中国地区信息
    /**
     * The extra key must match the one initData reads back with getParcelableExtra, or qqInfoModel
     * stays null and registration fails when it reads openId.
     */
    public static Intent getCallIntent(Context context, QQInfoModel qqInfoModel){
        return new Intent(context,QQSignUpActivity.class).putExtra("key_qq_info_model",qqInfoModel);
    }

    @Override
    protected int getResId() {
        return R.layout.qq_sign_up_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("快速注册");
        qqInfoModel = getIntent().getParcelableExtra("key_qq_info_model");
        smsCodePresenter.setView(this);
        presenter.setView(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        codeBtn.initThemeColor(getThemeColor());
        String speechStr = getResources().getString(R.string.speech_verification);
        SpannableStringBuilder style = new SpannableStringBuilder(speechStr);
        // Colours only the last five characters of the speech prompt with the theme colour. The
        // string resource must be at least five characters long, or the span start becomes
        // negative and setSpan throws.
        style.setSpan(new ForegroundColorSpan(getThemeColor()), speechStr.length() - 5, speechStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        speechVerificationTv.setText(style);
    }


    /**
     * The text message path calls getPermission(false). The voice prompt below calls it with true.
     */
    @OnClick(R.id.codeBtn)
    public void onClickCodeButton() {
        getPermission(false);
    }

    @OnClick(R.id.locationRly)
    public void onClickLocationRly() {
        // The order of this list fixes the index stored in curLocation. For example, picking the
        // second entry gives options1 = 1.
        final List<String> circleNames = Arrays.asList("中国大陆", "香港", "澳门", "台湾");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only a real change updates the label and the presenter, so confirming the same
                // region again leaves the sending state alone.
                if (curLocation != options1) {
                    curLocation = options1;
                    locationTv.setText(circleNames.get(options1));
                    smsCodePresenter.setCurLocation(curLocation);
                }
            }
        }).setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .setSelectOptions(curLocation)
                .build();
        optionsPickerView.setPicker(circleNames);
        optionsPickerView.show();
    }

    /**
     * Validates the phone field and then asks smsCodePresenter for a code. flag true requests a
     * voice call and false a text message. On any validation error it shows a toast and sends
     * nothing.
     */
    private void getPermission(final boolean flag) {
        final String phone = accountPhone.getText().toString();
        String error = null;
        if (StringUtils.isEmpty(phone)) {
            error = getResources().getString(R.string.register_telephone_null);//手机号不能为空
        } else if (!StringUtils.checkMobilePhone(curLocation, phone.replace(" ", ""))) {
            error = getResources().getString(R.string.register_telephone_errors);//手机号不对
        }
        if (error != null) {
            ToastMaker.show(this, error);
            return;
        }
        // Voice requests always open the keyboard on the code field. Text requests do so only when
        // send() returns true.
        if (flag) {
            smsCodePresenter.sendSpeech();//播放语音
            openInput(smsNumber);
        } else {
            //不是播放语音
            if (smsCodePresenter.send())
                openInput(smsNumber);
        }
    }

    @OnClick(R.id.speechVerificationTv)
    public void onClickSpeech() {
        getPermission(true);
    }

    @Override
    public EditText getPhoneEditText() {
        return accountPhone;
    }

    @Override
    public EditText getVerificationCodeEditText() {
        return smsNumber;
    }

    @Override
    public ViewGroup getLocationRly() {
        return null;
    }

    @Override
    public CodeButton getCodeBtn() {
        return codeBtn;
    }

    @Override
    public ImageView getVerificationCodeStatusIv() {
        return verificationCodeStatusIv;
    }

    @Override
    public int getSendType() {
        return 1;
    }


    /**
     * Checks run in a fixed order: empty phone, phone format, empty code, then whether
     * smsCodePresenter confirmed the code. Only the first failure is shown as a toast. The
     * password has spaces removed and gets no check of its own.
     */
    @OnClick(R.id.bt_register)
    public void onRegisterClick(){
        String error = null;
        String phone = accountPhone.getText().toString().replaceAll(" " , "");
        String smsNumberStr = smsNumber.getText().toString();
        String pwd = accountPwd.getText().toString().replaceAll(" " , "");
        if (StringUtils.isEmpty(phone))
            error = getResources().getString(R.string.register_telephone_null);//手机号不能为空
        else if (!StringUtils.checkMobilePhone(curLocation, phone)) {
            error  = getResources().getString(R.string.register_telephone_errors);//手机号不对
        } else if (StringUtils.isEmpty(smsNumberStr))
            error = getResources().getString(R.string.register_code_null);//验证码不能为空
        else if (!smsCodePresenter.checkResult()) {
            error = getResources().getString(R.string.register_code_errors);
        }

        if (error != null) {
            ToastMaker.show(this, error);
            return;
        }
        // Sends the stripped phone and password, the code text, the openId from the intent model
        // and the serverId of CurUser's master user.
        presenter.qqSignUp(phone,pwd,qqInfoModel.openId,smsNumberStr, CurUser.getMasterUser().serverId);
    }

}
