/*
 * Registration screen that collects a phone number, an SMS or voice verification code and a
 * password, validates them, and passes the phone and password on to RegisterActivity; it also
 * offers QQ and WeChat sign-up. initData finds the views and attaches this activity to
 * smsCodePresenter and mLoginPresenter, which reach back through the ISmsCodeView and ILoginView
 * methods. Click handlers wired by the binding class then drive each flow. Code sending and
 * third-party sign-up first go through AddressStore.checkRegisterStatus, with a
 * StopRegisterCheckSubscriber that is handed the follow-up step as a callback. The region index
 * curLocation and the agreement flag isChecked are shared state read by several handlers.
 */
package com.torravel.health.user.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.measure.view.activity.Html5Activity;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.sms.CodeButton;
import com.torravel.health.other.sms.ISmsCodeView;
import com.torravel.health.other.sms.SmsCodePresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.edittext.EditTextWithClear;
import com.torravel.health.other.widget.qqauthorised.QQAuthorised;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;
import com.torravel.health.user.presentation.LoginPresenter;
import com.torravel.health.user.presentation.impl.LoginPresenterImpl;
import com.torravel.health.user.presentation.impl.StopRegisterCheckSubscriber;
import com.torravel.health.user.store.AddressStore;
import com.torravel.health.user.view.behavior.ILoginView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import com.bigkoo.pickerview.view.OptionsPickerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.Collections;

public class UserRegisterActivity extends NotNeedLoginActivity implements ISmsCodeView, ILoginView
{
    /**
     * Plain references with no annotations; findViewById fills them in initData, and they stay
     * null until then.
     */
    EditTextWithClear phoneEt;
    EditText verificationCodeEt;
    EditText passWordEt;

    Button nextBtn;
    TextView speechVerificationTv;

    TextView protocolTv;
    TextView privicyTv;
    ImageView verificationCodeStatusIv;
    ImageButton qqRegisterBtn;
    ImageButton weixinRegisterBtn;
    ImageButton weiboRegisterBtn;
    TextView countryNumber;
    LinearLayout agree;
    LinearLayout agreeLl;
    CodeButton codeBtn;


    /**
     * Both presenters are created with the activity but only get this activity as their view in
     * initData, before any click handler can call them.
     */
    SpHelper spHelper = SpHelper.getInstance();
    SmsCodePresenter smsCodePresenter = new SmsCodePresenter();
    LoginPresenter mLoginPresenter = new LoginPresenterImpl();
    /**
     * This receiver is registered in initData and unregistered in onDestroy on the same
     * LocalBroadcastManager. Keep the two calls paired so the activity is not still referenced after it
     * is destroyed.
     */
    BroadcastReceiver weixinLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra key is the same one onNewIntent reads, so both routes hand the same kind
            // of model to loginWeiXinBind.
            WeixinInfoModel weixinInfoModel = intent.getParcelableExtra("key_weixin_info_model");
            mLoginPresenter.loginWeiXinBind(weixinInfoModel);
        }
    };
    /**
     * Index into the four region arrays in onClickLocationRly, starting at 0 (the +86 entry); it
     * is passed to StringUtils.checkMobilePhone and copied into smsCodePresenter whenever it
     * changes.
     */
    int curLocation = 0;
    RxPermissions rxPermissions;

    @Override
    protected int getResId() {
        return R.layout.register_tian_activity;
    }

    @Override
    public void loginSuccess() {

    }

    @Override
    protected void initData() {
        countryNumber = findViewById(R.id.countryNumber);
        phoneEt = findViewById(R.id.phoneEt);
        verificationCodeEt = findViewById(R.id.verificationCodeEt);
        passWordEt = findViewById(R.id.passWordEt);
        verificationCodeStatusIv = findViewById(R.id.verificationCodeStatusIv);
        speechVerificationTv = findViewById(R.id.speechVerificationTv);
        qqRegisterBtn = findViewById(R.id.qqRegisterBtn);
        weixinRegisterBtn = findViewById(R.id.weixinRegisterBtn);
        weiboRegisterBtn = findViewById(R.id.weiboRegisterBtn);
        nextBtn = findViewById(R.id.nextBtn);
        codeBtn = findViewById(R.id.codeBtn);
        agree = findViewById(R.id.agree);
        protocolTv = findViewById(R.id.tv_user_protocol);
        privicyTv = findViewById(R.id.tv_privacy_policy);
        agreeLl = findViewById(R.id.agreeLl);


        getTitleBar().setCaptionText("注册");

        // The back button gets the close drawable here, and initThemeColor sets it again after
        // applying the theme.
        getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);
        // The presenters are attached before the receiver is registered and before QQ
        // authorisation may start below, since both of those end in mLoginPresenter calls.
        smsCodePresenter.setView(this);
        mLoginPresenter.setView(this);

        rxPermissions = RxPermissions.getInstance(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(weixinLoginReceiver, new IntentFilter("action_weixin_login"));

        // When started with key_other_login set to true, a one-button dialog shows the text passed
        // in key_other_login_message.
        if (getIntent().getBooleanExtra("key_other_login", false)) {
            new MessageDialog.Builder().setMessage(getIntent().getStringExtra("key_other_login_message"))
                    .setContext(this).setButtonTexts(new String[]{"确定"}).build().show();
        }

        // An openid extra starts QQ authorisation at once, but only while the user is not logged
        // in.
        if ((getIntent().getStringExtra("openid") != null) && !spHelper.hasLogin()) {
            authorised();
        }
    }

    @Override
    protected void initThemeColor() {
        // Uses codeBtn, protocolTv, nextBtn and speechVerificationTv, which initData assigns, so
        // this method has to run after initData or these calls meet null fields.
        getTitleBar().initThemeColor(getThemeColor());
        getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);
        codeBtn.initThemeColor(getThemeColor());
        protocolTv.setTextColor(getThemeColor());
        nextBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        String speechVerification = getResources().getString(R.string.speech_verification);

        // Highlight the last five characters in the theme color
        SpannableStringBuilder builder = new SpannableStringBuilder(speechVerification);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getThemeColor());
        // The string resource must be at least five characters long: for a 12-character string the
        // span covers indexes 7 to 12, while a shorter one would give a negative start.
        builder.setSpan(redSpan, speechVerification.length() - 5, speechVerification.length(), 18);
        speechVerificationTv.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached from initData when an openid extra is present, and from the QQ button after the
     * register-status check; the result goes to mLoginPresenter.loginQQOrBind.
     */
    private void authorised() {
        new QQAuthorised(this).setListener(new QQAuthorised.QQAuthorisedListener() {
            @Override
            public void authorised(String[] openIdTokenTime) {
                QQInfoModel qqInfoModel = new QQInfoModel();
                // The array is read by position (0 open id, 1 token, 2 expiry time), so it must
                // hold at least three entries.
                qqInfoModel.openId = openIdTokenTime[0];
                qqInfoModel.token = openIdTokenTime[1];
                qqInfoModel.overTime = openIdTokenTime[2];
                mLoginPresenter.loginQQOrBind(qqInfoModel);
            }
        });
    }

    /**
     * Shared by the SMS button (false) and the voice-code link (true): it rejects an empty or
     * invalid number with a toast, then runs the register-status check before asking
     * smsCodePresenter to send.
     */
    private void getPermission(boolean isSpeech) {
        String phone = phoneEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastMaker.show(getCtx(), getResources().getString(R.string.register_telephone_null));
            return;
        }
        // Spaces are removed only for the format check below; send and sendSpeech take no phone
        // argument.
        phone = phone.replace(" ", "");
        phone = phone.trim();
        if (!StringUtils.checkMobilePhone(curLocation, phone)) {
            ToastMaker.show(getCtx(), getResources().getString(R.string.register_telephone_errors));
            return;
        }
        AddressStore.INSTANCE.checkRegisterStatus().
                subscribe(new StopRegisterCheckSubscriber(this, () -> {
                    if (isSpeech) {
                        smsCodePresenter.sendSpeech();
                        openInput(verificationCodeEt);
                    } else {
                        // Unlike the voice branch, the keyboard opens on the code field only when
                        // send returns true.
                        if (smsCodePresenter.send())
                            openInput(verificationCodeEt);
                    }
                    return null;
                }));
    }

    /**
     * These ISmsCodeView getters give smsCodePresenter the code button, the phone and code fields,
     * the status icon and a fixed send type of 1.
     */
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
        return verificationCodeEt;
    }

    @Override
    public ImageView getVerificationCodeStatusIv() {
        return verificationCodeStatusIv;
    }

    @Override
    public int getSendType() {
        return 1;
    }

    @Override
    public ViewGroup getLocationRly() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weixinLoginReceiver);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the extra is absent the value is -1, so only an explicit type reaches the branch
        // below.
        int loginType = intent.getIntExtra("key_login_type", -1);
        // 2: WeChat login
        if (loginType == 2) {
            WeixinInfoModel weixinInfoModel = intent.getParcelableExtra("key_weixin_info_model");

            mLoginPresenter.loginWeiXinBind(weixinInfoModel);
        }
    }

    /**
     * Starts false; onClickAgree flips it. It gates QQ and WeChat sign-up and the next button, but
     * not sending a code.
     */
    boolean isChecked = false;

    @OnClick(R.id.codeBtn)
    public void onClickCodeButton() {getPermission(false);}

    @OnClick(R.id.qqRegisterBtn)
    public void onClickQQqRegisterBtn() {
        // The checks run in this order: QQ client installed, agreement ticked, then the
        // register-status check before authorised starts.
        if (!ShareHelper.isValidQQ(this)) {
            ToastMaker.show(this, "您还没有安装QQ客户端哦!");
            return;
        }

        if (!isChecked) {
            ToastMaker.show(this, "请勾选协议");
            return;
        }

        AddressStore.INSTANCE.checkRegisterStatus().
                subscribe(new StopRegisterCheckSubscriber(UserRegisterActivity.this, () -> {
                    authorised();
                    return null;
                }));
    }

    @OnClick(R.id.weixinRegisterBtn)
    public void onClickWeixinRegisterBtn() {
        // Checks that WeChat is installed, then that its API is supported, then that the agreement
        // is ticked; the first check that fails shows a toast and stops.
        final IWXAPI wxApi = BaseApplication.getAppContext().getWxApi();
        if (!wxApi.isWXAppInstalled()) {
            ToastMaker.show(UserRegisterActivity.this, "您还没有安装微信客户端");
            return;
        }
        if (!wxApi.isWXAppSupportAPI()) {
            ToastMaker.show(UserRegisterActivity.this, "您微信客户端的版本太低了，不支持登录");
            return;
        }

        if (!isChecked) {
            ToastMaker.show(UserRegisterActivity.this, "请勾选协议");
            return;
        }
        AddressStore.INSTANCE.checkRegisterStatus().
                subscribe(new StopRegisterCheckSubscriber(UserRegisterActivity.this, () -> {
                    SendAuth.Req req = new SendAuth.Req();
                    // The request has a fixed scope and state, and sendReq returns nothing used
                    // here; in this class a WeixinInfoModel arrives only through
                    // weixinLoginReceiver or onNewIntent.
                    req.scope = "snsapi_userinfo";
                    req.state = "sample_wx_login";
                    wxApi.sendReq(req);
                    return null;
                }));
    }

    @OnClick(R.id.weiboRegisterBtn)
    public void onClickWeiboRegisterBtn() {

    }

    @OnClick(R.id.countryNumber)
    public void onClickLocationRly() {
        // cities and countyNumbers are parallel arrays: picker index 2 selects 澳门 and shows +853.
        String[] cities = new String[]{"中国大陆", "香港", "澳门", "台湾"};
        final String[] countyNumbers = new String[]{"+86", "+852", "+853", "+886"};

        ArrayList<String> options1Items = new ArrayList<>();
        Collections.addAll(options1Items, cities);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(UserRegisterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the current region again changes nothing. A new index updates
                // curLocation, the shown prefix and smsCodePresenter together, so phone checks and
                // code sending use the same region.
                if (curLocation != options1) {
                    curLocation = options1;
                    countryNumber.setText(countyNumbers[options1]);
                    smsCodePresenter.setCurLocation(curLocation);
                }
            }
        }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .setDividerColor(getThemeColor())
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    @OnClick(R.id.speechVerificationTv)
    public void onClickSpeech() {
        getPermission(true);
    }


    @OnClick(R.id.tv_user_protocol)
    public void onClickProtocol() {
        startActivity(ProtocolActivity.getCallIntent(UserRegisterActivity.this));
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onClickPrivicy() {
        startActivity(Html5Activity.Companion.getCallIntent(UserRegisterActivity.this));
    }

    @OnClick(R.id.nextBtn)
    public void onClickNextBtn() {
        // Checks run in this fixed order, and the first failure shows a toast and returns: phone
        // present, code present, code accepted by smsCodePresenter, phone format, password format,
        // agreement ticked.
        String phone = phoneEt.getText().toString();
        String password = passWordEt.getText().toString();
        String code = verificationCodeEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastMaker.show(UserRegisterActivity.this, getResources().getString(R.string.register_telephone_null));
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastMaker.show(UserRegisterActivity.this, getResources().getString(R.string.register_code_null));
            return;
        }

        // The code result is checked before the phone format, so a wrong code is reported even
        // when the number is also malformed.
        if (!smsCodePresenter.checkResult()) {
            ToastMaker.show(UserRegisterActivity.this, getResources().getString(R.string.register_code_errors));
            return;
        }

        phone = phone.replace(" ", "");
        if (!StringUtils.checkMobilePhone(curLocation, phone)) {
            ToastMaker.show(UserRegisterActivity.this, getResources().getString(R.string.register_telephone_errors));
            return;
        }

        if (!StringUtils.checkPassWord(password)) {
            ToastMaker.show(UserRegisterActivity.this, "输入的密码格式不对");
            return;
        }

        if (!isChecked) {
            ToastMaker.show(UserRegisterActivity.this, "请勾选协议");
            return;
        }

        // RegisterActivity receives an empty first argument, the phone with spaces removed, and
        // the password as typed.
        startActivity(RegisterActivity.getCallIntent(UserRegisterActivity.this, "", phone, password));
    }

    @OnClick(R.id.agree)
    public void onClickAgree() {
        // Each tap flips the flag and swaps agreeLl's background to match, so the shown state
        // follows isChecked as long as nothing else writes either one.
        isChecked = !isChecked;
        if (isChecked) {
            agreeLl.setBackground(getResources().getDrawable(R.drawable.new_login_gdpr_bg_checked));
        } else {
            agreeLl.setBackground(getResources().getDrawable(R.drawable.new_login_gdpr_bg_unchecked));
        }
    }
}
