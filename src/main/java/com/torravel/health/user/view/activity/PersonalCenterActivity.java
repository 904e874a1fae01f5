/*
 * Shows the signed-in user's personal page: a header with avatar and name, a check-in (打卡) button,
 * grade and bean count, and links to other screens. initData finishes the activity when there is
 * no current user. Otherwise it links the presenter and asks it to load bean data and sync the
 * user. The presenter answers through render, signSuccess and initCurUserData. beanInfo stays null
 * until render runs, and the clicks that need it show a wait toast until then. canSign controls
 * whether a check-in tap goes through and how the button looks. initThemeColor reads bgImageStore,
 * which initData creates, so initData has to run first.
 */
package com.torravel.health.user.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.view.activity.CircleCardActivity;
import com.torravel.health.airhealth.view.activity.TopicListActivity;
import com.torravel.health.airhealth.view.activity.WebTransparentActivity;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.measure.view.activity.AccountNoteActivity;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.ConfirmDialog;
import com.torravel.health.other.widget.dialog.signDialog;
import com.torravel.health.system.bizcase.GetIndividualColorCase;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.view.fragment.SystemSetActivity;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.UserPresenter;
import com.torravel.health.user.presentation.impl.UserPresenterImpl;
import com.torravel.health.user.view.behavior.IPersonalCenterView;
import com.dravanex.tian.R;

/**
 * Implementing IPersonalCenterView is what lets the presenter call back render, signSuccess and
 * initCurUserData on this activity.
 */
public class PersonalCenterActivity extends BaseActivity implements IPersonalCenterView {

    /**
     * The generated ViewBinder fills these fields and nulls them again on unbind. They are
     * package-visible so that binder can assign them.
     */
    @BindView(R.id.userHeadIv) ImageView userHeadIv;
    @BindView(R.id.userNameTv) TextView userNameTv;
    @BindView(R.id.niuNameTv) TextView niuNameTv;
    @BindView(R.id.myGradeTv) TextView myGradeTv;
    @BindView(R.id.myKitTv) TextView myKitTv;
    @BindView(R.id.mySignTv) TextView mySignTv;
    @BindView(R.id.taskFl) FrameLayout taskFl;
    @BindView(R.id.consumptionFl) FrameLayout consumptionFl;
    @BindView(R.id.storyFl) FrameLayout storyFl;
    @BindView(R.id.friendDynamicStatus) ImageView friendDynamicRedDot; //好友动态小红点
    @BindView(R.id.userCardIv) ImageView userCardIv;
    @BindView(R.id.bgImageView) ImageView bgImageView;

    /**** 签到图标 ****/
    int signIconRes;
    /**
     * The presenter is created with the activity but only reports back after setView(this) in
     * initData.
     */
    UserPresenter userPresenter = new UserPresenterImpl();
    SpHelper preferences = SpHelper.getInstance();
    /**
     * userInfo is set once in initData from the current user's clone(). The card and avatar clicks
     * keep reading it even after initCurUserData has run.
     */
    UserModel userInfo;
    GetIndividualColorCase bgImageStore;
    BeanModel beanInfo;
    /**
     * signCount is copied from beanInfo in render and in signSuccess. The check-in dialog shows
     * this value as its bottom text.
     */
    int signCount;

    /**
     * canSign is replaced in render and set to false in signSuccess. Its starting value only
     * matters before render, and onClickSign returns early then anyway.
     */
    boolean canSign = true;  //是否可以签到

    @Override
    protected int getResId() {
        return R.layout.personal_center_activity;
    }

    @Override
    protected void initData() {
        // With no current user the activity closes before any field is set, so bgImageStore,
        // userInfo and the presenter link all stay unset.
        if (CurUser.INSTANCE.getCurUser() == null) {
            finish();
            return;
        }
        bgImageStore = new GetIndividualColorCase();
        userInfo = (UserModel) (CurUser.INSTANCE.getCurUser().clone());
        userPresenter.setView(this);
        // loadData fills beanInfo later through render. Until then the sign, detail, task,
        // consumption and story clicks show a wait toast.
        userPresenter.loadData();
        userPresenter.syncUserInfo();

        // The header is drawn from userInfo as it is now. Later updates come through
        // initCurUserData, which reads the current user directly.
        userInfo.setAvatarInImageView(userHeadIv);
        userNameTv.setText(userInfo.getShowName());
        String myStoryUrl = preferences.getString("my_dravanex_story", null, true);
        niuNameTv.setText("牛号  " + myStoryUrl); //根据数据显示牛号
        int friendDynamicFlag = preferences.getInt("friend_dynamic_flag", 0);
        // The red dot shows only when the stored flag is exactly 1. A missing key reads as 0 and
        // hides it.
        friendDynamicRedDot.setVisibility(friendDynamicFlag == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initThemeColor() {
        IndividualColorModel bgInfo = bgImageStore.getColorBgUrlFromBase(getThemeColor());
        if (bgInfo != null && bgInfo.useSelfDefineImage()) {
            ImageUtils.displayImage("file://" + bgInfo.selfDefineBgUrl, bgImageView);
        } else if (bgInfo != null && StringUtils.isNotEmpty(bgInfo.colorBgUrl)) {
            ImageUtils.displayImage(bgInfo.colorBgUrl, bgImageView);
        } else {
            bgImageView.setImageResource(DensityUtil.getDefaultBackgroundRes(getThemeColor()));
        }

        //用户卡片背景

        Bitmap sourceBitMap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.circle_detail_card);
        // The card image is decoded from a drawable and recolored with the theme color on each
        // call.
        Bitmap bitMap = ImageUtils.replaceColorPix(getThemeColor(), sourceBitMap);
        userCardIv.setImageBitmap(bitMap);

    }


    @OnClick(R.id.mySignTv)
    public void onClickSign() {
        if (beanInfo == null) {
            ToastUtil.showToast(this, "正在请求数据，请稍后!");
            return;
        }
        // Once the user has checked in, canSign is false and a tap does nothing, with no toast.
        if (canSign) {
            userPresenter.sign(0, 1, 0, beanInfo);
        }

    }

    @OnClick(R.id.userCardIv)
    public void onClickUserCard() {
        startActivity(CircleCardActivity.createIntent(this, userInfo.getShowName(), "dravanex://users/detail?code=" + userInfo.cattleCode));
    }

    @OnClick(R.id.userHeadIv)
    public void onClickUserHead() {
        startActivity(PhotoViewActivity.getCallIntent(this, userInfo.avatar));
    }


    @OnClick(R.id.titleBackIv)
    public void onClickTitleBackIv() {
        finish();
    }

    @OnClick(R.id.editUserTv)
    public void onClickeditUserTv() {
        startActivity(EditUserActivity.getCallIntent(getContext()));
    }


    @OnClick({R.id.myGradeTv, R.id.myKitTv})
    public void onClickDetail() {
        if (beanInfo == null) {
            ToastUtil.showToast(this, "正在请求数据，请稍后!");
        } else {
            // new Intent(Intent) wraps the intent returned by getCallIntent before starting it.
            Intent intent = new Intent(BeanExplainActivity.getCallIntent(this, beanInfo));
            startActivity(intent);
        }
    }

    @OnClick(R.id.taskFl)
    public void onClickTask() {
        if (beanInfo == null) {
            ToastUtil.showToast(this, "正在请求数据，请稍后!");
        } else {
            Intent intent = new Intent(BeanTaskActivity.getCallIntent(this, beanInfo));
            startActivity(intent);
        }
    }

    @OnClick(R.id.consumptionFl)
    public void onClickConsumption() {
        if (beanInfo == null) {
            ToastUtil.showToast(this, "正在请求数据，请稍后!");
        } else {
            Intent intent = new Intent(BeanRecordActivity.getCallIntent(this, beanInfo, 1));
            startActivity(intent);
        }
    }

    @OnClick(R.id.storyFl)
    public void onClickStory() {
        if (beanInfo == null) {
            ToastUtil.showToast(this, "正在请求数据，请稍后!");
        } else {
            String inviteCode = preferences.getString("sp_key_invitation_code", null, true);
            // The share array repeats the title and the invitation URL built from the stored
            // invitation code.
            String[] json_url_icon = {"我和天天轻的故事", "http://www.share.example/mobiles/my/" + inviteCode, "分享自天天轻客户端", "http://www.share.example/mobiles/my/" + inviteCode};
            Intent intent = new Intent(WebTransparentActivity.getCallIntent(this, "我和天天轻的故事", "http://www.share.example/mobiles/my/" + inviteCode, json_url_icon));
            startActivity(intent);
        }

    }


    /**
     * 点击好友动态
     */
    @OnClick(R.id.friendDynamicFl)
    public void onClickFriendDynamic() {
        // These three topic-list entries differ only in the int passed to getCallIntent: 4 here, 5
        // and 7 below.
        startActivity(TopicListActivity.TopicListLauncher.getCallIntent(this, 4));
    }

    @OnClick(R.id.myTopicFl)
    public void onClickmyTopic() {
        startActivity(TopicListActivity.TopicListLauncher.getCallIntent(this, 5));
    }

    @OnClick(R.id.myCollectFl)
    public void onClickMyCollect() {
        startActivity(TopicListActivity.TopicListLauncher.getCallIntent(this, 7));
    }

    @OnClick(R.id.setTv)
    public void onClickSetting() {
        Intent intent = new Intent(this, SystemSetActivity.class);
        startActivity(intent);
    }

    /**
     * 注销功能
     */
    @OnClick(R.id.logoutBtn)
    public void onClickLogout() {
        // The presenter's logout runs only from the dialog's positive button, so dismissing the
        // dialog changes nothing.
        new ConfirmDialog.ConfirmDialogBuilder().setContent("您确定要注销么?").setContext(this).setListener(new BaseDialog.DialogListener() {
            @Override
            public void onPositiveClick() {
                userPresenter.logout(PersonalCenterActivity.this);
            }
        }).build().show();
    }

    @OnClick(R.id.billFl)
    void onBillClick() {
        startActivity(AccountNoteActivity.getCallIntent(this));
    }

    @Override
    public void render(BeanModel beanInfo) {
        this.beanInfo = beanInfo;
        signCount = beanInfo.signCount;
        // contains(1) matches only an Integer 1 in lists. When it finds one, the button shows as
        // already checked in.
        canSign = !beanInfo.lists.contains(1);
        // beanInfo and canSign are set before updateBeanViews because it reads both.
        // updateSignIcon reads the same beanInfo.
        updateBeanViews();
        updateSignIcon();

    }

    /**
     * Icon by the sign count of the beanInfo field: 0 to 2 (and any negative) gives sign_one, 3 to
     * 4 gives sign_two, 5 or more gives sign_three. The icon is used only by signSuccess.
     */
    private void updateSignIcon() {
        if (beanInfo.signCount <= 2) {
            signIconRes = R.drawable.sign_one;
        } else if (beanInfo.signCount > 2 && beanInfo.signCount <= 4) {
            signIconRes = R.drawable.sign_two;
        } else {
            signIconRes = R.drawable.sign_three;
        }
    }

    @Override
    public void initCurUserData() {
        // This reads CurUser directly, so the header shows the synced data while userInfo keeps
        // the copy from initData.
        if (userHeadIv != null || userNameTv != null) {
            CurUser.INSTANCE.getCurUser().setAvatarInImageView(userHeadIv);
            userNameTv.setText(CurUser.INSTANCE.getCurUser().getShowName());
        }
    }

    private void updateBeanViews() {
        // A null grade leaves the previous grade text unchanged, though the background is still
        // reset.
        if (beanInfo.grade != null) {
            myGradeTv.setText("LV " + beanInfo.grade);
        }

        myGradeTv.setBackground(getResources().getDrawable(R.drawable.grade_background));
        myKitTv.setText(beanInfo.beanCount.toString());
        Drawable drawable = getResources().getDrawable(R.drawable.person_bean);
        // setCompoundDrawables draws a drawable only when its bounds are set, so the bounds are
        // set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        myKitTv.setCompoundDrawables(drawable, null, null, null);
        // Before check-in the button gets a theme-colored background with radius 60. After
        // check-in it gets a gray one.
        if (canSign) {
            mySignTv.setText("打卡");
            mySignTv.setBackground(GradientDrawableUtils.getDrawable(getThemeColor(), 60.0F));
        } else {
            mySignTv.setText("已打卡");
            mySignTv.setBackground(GradientDrawableUtils.getDrawable(getResources().getColor(R.color.color_gray_cccccc), 60.0F));
        }
    }

    @Override
    public void signSuccess(BeanModel beanInfo, boolean isContinue) {
        // canSign is cleared before updateBeanViews runs at the end, so the button switches to
        // 已打卡.
        canSign = false;
        this.beanInfo = beanInfo;
        // The dialog shows signCount and signIconRes read from the beanInfo passed here.
        signCount = beanInfo.signCount;
        updateSignIcon();
        // The dialog shows the new signCount, for example 3 with sign_two, before the bean views
        // are refreshed.
        new signDialog.Builder().bottomText(String.valueOf(signCount)).imageResId(signIconRes).setContext(this).setCancelable(true).setButtonTexts(new String[]{"确定"}).build().show();
        updateBeanViews();
    }


}
