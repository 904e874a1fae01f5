/*
 * Runs a shake-to-find screen for one circle: a shake asks the presenter for users, up to three of
 * them appear in animated rows, and tapping a row kicks that user. initData reads the CircleModel
 * extra, attaches the presenter and installs the shake listener. The presenter answers through the
 * ShakePhoneView callbacks onUserListLoaded, openPlayGif and updateKickCounts. A result with
 * request code 0 then animates the chosen row away. The shared canShake flag gates shakes;
 * onResume, onPause and screen broadcasts all write it.
 */
package com.torravel.health.airhealth.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.lifecycle.Lifecycle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.presenter.impl.ShakePhonePresenterImpl;
import com.torravel.health.airhealth.presenter.ShakePhonePresenter;
import com.torravel.health.airhealth.view.contract.ShakePhoneView;
import com.torravel.health.airhealth.widget.ShakeCircleView;
import com.torravel.health.airhealth.widget.ShakeListener;
import com.torravel.health.airhealth.widget.ShakeKickedView;
import com.torravel.health.base.view.activity.BaseActivity;
import android.util.Log;
import com.torravel.health.other.threadutils.ThreadUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.system.widget.PlaySoundService;
import com.torravel.health.user.model.UserModel;
import com.dravanex.tian.R;

import java.util.List;

/**
 * 摇一摇
 */
public class ShakePhoneActivity extends BaseActivity implements ShakePhoneView {
    @BindView(R.id.shakePhoneRy)
    RelativeLayout shakePhoneRy;
    @BindView(R.id.hasPeopleRy)
    RelativeLayout hasPeopleRy;
    @BindView(R.id.noPeopleRy)
    RelativeLayout noPeopleRy;
    @BindView(R.id.shake_phone_Iv)
    ImageView shakePhoneIv;
    @BindView(R.id.firstUserIv)
    ImageView firstUserIv;
    @BindView(R.id.firstUserTv)
    TextView firstNameTv;
    @BindView(R.id.secondUserIv)
    ImageView secondUserIv;
    @BindView(R.id.secondUserTv)
    TextView secondNameTv;
    @BindView(R.id.threeUserIv)
    ImageView threeUserIv;
    @BindView(R.id.threeUserTv)
    TextView threeNameTv;
    @BindView(R.id.firstCircleImage)
    ShakeCircleView shakeCircleViewOne;
    @BindView(R.id.secondCircleImage)
    ShakeCircleView shakeCircleViewTwo;
    @BindView(R.id.threeCircleImage)
    ShakeCircleView shakeCircleViewThree;
    @BindView(R.id.kickingView)
    ShakeKickedView kickingView;//准备或者已经踢了
    @BindView(R.id.kickedView)
    ShakeKickedView kickedView;//被踢的总数
    @BindView(R.id.firstUserLy)
    LinearLayout firstParentLy;
    @BindView(R.id.secondUserLy)
    LinearLayout secondParentLy;
    @BindView(R.id.threeUserLy)
    LinearLayout threeParentLy;
    /**
     * Set by onUserListLoaded. kickUser indexes into it, so a row tap needs a loaded list with
     * that index.
     */
    List<UserModel> users;
    /**
     * Read only in onShake. onPause, screen-off and a locked keyguard clear it; onResume and
     * unlocking while resumed set it.
     */
    boolean canShake = true;
    /**
     * Picks the delay onUserListLoaded uses before showing results, 0 ms when true and 500 ms when
     * false. It is reset to false after each display.
     */
    boolean skipInitialDelay = false;
    /**
     * Created with the activity but only usable after initData calls attachView.
     */
    ShakePhonePresenter presenter = new ShakePhonePresenterImpl();
    ShakeListener shakeDetector;
    BroadcastReceiver screenReceiver;
    /**
     * Row order 0, 1, 2 matches the index into users and the value of selectedIndex.
     */
    LinearLayout[] parentLayouts;
    /**
     * Written by kickUser and read when the GIF result returns, to pick which row to animate away.
     */
    int selectedIndex; //点击的第几个用户
    CircleModel model;
    /**
     * Captured from the first row before any animation, so slide-ins end at the row's laid-out
     * position.
     */
    float initialTranslationX; //平移初始模型


    @Override
    protected int getResId() {
        return R.layout.shake_phone_activity;
    }


    /**
     * The extra key must match the one initData reads. model goes through the Parcelable overload
     * of putExtra.
     */
    public static Intent createIntent(Context context, CircleModel model) {
        return new Intent(context, ShakePhoneActivity.class)
                .putExtra("key_shake_circle_model", model);
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle("摇一摇");
        // Without the extra, the toast and finish run before the presenter is attached or the
        // detector is created, so shakeDetector stays null and onDestroy skips it.
        model = getIntent().getParcelableExtra("key_shake_circle_model");
        if (model == null) {
            ToastUtil.showToast(this, "进入摇一摇失败");
            finish();
            return;
        }
        presenter.attachView(this);
        presenter.setCircle(model);
        // Built here rather than at field init because the bound views exist only after binding.
        parentLayouts = new LinearLayout[]{firstParentLy, secondParentLy, threeParentLy};
        initialTranslationX = parentLayouts[0].getTranslationX();
        // Index 0 is the shake prompt, the state the screen starts and returns to.
        showLayoutGroup(0);
        shakeDetector = new ShakeListener(ShakePhoneActivity.this);
        shakeDetector.setShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                if (canShake) {
                    playSound(ShakePhoneView.SOUND_IDS[0]);//播放声音
                    showLayoutGroup(0);
                    shakePhoneIv.startAnimation(AnimationUtils.loadAnimation(ShakePhoneActivity.this, R.anim.shake));
                    // Detection stops now and restarts 2500 ms later, so further shakes inside
                    // that window are not seen and only one presenter.shake runs per burst.
                    shakeDetector.stop();//停止摇一摇检测
                    //开启定时器重新开启监听
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy nulls shakeDetector, so a restart still pending after
                            // destroy does nothing.
                            if (shakeDetector != null) {
                                shakeDetector.start();
                            }
                        }
                    }, 2500L);
                    presenter.shake(model);
                }
            }
        });
    }

    //播放声音
    private synchronized void playSound(int soundId) {
        // Every sound also registers the screen receiver if it is missing, so screen events affect
        // canShake only after the first sound has played.
        startService(PlaySoundService.createIntent(this, soundId));
        registerScreenReceiver();
    }

    //广播接收器
    private void registerScreenReceiver() {
        //只注册一次，onDestroy 中注销
        if (screenReceiver != null) {
            return;
        }
        // Screen off, screen on and user-present cover the moves between locked, lit and unlocked.
        IntentFilter filter = new IntentFilter();
        //注册用于接收锁屏消息的广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Example: the screen lights on the lock screen, so canShake turns false; after
                // unlock, USER_PRESENT sets it true only if the activity is resumed.
                if (Intent.ACTION_SCREEN_ON.equals(action)) {//亮屏
                    KeyguardManager manager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    if (manager.inKeyguardRestrictedInputMode()) {
                        canShake = false;
                    } else {
                        canShake = isResumedNow();
                    }
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {//熄屏
                    canShake = false;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {//解锁
                    canShake = isResumedNow();
                }
            }
        };
        registerReceiver(screenReceiver, filter);
    }

    // A screen in the background stays deaf to shakes until onResume, whatever the screen events.
    private boolean isResumedNow() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Shows exactly one group: 0 for the prompt, 1 for the user rows, 2 for no users. Any other
     * index hides all three.
     */
    void showLayoutGroup(int index) {
        RelativeLayout[] layouts = new RelativeLayout[]{shakePhoneRy, hasPeopleRy,
                noPeopleRy};
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pushes both stored counters to their widgets together, so the widgets always match the last
     * update.
     */
    private void refreshKickNumbers() {
        kickedView.setNumber(kickedCount);
        kickingView.setNumber(kickingCount);
    }

    @OnClick(R.id.firstUserLy)
    public void onKickingFirstUserClick() {
        kickUser(0);
    }

    @OnClick(R.id.secondUserLy)
    public void onKickingSecondUserClick() {
        kickUser(1);
    }

    @OnClick(R.id.threeUserLy)
    public void onKickingThreeUserClick() {
        kickUser(2);
    }

    /**
     * The index is recorded before calling the presenter so the later result knows which row to
     * remove.
     */
    void kickUser(int index) {
        selectedIndex = index;
        presenter.kick(model, users.get(index));
    }

    @Override
    protected void initThemeColor() {
        // The same theme color goes to all five custom widgets, so they stay alike.
        shakeCircleViewOne.initThemeColor(getThemeColor());
        shakeCircleViewTwo.initThemeColor(getThemeColor());
        shakeCircleViewThree.initThemeColor(getThemeColor());
        kickedView.initThemeColor(getThemeColor());
        kickingView.initThemeColor(getThemeColor());
    }

    @Override
    public void onUserListLoaded(final List<UserModel> users) {
        // users is assigned at once and again on the UI thread. A row tap arriving during the 500
        // ms delay therefore already sees the new list.
        this.users = users;
        Log.d(" user数据：", String.valueOf(users));
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShakePhoneActivity.this.users = users;
                // Example: an empty list shows group 2 and plays sound 2; three users show group
                // 1, fill three rows and play sound 1.
                if (ShakePhoneActivity.this.users.isEmpty()) {
                    showLayoutGroup(2);
                    //没有好友
                    playSound(ShakePhoneView.SOUND_IDS[2]);
                } else {
                    showLayoutGroup(1);
                    showUserList();
                    playSound(ShakePhoneView.SOUND_IDS[1]);
                }
                skipInitialDelay = false;
            }
        }, skipInitialDelay ? 0L : 500);
    }

    //显示用户列表
    void showUserList() {
        // The rows up to size - 1 are animated in: with two users, rows 0 and 1 appear and row 2
        // stays GONE. userIcons and userNames hold three entries, one per row.
        int size = users.size();
        animateParentLayouts(size - 1);//显示用户列表的函数
        ImageView[] userIcons = new ImageView[]{firstUserIv, secondUserIv, threeUserIv};
        TextView[] userNames = new TextView[]{firstNameTv, secondNameTv,
                threeNameTv};
        for (int i = 0; i < size; i++) {
            users.get(i).setAvatarInImageView(userIcons[i]);
            userNames[i].setText(users.get(i).accountName);
        }
    }

    //用户数据展示动画
    void animateParentLayouts(int lastIndex) {
        // Every row is first set GONE, so rows from an earlier result vanish. Rows up to lastIndex
        // then appear after 0, 200 or 300 ms, which staggers them. lastIndex of -1 leaves all rows
        // hidden.
        for (int i = 0; i < parentLayouts.length; i++) {
            parentLayouts[i].setVisibility(View.GONE);
            if (i <= lastIndex) {//当前是第几个数据
                final int layoutIndex = i;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parentLayouts[layoutIndex].setVisibility(View.VISIBLE);
                        ObjectAnimator slideIn = ObjectAnimator.ofFloat(parentLayouts[layoutIndex], "translationX", DensityUtil.screenWidth, initialTranslationX);//动画结束后会恢复原来的位置和大小
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(parentLayouts[layoutIndex], "alpha", 0.0f, 1.0f);
                        ObjectAnimator growX = ObjectAnimator.ofFloat(parentLayouts[layoutIndex], "scaleX", 0.0f, 1.0f);
                        ObjectAnimator growY = ObjectAnimator.ofFloat(parentLayouts[layoutIndex], "scaleY", 0.0f, 1.0f);
                        AnimatorSet set = new AnimatorSet();
                        // Slide from the screen width, fade from 0 to 1 and scale from 0 to 1 all
                        // run together over 800 ms.
                        set.play(slideIn).with(fadeIn).with(growX).with(growY);
                        set.setDuration(800);
                        set.setInterpolator(new AccelerateDecelerateInterpolator());
                        set.start();
                    }
                }, i == 0 ? 0L : (i == 1 ? 200 : 300));
            }
        }
    }

    @Override
    public void openPlayGif(int requestCode, int gifResId) {
        Intent intent = PlayGifImageActivity.createIntent(this, requestCode, gifResId);
        // requestCode doubles as the GIF screen's code, and onActivityResult acts only on code 0.
        startActivityForResult(intent, requestCode);
        // The enter and exit animations are applied to the switch to the GIF screen.
        overridePendingTransition(R.anim.activity_gonext_enter_anim, R.anim.activity_gonext_exit_anim);

    }

    int kickingCount;//正准备或者正在踢
    int kickedCount;//被踢总数

    /**
     * Takes the kicked total first and the kicking count second, the reverse of the field order
     * above.
     */
    @Override  //更新踢的总数和被踢的总数
    public void updateKickCounts(int kickedCount, int kickingCount) {
        this.kickingCount = kickingCount;
        this.kickedCount = kickedCount;
        refreshKickNumbers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so returning from the GIF screen by any means counts as
        // one more kick.
        if (requestCode == 0) {
            // Raised locally at once, and replaced by the next updateKickCounts value.
            kickingCount++;
            kickingView.setNumber(kickingCount);
            Animation animation = AnimationUtils.loadAnimation(ShakePhoneActivity.this,
                    R.anim.shake_kit_away);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE rather than GONE keeps the row's space. Once no row is visible
                    // (rows never filled stay GONE), the shake prompt returns.
                    parentLayouts[selectedIndex].setVisibility(View.INVISIBLE);
                    if (allParentsHidden()) {
                        showLayoutGroup(0);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The animation runs on the row saved by kickUser. Example: with three rows shown,
            // kicking row 1 hides only row 1, so the prompt stays hidden.
            parentLayouts[selectedIndex].startAnimation(animation);
        }
    }

    //所有父布局是否都已隐藏
    private boolean allParentsHidden() {
        // A row counts as hidden when it is INVISIBLE or GONE, so rows never filled count too.
        return (firstParentLy.getVisibility() != View.VISIBLE && secondParentLy.getVisibility() != View.
                VISIBLE && threeParentLy.getVisibility() != View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after stop makes the pending 2500 ms restart skip.
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }

        // The receiver is unregistered only if it was registered, which happens only after a sound
        // has played.
        if (screenReceiver != null) {
            screenReceiver.clearAbortBroadcast();
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always re-enables shakes and logs the screen view as the view_play_shake event
        // through UmengUtils.
        canShake = true;
        UmengUtils.onEvent(this, "view_play_shake");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing blocks shakes even while the detector is still running.
        canShake = false;
    }
}
