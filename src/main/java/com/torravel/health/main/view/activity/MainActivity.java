/*
 * Runs the app's main screen, which swaps four tab fragments inside a MainTabHost and receives
 * presenter callbacks through IMainView and IServiceView. initData registers a local broadcast
 * receiver for theme, foreground, background, migration and stop-server actions, and also a
 * connectivity receiver; onDestroy undoes both. Migration notices come from cached or fetched
 * MigrationData. checkMigrationTipDialog picks the popup that matches the user type, and per-type
 * last-shown timestamps, kept as JSON in preferences, throttle repeats by each popup's frequency
 * in seconds. A single TipDialog is reused, and its button routes by URL to phone binding, an app
 * store, a migration page or a web page.
 */
package com.torravel.health.main.view.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.TabActivity;
import com.torravel.health.chart.view.activity.NewChartFragment;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.ServiceData;
import com.torravel.health.main.presentation.ServicePresenter;
import com.torravel.health.main.presentation.impl.MainPresenterImpl;
import com.torravel.health.main.presentation.impl.ServicePresenterImpl;
import com.torravel.health.main.receiver.NetworkStateListener;
import com.torravel.health.main.slide.adapter.MenuAdapter;
import com.torravel.health.main.view.behavior.IMainView;
import com.torravel.health.main.view.behavior.IServiceView;
import com.torravel.health.main.widget.MainTabHost;
import com.torravel.health.main.widget.TipDialog;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.AndroidPermissionCenter;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.measure.view.activity.Html5Activity;
import com.torravel.health.measure.view.activity.SetGoalWeightActivity;
import com.torravel.health.measure.view.fragment.HistoryFragment;
import com.torravel.health.measure.view.fragment.MeasureFragmentTian;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.dialog.ProtocolAndPrivicyDialog;
import com.torravel.health.other.widget.dialog.StopServerDialog;
import com.torravel.health.system.presentation.SystemPresenter;
import com.torravel.health.system.presentation.impl.SystemPresenterImpl;
import com.torravel.health.theme.SystemUtils;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.MigrationData;
import com.torravel.health.user.model.MigrationDialogShowLastTimeData;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.store.AddressStore;
import com.torravel.health.user.view.activity.BindPhoneActivity;
import com.torravel.health.user.view.fragment.NewMineFragment;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;
import rx.Subscriber;
import kotlin.Unit;
import permission.LocationPermissionChecker;

import com.google.gson.reflect.TypeToken;

public class MainActivity extends TabActivity implements IMainView, IServiceView{
    /**
     * Request code for the bind-phone screen; onActivityResult matches it to close the tip dialog.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 0x3e9;
    /**
     * Time in milliseconds of the previous back press. It starts at 0, so the first press always
     * lands outside the 3000 ms window.
     */
    private long backStartTime;
    @BindView(R.id.mainTabHost)
    MainTabHost mMainTabHost;
    private UserModel userModel;
    MainPresenterImpl mainPresenter = new MainPresenterImpl();

    SystemPresenter systemPresenter = new SystemPresenterImpl();
    NetworkStateListener networkStateListener = new NetworkStateListener();
    ServicePresenter servicePresenter = new ServicePresenterImpl();
    private MenuAdapter mAdpater;

    /**
     * Only used in initData to see whether a scale device is present.
     */
    BleCase bleCase = new BleCase();

    private Dialog mNoticeDialog = null;
    private ProtocolAndPrivicyDialog mDialog = null;
    /**
     * Assigned once by the receiver and never reset to null here, so later stop-server broadcasts
     * are ignored for the life of this activity.
     */
    private volatile StopServerDialog stopServerDialog = null;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent getCallIntent(Context context, Boolean isLogin) {
        // initData reads this flag to decide whether to send the user to device binding.
        return new Intent(context, MainActivity.class).putExtra("key_is_login", isLogin);
    }
    public static Intent getCallIntent(Context context,int index) {
        Intent intent=new Intent(context, MainActivity.class);
        // "tab_index" is only read in onNewIntent, and only when "key_clear_fragment" is also set.
        intent.putExtra("tab_index",index);
        return intent;
    }

    /**
     * True when the activity is rebuilt from saved state.
     */
    private boolean createdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place if the base class's creation
        // runs initData.
        createdAgain = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("theme_color_change");
        intentFilter.addAction("action_app_isAppRunningForeground");
        intentFilter.addAction("action_migration_data_update");
        intentFilter.addAction("action_app_foreground");
        intentFilter.addAction("action_app_background");
        intentFilter.addAction("show_stop_server_dialog");
        // Registered on the application context; onDestroy unregisters the same receiver object.
        LocalBroadcastManager broadcastSender = LocalBroadcastManager.getInstance(getContext().getApplicationContext());
        broadcastSender.registerReceiver(receiver, intentFilter);
        // Defaults to false when the extra is absent; the fallback true is only used if the key
        // exists but holds no boolean.
        Boolean isLogin = false;
        if (getIntent().hasExtra("key_is_login")) {
            isLogin = getIntent().getBooleanExtra("key_is_login", true);
        }
        this.mMainTabHost.setOnTabChangeListener(this);
        // The presenter supplies the starting tab index.
        this.initFragment(this.mainPresenter.getAppHomePage());
        // The view is attached before initData so any callback made during initialisation has
        // somewhere to go.
        mainPresenter.setView(this);
        mainPresenter.initData(isLogin);
        this.servicePresenter.setView(this);
        this.servicePresenter.initData();
        this.servicePresenter.prepareData();
        // Paired with release() at the end of onDestroy.
        getDeviceLocker().init();

        // Handles QQ login extras in the launch intent; onNewIntent covers intents that arrive
        // later.
        handlerQQHealth(getIntent());
        // The same connectivity receiver is registered either way; the exported flag is passed
        // only when location permission is granted.
        if (LocationPermissionChecker.isLocationPermissionGranted(this)) {
            this.registerReceiver(this.networkStateListener, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(this.networkStateListener, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // Per-user flag stored under "MeasureFragment" plus the current user's serverId,
        // defaulting to true.
        isFirst = SpHelper.getInstance().getBoolean("MeasureFragment" + curUser.getCurUser().serverId, true, true);
        // Only right after login, and only when slot 0 holds no device, is the user sent to bind
        // one; not when the screen is created again (a configuration change) with the login's intent.
        if (bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE) == null && isLogin && !createdAgain) {
            // The "first_login" mark is written before the bind screen starts so that screen can
            // read it.
            SpHelper.getInstance().getConfigEditor().putBoolean("first_login", true).apply();
            this.startActivity(BindDeviceActivity.Companion.getCallIntent(this));
        }

        mDialog = new ProtocolAndPrivicyDialog(this);

        //判断是否崩溃初始化
        if (BaseApplication.hasInitSDK) {
            CrashReport.setUserId(curUser.getMasterAccount());
        } else {
            // Without SDK initialisation, the protocol dialog appears until "is_agree" has been
            // stored as true.
            if (!SpHelper.getInstance().getBoolean("is_agree", false)) {
                mDialog.show();
            }
        }

        //有绑定设备时检查蓝牙权限
        checkBlePermission();
    }

    /**
     * Uses a fresh BleCase and asks for Bluetooth permissions only when at least one bound device
     * exists; the grant result is not used.
     */
    private void checkBlePermission() {
        BleCase bleCase = new BleCase();
        List<TorraVelDeviceModel> bondDevices = bleCase.getAllDevice();
        if (bondDevices != null && !bondDevices.isEmpty()) {
            AndroidPermissionCenter.doBlePermission(this,
                    true, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean granted) {
                            return null;

                        }
                    });

        }
    }

    /**
     * Installs a new set of fragments in fragmentContainer and then selects the given tab.
     */
    public void initFragment(int index) {
        super.initFragment(R.id.fragmentContainer, this.createFragments());
        this.mMainTabHost.setCurrentTab(index);
    }

    /**
     * Dispatches on the intent action; each branch handles one of the six actions registered in
     * initData.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("theme_color_change")) {
                //刷新所有主题色的fragment
                MainActivity activity = MainActivity.this;
                // All fragments are rebuilt so they pick up the new theme colour; curIndex
                // restores the tab the user was on.
                activity.initFragment(activity.createFragments());
                activity.mMainTabHost.setCurrentTab(activity.curIndex);
                LogUtils.log("mainActivity", "THEME_COLOR_CHANGE");
            } else if (intent.getAction().equalsIgnoreCase("action_app_isAppRunningForeground")) {
                //显示意见反馈信息
                boolean readFlag = SpHelper.getInstance().getBoolean("key_sp_app_feedback_msg", false);
                boolean contactMsg = SpHelper.getInstance().getBoolean("key_sp_app_contact_msg", false);
                LogUtils.log("MainActivity", "readFlag:" + readFlag + ":contactMsg:" + contactMsg);
                setFeedBack(readFlag, contactMsg);
            } else if (intent.getAction().equals("action_migration_data_update")) {
                // The extra holds MigrationData as JSON; empty text or a null parse result shows
                // nothing.
                String json = intent.getStringExtra(AddressStore.INSTANCE.getKEY_MIGRATION_DATA());
                LogUtils.log("dev_a", "json: " + json);
                if (!TextUtils.isEmpty(json)) {
                    MigrationData migrationData = new Gson().fromJson(json, MigrationData.class);
                    if (migrationData != null) {
                        checkMigrationTipDialog(migrationData);
                    }
                }
            } else if (intent.getAction().equals("action_app_foreground")) {
                //切换到前台
                LogUtils.log("dev_a", "app切换到前台");
                // Coming to the foreground triggers a new fetch, whose result is expected to come
                // back through the migration-update action.
                AddressStore.INSTANCE.fetchMigrationData(context);
            } else if (intent.getAction().equals("action_app_background")) {
                //切换到后台
                LogUtils.log("dev_a", "app切换到后台");
            } else if (intent.getAction().equals("show_stop_server_dialog")) {
                //服务器停服弹窗
                if (stopServerDialog != null) {
                    return;
                }
                stopServerDialog = new StopServerDialog(MainActivity.this);
                stopServerDialog.show();
            }

        }
    };

    /**
     * The Mine tab dot shows if either flag is set; for example, readFlag false and contactMsg
     * true still shows it.
     */
    private void setFeedBack(boolean readFlag, boolean contactMsg) {
        if (readFlag || contactMsg) {
            mMainTabHost.setMineRedDot(true);
        } else {
            mMainTabHost.setMineRedDot(false);
        }
    }

    /**
     * Builds new instances on every call. The array order fixes the tab indices 0 to 3, and index
     * 0 (MeasureFragmentTian) is what onTabChange and onResume test for migration checks.
     */
    Fragment[] createFragments() {
        return new Fragment[]{
                new MeasureFragmentTian(),
                new HistoryFragment(),
                new NewChartFragment(),
                new NewMineFragment()};
    }

    /**
     * Baby users are refused with a toast. Other users need a last measurement, whose serverId and
     * weight are passed to the goal screen.
     */
    public void setGoal() {
        if (curUser.isBaby()) {
            ToastMaker.show(this, "宝宝用户不能设置目标");
        } else {
            MeasuredDataModel measuredDataModel = MeasuredDataStore.INSTANCE.lastMeasuredData(CurUser.INSTANCE.getCurUser().serverId);
            if (measuredDataModel == null) {
                ToastMaker.show(this, "测量之后才可以进入设置目标哦");
            } else {
                this.startActivity(SetGoalWeightActivity.getCallIntent(this, measuredDataModel.serverId, measuredDataModel.weight));
            }
        }
    }

    public void setChart() {
        this.startActivity(WristChartActivity.Companion.getCallIntent(this, curUser.getCurUser().serverId));
    }

    @Override
    public void changTabHostColor() {
        this.mMainTabHost.initThemeColor(getThemeColor());
    }

    @Override
    public void onTabChange(int index) {
        super.onTabChange(index);
        // Stored so the theme-change branch of the receiver can return to this tab.
        this.curIndex = index;
        // The condition covers indices 0 to 3, so notices are synced on a switch to any of the
        // four tabs.
        if (index == 1 || index == 3 || index == 2 || index == 0) {
            this.mainPresenter.synNotice();
        }

        //切换tab时，判断是否有迁移数据
        Log.e("dev_a", "onTabChange : " + index);
        // Only the first tab re-checks migration data when it is selected.
        if (index == 0) {
            fetchMigrationDataFromCache();
        }

    }

    /**
     * GONE also removes the tab bar's layout space, not just its drawing.
     */
    public void setTabHide(boolean isHide) {
        if (isHide) {
            this.mMainTabHost.setVisibility(View.GONE);
        } else {
            this.mMainTabHost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initThemeColor() {
        this.mMainTabHost.initThemeColor(getThemeColor());
    }

    @Override
    public void showMineRedDot(boolean isHide) {
        this.mMainTabHost.setMineRedDot(isHide);
    }

    @Override
    public void showCircleRedDot(boolean isHide) {
        this.mMainTabHost.setCircleRedDot(isHide);
    }

    @Override
    public void showUnreadAdminMessage(int count) {
    }

    @Override
    public void showSystemRedDot(boolean isHide) {
        this.mMainTabHost.setSystemRedDot(isHide);
    }

    @Override
    public void userDataChange() {
    }

    @Override
    public void showNoticeDialog(String body) {
        // A new dialog is built for each call so the latest body is shown; an older one is closed.
        if (mNoticeDialog != null) {
            mNoticeDialog.dismiss();
        }
        mNoticeDialog = new MessageDialog.Builder()
                .setMessage(body)
                .setContext(this)
                .setButtonTexts(new String[]{"确定"})
                .build();
        this.mNoticeDialog.show();
    }

    /**
     * Acts only when an "openid" extra is present; the token and expiry strings are copied as they
     * are and may be null.
     */
    void handlerQQHealth(Intent intent) {
        String openId = intent.getStringExtra("openid");

        if (openId != null) {
            QQInfoModel qqInfoModel = new QQInfoModel();
            qqInfoModel.openId = openId;
            qqInfoModel.token = intent.getStringExtra("accesstoken");
            qqInfoModel.overTime = intent.getStringExtra("accesstokenexpiretime");
            this.systemPresenter.handleQQHealth(qqInfoModel, this);
        }
    }

    @Override
    public void renderServiceData(List<ServiceData> serviceList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The connectivity receiver is unregistered only when the base class reports that
        // initialisation ran.
        if (getInitFlag()) {
            this.unregisterReceiver(this.networkStateListener);
        }

        if (this.mNoticeDialog != null) {
            this.mNoticeDialog.dismiss();
        }

        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        // Dismisses the migration tip dialog if it is showing.
        hideTipDialog();
        if (this.stopServerDialog != null) {
            this.stopServerDialog.dismiss();
        }
        this.mainPresenter.destroy();
        // Removes the local receiver registered in initData.
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(receiver);
        getDeviceLocker().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Started again (singleTask), the screens over it are closed, a member's screen too without
        // its back handling (as the bind screen's back does): the main screen is the master's again.
        CurUser.INSTANCE.initCurUser(CurUser.getMasterUser());
        // Set by getCallIntentForMeasure. The fragments are rebuilt, then the requested tab is
        // selected, defaulting to the tab already current.
        if (intent.getBooleanExtra("key_clear_fragment", false)) {
            this.initFragment(createFragments());
            int index = intent.getIntExtra("tab_index", mMainTabHost.getCurIndex());
            mMainTabHost.setCurrentTab(index);
        }
        // A later launch carrying QQ extras is handled here as well.
        this.handlerQQHealth(intent);
    }

    /**
     * Loaded in initData from the per-user preference.
     */
    boolean isFirst;

    /**
     * Index of the selected tab, updated in onTabChange.
     */
    private int curIndex;


    @Override
    protected int getResId() {
        return R.layout.main_activity;
    }

    /**
     * Two presses within 3000 ms exit. For example, a press at t=10000 ms shows the toast; the
     * next at t=11500 ms differs by 1500, which is at most 3000, so super handles it. Every press
     * updates backStartTime, so the window starts again from the latest press.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();

        if (now - backStartTime > 3000) {
            ToastMaker.show(this, "再次点击退出！");
        } else {
            super.onBackPressed();
        }

        backStartTime = now;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtils.log("dev_b", "MainActivity---onWindowFocusChanged");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The migration check runs on resume only while the measure fragment is the current one.
        if(curFragment!=null&&curFragment instanceof MeasureFragmentTian)
            fetchMigrationDataFromCache();
    }

    //从缓存中读取迁移数据
    public void fetchMigrationDataFromCache() {
        // An empty string parses to null with Gson, so a missing cache falls through to a fetch.
        String json = SpHelper.getInstance().getString("migration_data", "");
        MigrationData migrationData = new Gson().fromJson(json, MigrationData.class);
        LogUtils.log("dev_a", "fetchMigrationDataFromCache  cache data : " + json);
        // If nothing is cached, a fetch is requested; its result comes back through the
        // migration-update broadcast.
        if (TextUtils.isEmpty(json) || migrationData == null) {
            AddressStore.INSTANCE.fetchMigrationData(this);
        } else {
            checkMigrationTipDialog(migrationData);
        }
    }

    //判断是否需要显示提示弹窗，以及类型
    public void checkMigrationTipDialog(MigrationData data) {
        LogUtils.log("dev_a", "showMigrationTipDialog, data: " + data);
        List<MigrationData.MigrationPopupsDTO> migrationPopups = null;
        if (data != null) {
            migrationPopups = data.getMigration_popups();
        }
        // A second local that is never reassigned, so the anonymous subscriber can capture it.
        List<MigrationData.MigrationPopupsDTO> popups = migrationPopups;
        // With null data the type is still fetched, but onNext does nothing because popups is
        // null.
        AddressStore.INSTANCE.fetchLocalTargetUserType(migrationPopups).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log("dev_a", "fetchLocalTargetUserType出错 ： " + e);
            }

            @Override
            public void onNext(Integer targetUserType) {

                if (popups != null) {
                    MigrationData.MigrationPopupsDTO migrationPopupsDTO = null;
                    for (MigrationData.MigrationPopupsDTO dto : popups) {
                        if (dto.getTarget_user() == targetUserType) {
                            migrationPopupsDTO = dto;
                            break;
                        }
                    }
                    if (migrationPopupsDTO == null) {
                        return;
                    }

                    // The bind-phone popup is not cancelable and carries the "bindPhone" marker in
                    // place of a URL, which the button listener checks.
                    if (targetUserType == MainPresenterImpl.MIGRATION_DIALOG_TYPE_BIND_PHONE) {
                        showTipDialog("提示", migrationPopupsDTO.getPopup_content(), migrationPopupsDTO.getPopup_button(), false, "bindPhone");
                    } else {
                        LogUtils.log("dev_a", "弹窗时间间隔 ： " + (System.currentTimeMillis() - getMigrationDialogShowLastTime(targetUserType)) + ",  弹窗类型: " + targetUserType);
                        if (getMigrationDialogShowLastTime(targetUserType) == 0 ||
                                (System.currentTimeMillis() - getMigrationDialogShowLastTime(targetUserType)) >= migrationPopupsDTO.getFrequency() * 1000L) {
                            showMigrationDialog(targetUserType, migrationPopupsDTO);
                        }
                    }

                }


            }
        });
    }



    /**
     * Parses the stored JSON list of type/timestamp pairs and returns the first timestamp for the
     * type, or 0 when the list is empty or has no entry for it.
     */
    private long getMigrationDialogShowLastTime(int type) {
        Gson jsonBinder = new Gson();

        String json = SpHelper.getInstance().getString("migration_dialog_show_last_time", "");
        List<MigrationDialogShowLastTimeData> list = jsonBinder.fromJson(json, new TypeToken<ArrayList<MigrationDialogShowLastTimeData>>() {
        }.getType());

        if (list != null && list.size() != 0) {
            for (MigrationDialogShowLastTimeData item : list) {
                if (item.getType() == type) {
                    return item.getTimesamp();
                }
            }
        }
        return 0;
    }

    /**
     * Updates every entry with a matching type, or appends one if none matches, then writes the
     * whole list back as JSON.
     */
    private void saveMigrationDialogShowLastTime(int type, long time) {
        Gson jsonBinder = new Gson();

        String json = SpHelper.getInstance().getString("migration_dialog_show_last_time", "");
        List<MigrationDialogShowLastTimeData> list = jsonBinder.fromJson(json, new TypeToken<ArrayList<MigrationDialogShowLastTimeData>>() {
        }.getType());
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            MigrationDialogShowLastTimeData data = new MigrationDialogShowLastTimeData();
            data.setType(type);
            data.setTimesamp(time);

            list.add(data);
        } else {
            boolean found = false;
            for (MigrationDialogShowLastTimeData item : list) {
                if (item.getType() == type) {
                    item.setTimesamp(time);
                    found = true;
                }
            }
            //该类型还没有记录时追加一条
            if (!found) {
                MigrationDialogShowLastTimeData data = new MigrationDialogShowLastTimeData();
                data.setType(type);
                data.setTimesamp(time);
                list.add(data);
            }
        }

        // commit writes synchronously, so an immediate read by getMigrationDialogShowLastTime sees
        // the new time.
        SpHelper.getInstance().getConfigEditor().putString("migration_dialog_show_last_time", jsonBinder.toJson(list)).commit();
    }

    //显示迁移弹窗
    private void showMigrationDialog(int type, MigrationData.MigrationPopupsDTO data) {
        // The dialog can be cancelled only when the popup has a positive frequency. link_url
        // becomes the dialog's URL for button routing.
        showTipDialog("提示", data.getPopup_content(), data.getPopup_button(), data.getFrequency() > 0, data.getLink_url());
        // The throttle clock starts when the popup is shown, not when its button is pressed.
        saveMigrationDialogShowLastTime(type, System.currentTimeMillis());
    }

    /**
     * Created lazily by showTipDialog and reused for every later tip.
     */
    private TipDialog mTipDialog = null;
    /**
     * Read by the button listener, so the latest call's setting decides whether a click dismisses.
     */
    private boolean mTipCancelable;

    /**
     * A single TipDialog is reused. Its click listener is built on the first call and reads the
     * latest call's cancelable value. The URL is read from the dialog at click time, so the latest
     * setUrl applies.
     */
    public void showTipDialog(String title, String content, String btnText, boolean cancelable, String url) {
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(this, new TipDialog.OnBtnClickListener() {
                @Override
                public void onBtnClick(View v) {
                    // A non-cancelable dialog stays open on click; for bind-phone, it closes in
                    // onActivityResult after a successful result.
                    if (mTipCancelable) {
                        mTipDialog.dismiss();
                    }
                    if ("bindPhone".equals(mTipDialog.getUrl())) {
                        //跳转绑定手机号页面
                        startActivityForResult(BindPhoneActivity.getCallIntent(MainActivity.this), REQUEST_CODE_BIND_PHONE);
                    } else {
                        // URLs are routed by prefix; anything unmatched opens in Html5Activity.
                        if (mTipDialog.getUrl().startsWith("exampleapp://push_app_store")) {
                            SystemUtils.INSTANCE.goToDownloadQNPlus(MainActivity.this);
                        } else if (mTipDialog.getUrl().startsWith("exampleapp://push_migrate_page")) {
                            SystemUtils.INSTANCE.goToMigratePage(MainActivity.this, mTipDialog.getUrl());
                        } else {
                            MainActivity.this.startActivity(Html5Activity.Companion.getCallIntent(MainActivity.this, mTipDialog.getUrl()));
                        }
                    }
                }
            });
        }
        mTipCancelable = cancelable;
        mTipDialog.setCancelable(cancelable);
        mTipDialog.setCanceledOnTouchOutside(cancelable);
        mTipDialog.setText(title, content, btnText);
        mTipDialog.setUrl(url);
        mTipDialog.show();
    }

    /**
     * Brings this activity forward with "key_clear_fragment", so onNewIntent rebuilds the
     * fragments and keeps the current tab.
     */
    public static Intent getCallIntentForMeasure(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_clear_fragment", true);
        return intent;
    }

    public void hideTipDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful phone binding closes the non-cancelable tip; all other results go to the
        // base class.
        if (requestCode == REQUEST_CODE_BIND_PHONE && resultCode == RESULT_OK) {
            hideTipDialog();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showWristBandStatus(String status) {

    }
}
