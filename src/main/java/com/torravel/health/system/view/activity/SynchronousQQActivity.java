/*
 * Shows the account bound to the current user and offers manual sync, an auto-sync switch,
 * unbinding and opening an external health page. The user and qqInfoModel come from the intent
 * built by getCallIntent and are read in initData, while onResume refreshes the bound-name area
 * each time the screen returns. All network work goes through SynchronousQQPresenter. The
 * focusable flag and the button's enabled state together stop the external page from being
 * launched twice until the screen resumes or the launch fails.
 */
package com.torravel.health.system.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.system.presentation.SynchronousQQPresenter;
import com.torravel.health.system.presentation.impl.SynchronousQQPresenterImpl;
import com.torravel.health.system.view.behavior.ISynchronousQQView;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.BindPhoneActivity;

/**
 * 同步至QQ
 */
public class SynchronousQQActivity extends BaseActivity implements ISynchronousQQView {
    /**
     * Intent extra key for the UserModel. The same key must be used by getCallIntent and initData.
     */
    public static String KEY_NAME = "cur_user";
    @BindView(R.id.bindLy)
    FrameLayout bindLy;
    @BindView(R.id.QQNameTv)
    TextView QQNameTv;
    @BindView(R.id.unBindTv)
    TextView unBindTv;
    @BindView(R.id.synBtn)
    Button synBtn;
    @BindView(R.id.autoSyncSwitchBtn)
    SwitchButton autoSyncSwitchBtn;
    @BindView(R.id.checkQQHleathBtn)
    Button checkQQHleathBtn;

    /**
     * Guard against launching the external view more than once. It is cleared on launch and reset
     * in onResume or when no app can handle the intent.
     */
    boolean focusable = true;
    UserModel user;
    QQInfoModel qqInfoModel;

    SynchronousQQPresenter synchronousQQPresenter = new SynchronousQQPresenterImpl();
    SpHelper spHelper = SpHelper.getInstance();
    /**
     * Holds the auto-sync setting loaded from storage. It defaults to 0 when nothing is stored.
     */
    int autoSyncFlag = 0;//是否自动同步至QQ

    public static Intent getCallIntent(Context context, UserModel user,QQInfoModel qqInfoModel) {
        return new Intent(context, SynchronousQQActivity.class).putExtra(KEY_NAME, user).putExtra("key_qq_info_model", qqInfoModel);
    }

    @Override
    protected int getResId() {
        return R.layout.synchronous_qq_activity;
    }

    @Override
    protected void initData() {
        user = getIntent().getParcelableExtra(KEY_NAME);
        getTitleBar().setCaptionText("同步至QQ健康");
        qqInfoModel = getIntent().getParcelableExtra("key_qq_info_model");
        synchronousQQPresenter.setView(this);
        autoSyncFlag = spHelper.getInt("auto_sync_qq_flag", 0);
        // The switch starts checked only when the stored flag equals OPEN_AUTO_SYNC_QQ_FLAG.
        autoSyncSwitchBtn.setChecked(autoSyncFlag == OPEN_AUTO_SYNC_QQ_FLAG);
        // Toggling the switch only tells the presenter the new flag. This listener does not write
        // auto_sync_qq_flag itself.
        autoSyncSwitchBtn.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isCheck) {
                if (isCheck) {
                    //开启
                    synchronousQQPresenter.autoSyncQQHealth(OPEN_AUTO_SYNC_QQ_FLAG);
                } else {
                    //关闭
                    synchronousQQPresenter.autoSyncQQHealth(CLOSE_AUTO_SYNC_QQ_FLAG);
                }
            }
        });
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        autoSyncSwitchBtn.setThemeColor(getThemeColor());
        checkQQHleathBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor(), 80.0f));
        unBindTv.setTextColor(getThemeColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bound-account area is hidden when user.accountName is empty and otherwise shows that
        // name. It is rechecked on every resume.
        if (StringUtils.isEmpty(user.accountName)) {
            bindLy.setVisibility(View.GONE);
        } else {
            bindLy.setVisibility(View.VISIBLE);
            QQNameTv.setText(user.accountName);
        }
        // Re-arms the launch guard so the check button works again after returning from the
        // external app.
        focusable = true;
        checkQQHleathBtn.setEnabled(true);
    }

    @OnClick(R.id.synBtn)
    public void synQQHealth() {
        synchronousQQPresenter.synMeasuredDataToQQHealth(qqInfoModel);
    }

    @OnClick(R.id.unBindTv)
    public void unBindQQ() {
        // Unbinding goes to the presenter only when both the model's openId and the master user's
        // phone are non-empty. Otherwise a dialog offers to open BindPhoneActivity instead.
        if (!StringUtils.isEmpty(qqInfoModel.openId) && !StringUtils.isEmpty(CurUser.getMasterUser().phone)) {
            synchronousQQPresenter.unBindQQ(-1, qqInfoModel);
        } else {
            new MessageDialog.Builder().setMessage("该QQ号码还没有绑定任何天天轻账户,不能解绑!是否立即用当前用户资料注册一个天天轻账户.")
                    .setContext(getContext()).setButtonTexts(new String[]{"暂不注册", "立即注册"})
                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            startActivity(new Intent(getContext(), BindPhoneActivity.class));
                        }
                    }).build().show();
        }
    }

    @OnClick(R.id.checkQQHleathBtn)
    public void checkQQHealth() {
        // Both the flag and the disabled button block a second tap until the launch fails or the
        // screen resumes.
        if (focusable) {
            focusable = false;
            checkQQHleathBtn.setEnabled(false);
            // The web address is Base64 encoded by StringUtils.StringToBase64 before it is
            // appended as the url_prefix parameter of a custom-scheme URI.
            String url = "mqqapi://forward/url?src_type=web&version=1&url_prefix=" +
                    StringUtils.StringToBase64("http://jiankang.qq.com/?_wv=2163715&_bid=233&framework=1&adtag=jiankang.outside.37");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                focusable = true;
                checkQQHleathBtn.setEnabled(true);
            }
        }
    }
}
