/*
 * Lets a user sign in with account and password, WeChat or QQ, and opens registration, password
 * reset and the policy pages. Every sign-in path goes to a LoginPresenter, which reports back
 * through loginSuccess, and that call replaces the whole task with the main screen. The isChecked
 * flag is flipped by the agreement row and must be true before the password, WeChat or QQ paths
 * will start. initData also reads intent extras: it can clear upgrade state and log in with a
 * returned session key, show a message about a login elsewhere, or start QQ authorization when an
 * openid is passed.
 */
package com.torravel.health.user.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.view.activity.Html5Activity;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.qqauthorised.QQAuthorised;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;
import com.torravel.health.user.presentation.LoginPresenter;
import com.torravel.health.user.presentation.impl.LoginPresenterImpl;
import com.torravel.health.user.presentation.impl.StopRegisterCheckSubscriber;
import com.torravel.health.user.store.AddressStore;
import com.torravel.health.user.view.behavior.ILoginView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class LoginActivity extends NotNeedLoginActivity implements ILoginView {
    @BindView(R.id.usernameEt)
    EditText mUsernameEt;
    @BindView(R.id.codeEt)
    EditText mPasswordEt;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.bgImageView)
    ImageView bgImageView;
    @BindView(R.id.toRegister)
    TextView toRegister;
    @BindView(R.id.agree)
    LinearLayout agree;

    @BindView(R.id.tv_privacy_policy)
    TextView privicyTv;
    @BindView(R.id.tv_user_protocol)
    TextView protocolTv;
    @BindView(R.id.agreeLl)
    LinearLayout agreeLl;



    int resId;
    SpHelper spHelper = SpHelper.getInstance();
    LoginPresenter mLoginPresenter = new LoginPresenterImpl();
    /**
     * Starts false each time the screen is created, so the agreement must be ticked again on every
     * launch. Only the three login paths read it.
     */
    boolean isChecked = false;

    /**
     * Registered in initData for the local action "action_weixin_login" and unregistered in
     * onDestroy, so it only delivers while this screen exists. The WeixinInfoModel extra goes to
     * the presenter unchanged.
     */
    BroadcastReceiver weixinLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            WeixinInfoModel weixinInfoModel = intent.getParcelableExtra("key_weixin_info_model");
            mLoginPresenter.loginWeiXinBind(weixinInfoModel);
        }
    };

    /**
     * Only attaches a listener to a new QQAuthorised instance. The callback reads params as open
     * id, token and expiry, so the array needs at least three entries; a shorter one throws
     * ArrayIndexOutOfBoundsException before the presenter is called.
     */
    private void authorised() {

        QQAuthorised qqAuthorised = new QQAuthorised(this);
        qqAuthorised.setListener(new QQAuthorised.QQAuthorisedListener() {
            @Override
            public void authorised(String[] params) {
                QQInfoModel qqInfoModel = new QQInfoModel();
                qqInfoModel.openId = params[0];
                qqInfoModel.token = params[1];
                qqInfoModel.overTime = params[2];
                mLoginPresenter.loginQQOrBind(qqInfoModel);
            }
        });

    }

    @OnClick(R.id.tv_user_protocol)
    public void onClickProtocol() {
        startActivity(ProtocolActivity.getCallIntent(this));
    }
    @OnClick(R.id.tv_privacy_policy)
    public void onClickPrivicy() {
        startActivity(Html5Activity.Companion.getCallIntent(this));
    }

    @OnClick(R.id.agree)
    public void onClickAgree() {
        // Each tap flips the state, and the background drawable is swapped to match so the row
        // shows whether login is allowed.
        isChecked = !isChecked;
        if (isChecked) {
            agreeLl.setBackground(this.getResources().getDrawable(R.drawable.new_login_gdpr_bg_checked));
        } else {
            agreeLl.setBackground(this.getResources().getDrawable(R.drawable.new_login_gdpr_bg_unchecked));
        }
    }


    public static Intent getCallIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Hides the keyboard, then checks the account, the password and the agreement in that order.
     * The first failure shows its toast and stops, so with both fields empty only the account
     * prompt appears.
     */
    private void login() {
        // Without a focused view there is no window token to hide the keyboard from, so this step
        // is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (TextUtils.isEmpty(mUsernameEt.getText())) {
            ToastMaker.show(this, "请先输入账号");
            return;
        }
        if (TextUtils.isEmpty(mPasswordEt.getText())) {
            ToastMaker.show(this, "请先输入密码");
            return;
        }
        if (!isChecked) {

            ToastMaker.show(this, "请勾选协议");
            return;
        }

        // The text is sent as typed, without trimming, so a field holding only spaces passes the
        // emptiness checks above.
        mLoginPresenter.login(mUsernameEt.getText().toString(), mPasswordEt.getText().toString());

    }

    @Override
    protected int getResId() {
        return R.layout.login_tian_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);
        // The view is attached before the session-key login below can start, so that call has a
        // view to report to.
        mLoginPresenter.setView(this);
        boolean needClearUpgradeData = getIntent().getBooleanExtra("key_need_clear_upgrade_data", false);
        if (needClearUpgradeData) {
            // apply writes these edits asynchronously. The current APP_VERSION is stored under
            // version_code and the new_version entry is dropped.
            SharedPreferences.Editor editor = spHelper.getPersistentEditor();
            editor.putString("version_code", Api.APP_VERSION);
            editor.remove("new_version");
            editor.apply();

            // The single-argument login starts only when clearUpgradeData returns a session key,
            // without waiting for the form.
            String sessionKey = ((BaseApplication)getApplication()).clearUpgradeData();
            if (sessionKey != null) {
                mLoginPresenter.login(sessionKey);
            }
        }
        resId = getIntent().getIntExtra("key_image_view", 0);
        // A stored username fills the account field. A null or empty value leaves the field as the
        // layout set it.
        String username = spHelper.getString("username", null, true);
        if (StringUtils.isNotEmpty(username)) {
            mUsernameEt.setText(username);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(weixinLoginReceiver, new IntentFilter("action_weixin_login"));
        boolean isOtherLogin = getIntent().getBooleanExtra("key_other_login", false);
        if (isOtherLogin) {
            // Shows the text from key_other_login_message in a dialog with a single confirm
            // button.
            new MessageDialog.Builder().setMessage(getIntent().getStringExtra("key_other_login_message"))
                    .setContext(this)
                    .setButtonTexts(new String[]{"确定"})
                    .build()
                    .show();

        }

        // QQ authorization starts here only when an openid extra is present and no user is already
        // logged in.
        if (getIntent().getStringExtra("openid") != null && !spHelper.hasLogin()) {
            authorised();
        }
    }

    @Override
    protected void initThemeColor() {
        loginBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));

        // colour the last five characters of the register hint with the theme colour
        String ordinalValue = toRegister.getText().toString();
        SpannableStringBuilder colorfulStore = new SpannableStringBuilder(ordinalValue);
        // For a hint of length 12 the span covers indexes 7 to 12. The text must hold at least
        // five characters, or the negative start index makes setSpan throw.
        // SPAN_INCLUSIVE_INCLUSIVE also colours text inserted at either edge.
        colorfulStore.setSpan(new ForegroundColorSpan(getThemeColor()),
                ordinalValue.length() - 5, ordinalValue.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        toRegister.setText(colorfulStore);
    }

    @Override
    public void loginSuccess() {
        Intent intent = MainActivity.getCallIntent(this, true);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // main screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Called right after finish, so the exit uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //微信登录
    @OnClick(R.id.weixin_login)
    public void onClickWeiXinLogin() {
        // The checks run in this order: client installed, API supported, agreement ticked. A
        // missing or outdated client is therefore reported before the agreement prompt.
        IWXAPI wxApi = BaseApplication.getAppContext().getWxApi();
        if (!wxApi.isWXAppInstalled()) {
            ToastMaker.show(this, "您还没有安装微信客户端");
            return;
        }
        if (!wxApi.isWXAppSupportAPI()) {
            ToastMaker.show(this, "您微信客户端的版本太低了，不支持登录");
            return;
        }

        if (!isChecked) {
            ToastMaker.show(this, "请勾选协议");
            return;
        }


        // This method does not wait for a reply. Both weixinLoginReceiver and onNewIntent with
        // login type 2 pass a WeixinInfoModel to loginWeiXinBind.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "qinniu_wx_login";
        wxApi.sendReq(req);
    }

    //qq登录
    @OnClick(R.id.qq_login)
    public void onClickQqLogin() {
        // Follows the same order as the WeChat path: the client check first, then the agreement,
        // then authorised().
        if (!ShareHelper.isValidQQ(this)) {
            ToastMaker.show(this, "您还没有安装QQ客户端哦!");
            return;
        }
        if (!isChecked) {

            ToastMaker.show(this, "请勾选协议");
            return;
        }
        authorised();

    }

    //新浪微博登录
    @OnClick(R.id.weibo_login)
    public void onClickWeiboLogin() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(weixinLoginReceiver);
    }

    @OnClick(R.id.forgotPwdTv)
    public void onForgotPwdClick() {
        // The current account text, which may be empty, is passed on so the reset screen can start
        // with it.
        String username = mUsernameEt.getText().toString();
        Log.d("hk","saaa");
        startActivity(ForgetPwdActivity.getCallIntent(this, username));
    }

    @OnClick(R.id.loginBtn)
    public void onLoginBtnClick() {
        login();
    }

    @OnClick(R.id.toRegister)
    public void onToRegisterClick() {
        // Registration opens only through the callback given to StopRegisterCheckSubscriber, and
        // that subscriber decides whether it runs. The lambda returns null because the callback
        // must produce a value.
        AddressStore.INSTANCE.checkRegisterStatus()
                .subscribe(new StopRegisterCheckSubscriber( this, () -> {
                    navigate(new Intent(this, UserRegisterActivity.class));
                    return null;
                }));
    }

    public static Intent getCallIntent(Context context, int resId) {
        return new Intent(context, LoginActivity.class).putExtra("key_image_view", resId);
    }

    /**
     * Works like the resId overload but also sets key_need_clear_upgrade_data, so initData clears
     * the upgrade state and tries the session-key login.
     */
    public static Intent getCallIntentNeedUpgrade(Context context, int resId) {
        return new Intent(context, LoginActivity.class).putExtra("key_need_clear_upgrade_data", true)
                .putExtra("key_image_view", resId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing type reads as -1. Only type 2 is acted on, and it makes the same presenter
        // call as the broadcast receiver.
        int type = intent.getIntExtra("key_login_type", -1);
        if (type == 2) {
            WeixinInfoModel weixinInfoModel = intent.getParcelableExtra("key_weixin_info_model");
            mLoginPresenter.loginWeiXinBind(weixinInfoModel);
        }
    }
}
