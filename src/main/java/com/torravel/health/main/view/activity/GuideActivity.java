/*
 * Runs a four-page onboarding pager with login and register buttons. initData fills the pager with
 * one ImageView per entry of imageIds and lists the four dot views in the same order. The pager's
 * page-change callbacks move the focused dot and keep currentIndex in step with the shown page.
 * The login button passes the image of the current page to the login screen. If the starting
 * intent carries key_other_login set to true, a one-button message dialog shows the text from
 * key_other_login_message, and onDestroy dismisses it.
 */
package com.torravel.health.main.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.adapter.GuideAdapter;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.user.view.activity.LoginActivity;
import com.torravel.health.user.view.activity.UserRegisterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends NotNeedLoginActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.dotZero) View dotZero;
    @BindView(R.id.dotOne) View dotOne;
    @BindView(R.id.dot_two) View dotTwo;
    @BindView(R.id.dot_three) View dotThree;
    @BindView(R.id.registerBtn) Button registerBtn;
    @BindView(R.id.loginBtn) Button loginBtn;

    /**
     * Index of the page shown and its focused dot, starting at 0; onClickLoginBtn uses it to pick
     * which image to pass to LoginActivity.
     */
    private int currentIndex; //当前点
    private GuideAdapter adapter;
    /**
     * The pager, the dot list and the login image lookup all index by the same position, so this
     * array and alView must keep the same length (four here).
     */
    private int[] imageIds = {R.mipmap.launcher_one, R.mipmap.launcher_two, R.mipmap.launcher_three, R.mipmap.launcher_four};
    private List<View> alView = new ArrayList<View>();
    private List<ImageView> alImageView = new ArrayList<ImageView>();
    private Dialog dialog;

    /**
     * Set to true only while the pager settles after a release; dragging or going idle sets it
     * back to false.
     */
    private boolean changed = false;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    //设置当前点的背景
    private void setCurrentDotState(int position) {
        alView.get(currentIndex).setBackgroundResource(R.drawable.dot_normal);
        alView.get(position).setBackgroundResource(R.drawable.dot_focused);
        currentIndex = position;
    }

    @Override
    protected int getResId() {
        return R.layout.guide_activity;
    }

    @Override
    protected void initData() {

        for(int imageId : imageIds){
            ImageView iv = new ImageView(this);
            // On OutOfMemoryError the view is still added with no image, so the pager keeps one
            // page per entry and stays aligned with the dots.
            try{
                iv.setImageResource(imageId);
            }catch(OutOfMemoryError e){
                LogUtils.log("he", "首次使用时出现的导航图oom异常");
            }

            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            alImageView.add(iv);
        }

        //设置底部圆点状态
        alView.add(dotZero);
        alView.add(dotOne);
        alView.add(dotTwo);
        alView.add(dotThree);
        // Starts on page 0 to match the pager's first page. No page-selected event fires for that
        // page, so dotZero's starting look comes from the layout.
        currentIndex = 0;
        adapter = new GuideAdapter(alImageView);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(this);

        // The dialog is built once per activity and reused if initData runs again.
        if(getIntent().getBooleanExtra("key_other_login", false)){
            if(dialog == null){
                dialog = new MessageDialog.Builder().setMessage(getIntent().getStringExtra("key_other_login_message"))
                        .setContext(this).setButtonTexts(new String[]{"确定"}).build();
            }
            dialog.show();
        }
    }

    @Override
    protected void initThemeColor() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // An alpha of 55 out of 255 gives a mostly transparent white fill with a solid white 1px
        // border; both buttons share this one drawable.
        background.setAlpha(55);
        background.setStroke(1,Color.WHITE);
        background.setCornerRadius(70);
        registerBtn.setBackground(background);
        loginBtn.setBackground(background);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so its window is not left attached to a destroyed
        // activity.
        if(dialog != null){
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDotState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state){
        case ViewPager.SCROLL_STATE_DRAGGING:
            changed = false;
            break;
        case ViewPager.SCROLL_STATE_SETTLING:
            changed = true;
            break;
        case ViewPager.SCROLL_STATE_IDLE:
            changed = false;
            break;
        }
    }
    @OnClick(R.id.loginBtn)
    public void onClickLoginBtn(){
        // The SpHelper upgrade flag picks which LoginActivity intent is used; both intents carry
        // the current page's image resource.
        if(SpHelper.getInstance().isUpgrade()){
            startActivity(LoginActivity.getCallIntentNeedUpgrade(GuideActivity.this,imageIds[currentIndex]));
        }else{
            startActivity(LoginActivity.getCallIntent(GuideActivity.this,imageIds[currentIndex]));
        }

        // A 0 exit animation leaves this activity without a transition while the login screen
        // animates in.
        overridePendingTransition(R.anim.user_login_anim, 0);
    }

    @OnClick(R.id.registerBtn)
    public void onClickRegisterBtn(){
        startActivity(new Intent(GuideActivity.this, UserRegisterActivity.class));
        overridePendingTransition(R.anim.user_login_anim, 0);
    }
}
