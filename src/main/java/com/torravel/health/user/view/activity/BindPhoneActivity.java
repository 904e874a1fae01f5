/*
 * Screen where the user enters a phone number and a verification code, sent by SMS or by voice, to
 * bind that number, then hands the number back to the caller as the activity result. Clicks arrive
 * through the ButterKnife-bound handlers. SmsCodePresenter reads the phone, code and region views
 * through the ISmsCodeView getters and sends or checks codes, while QQLoginPresenter receives the
 * number once the form passes its checks. The region index curLocation is shared between the
 * picker, the phone-number check and the SMS presenter, so all three use the same region rules.
 * Both presenters get setView in initData, which runs before any click handler can use them.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.torravel.health.airhealth.view.activity.WebActivity;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.sms.ISmsCodeView;
import com.torravel.health.other.sms.SmsCodePresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.presentation.QQLoginPresenter;
import com.torravel.health.user.presentation.impl.QQLoginPresenterImpl;
import com.torravel.health.user.view.behavior.IQQLoginView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.Collections;

public class BindPhoneActivity extends BaseActivity implements IQQLoginView, ISmsCodeView {
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.speechVerificationTv)
    TextView speechVerificationTv;
    @BindView(R.id.accountEt)
    EditTextWithClear accountEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.codeStatusIv)
    ImageView codeStatusIv;
    @BindView(R.id.codeButton)
    CodeButton codeButton;
    @BindView(R.id.locationRly)
    ViewGroup locationRly;
    @BindView(R.id.realNameTv)
    TextView realNameTv;
    public static Intent getCallIntent(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }

    /** The name MeasureFragment calls this factory by. */
    public static Intent createIntent(Context context) {
        return getCallIntent(context);
    }

    /**
     * Builds the same intent as the plain factory but also carries the QQ account data under
     * "key_qq_info_model" and a login type of 0.
     */
    public static Intent getCallIntent(Context context, QQInfoModel qqInfoModel) {
        return new Intent(context, BindPhoneActivity.class).putExtra("key_qq_info_model", qqInfoModel)
                .putExtra("key_login_type", 0);
    }

    QQLoginPresenter qqLoginPresenter = new QQLoginPresenterImpl();


    @BindView(R.id.bindBtn)
    Button bindBtn;
    SmsCodePresenter smsCodePresenter = new SmsCodePresenter();

    /**
     * Index into the four-entry region list that the picker shows. It starts at 0, the first
     * entry, until the user picks another region.
     */
    int curLocation = 0;

    @Override
    protected int getResId() {
        return R.layout.bind_phone_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("绑定手机");
        qqLoginPresenter.setView(this);

        smsCodePresenter.setView(this);

    }

    @Override
    protected void initThemeColor() {
        codeButton.initThemeColor(getThemeColor());
        bindBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        String speech = getResources().getString(R.string.speech_verification);
        SpannableStringBuilder speechBuilder = new SpannableStringBuilder(speech);
        // Colors the last five characters of the speech prompt with the theme color. For a
        // 30-character string the span covers indexes 25 to 29. INCLUSIVE_INCLUSIVE lets text
        // inserted at either edge take the color too.
        speechBuilder.setSpan(new ForegroundColorSpan(getThemeColor()), speech.length() - 5, speech.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        speechVerificationTv.setText(speechBuilder);
        String realName = getResources().getString(R.string.real_name_system_tip);
        SpannableStringBuilder realNameBuilder = new SpannableStringBuilder(realName);
        // Colors characters 2 through 19 of the real-name tip; the end index 20 is exclusive.
        realNameBuilder.setSpan(new ForegroundColorSpan(getThemeColor()), 2, 20,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        realNameTv.setText(realNameBuilder);

    }

    @OnClick(R.id.bindBtn)
    public void bandLogin() {

        String phone = accountEt.getText().toString();
        String code = codeEt.getText().toString().trim();

        // Checks run in this order: empty number, empty code, then the presenter's own check of
        // the entered code. The first failure shows its toast and returns, so the bind request is
        // made only when all three pass.
        if (StringUtils.isEmpty(phone)) {
            ToastMaker.show(this, getResources().getString(R.string.register_telephone_null));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastMaker.show(this, getResources().getString(R.string.register_code_null));
            return;
        }

        if (!smsCodePresenter.checkResult()) {
            ToastMaker.show(this, getResources().getString(R.string.register_code_errors));
            return;
        }
        qqLoginPresenter.BindAccount(phone);
    }

    /**
     * Reports the bound number to whoever started this screen: the caller receives RESULT_OK with
     * the number under "phone" in onActivityResult, and this screen then closes.
     */
    @Override
    public void BindAccount(String phone) {
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * These getters give SmsCodePresenter access to this screen's views, since setView hands it
     * only the view interface.
     */
    @Override
    public CodeButton getCodeBtn() {
        return codeButton;
    }

    @Override
    public EditText getPhoneEditText() {
        return accountEt;
    }

    @Override
    public EditText getVerificationCodeEditText() {
        return codeEt;
    }

    @Override
    public ImageView getVerificationCodeStatusIv() {
        return codeStatusIv;
    }

    @Override
    public ViewGroup getLocationRly() {
        return locationRly;
    }

    @Override
    public int getSendType() {
        // Fixed send type reported to the presenter through ISmsCodeView.
        return 1;
    }

    @OnClick(R.id.locationRly)
    public void onClickLocationRly() {
        //地址选择器
        final String[] strings = {"中国大陆", "香港", "澳门", "台湾"};
        // The list is filled in the same order as strings, so the index the picker returns also
        // selects the matching name in strings.
        ArrayList list = new ArrayList();
        Collections.addAll(list, strings);
        OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // Picking the region that is already selected does nothing, so the label and the
                // presenter change only on a real change. For example, moving from index 0 to 2
                // sets the label to the third name and passes 2 to the presenter.
                if (curLocation != options1) {
                    //返回的分别是三个级别的选中位置
                    curLocation = options1;
                    locationTv.setText(strings[curLocation]);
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
        pvOptions.setPicker(list);
        pvOptions.show();

    }

    /**
     * The speech prompt and the code button share getPermission and differ only in the flag. The
     * speech prompt asks for a voice code.
     */
    @OnClick(R.id.speechVerificationTv)
    public void onClickSpeech() {
        getPermission(true);
    }

    /**
     * Asks for an SMS code; the keyboard then opens only if the presenter reports that sending
     * started.
     */
    @OnClick(R.id.codeButton)
    public void onClickCodeButton() {
        getPermission(false);
    }
    @OnClick(R.id.realNameTv)
    public void onClickRealNameTv(){
        startActivity(WebActivity.getCallIntent(this,"","http://www.cac.gov.cn/2016-06/28/m_1119122192.htm"));
    }
    /**
     * isSpeech true asks for a voice code and false for an SMS code. Both need a non-empty number
     * that, with spaces removed, passes the check for curLocation. For voice the keyboard opens on
     * the code field right away; for SMS it opens only when send returns true.
     */
    private void getPermission(boolean isSpeech) {
        String phone = accountEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastMaker.show(this, getResources().getString(R.string.register_telephone_null));
            return;
        }
        // The format check sees the number without spaces, so "138 0000 0000" is tested as
        // "13800000000".
        phone = phone.replace(" ", "");
        if (!StringUtils.checkMobilePhone(curLocation, phone)) {
            ToastMaker.show(this, getResources().getString(R.string.register_telephone_errors));
            return;
        }
        if (isSpeech) {
            smsCodePresenter.sendSpeech();
            openInput(codeEt);
        } else {
            boolean sendStarted = smsCodePresenter.send();
            if (sendStarted)
                openInput(codeEt);
        }
    }

    @Override
    protected void onDestroy() {
        // Destruction is passed on to the SMS presenter after the base class has run its own
        // onDestroy.
        super.onDestroy();
        smsCodePresenter.onDestroy();
    }
}
