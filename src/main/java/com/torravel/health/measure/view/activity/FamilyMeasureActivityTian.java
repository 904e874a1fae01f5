/*
 * Shows one family member's weighing results and lets the user weigh that member, enter a weight
 * by hand, or open the history, goal, chart, device and share screens. The BLE, family and service
 * presenters drive the screen through the view callbacks and are resumed, paused and destroyed
 * with the activity. Each new ReportData passes through showIndicator, which builds a header row,
 * content rows of up to three indicators and a footer row, attaches a seven-slot weight chart with
 * its average, and hands the rows to MultipleTypeTianAdapter. The reportData field holds the
 * latest report, and the share, resistance, current-weight and history actions all read it.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.chart.presentation.NewChartPresenter;
import com.torravel.health.chart.presentation.NewIChartView;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.ServiceData;
import com.torravel.health.main.presentation.ServicePresenter;
import com.torravel.health.main.presentation.impl.ServicePresenterImpl;
import com.torravel.health.main.view.behavior.IServiceView;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presentation.impl.BlePresenterImpl;
import com.torravel.health.measure.presentation.impl.MeasureFamilyPresenterImpl;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.adapter.MultipleTypeTianAdapter;
import com.torravel.health.measure.view.behavior.IBleView;
import com.torravel.health.measure.view.behavior.IFamilyMeasureView;
import com.torravel.health.measure.view.fragment.MeasureDataWithType;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.dialog.RecordMessageDialog;
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.BindPhoneActivity;
import com.torravel.health.user.view.activity.EditUserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serves as the view for all three presenters and for the chart presenter, and listens for row
 * deletions coming from the adapter.
 */
public class FamilyMeasureActivityTian extends BaseActivity implements IFamilyMeasureView, IServiceView, IBleView, NewIChartView, MultipleTypeTianAdapter.OnDeleteMeasureDataListener {
    @BindView(R.id.bodyRecyclerView)
    RecyclerView bodyRecyclerView;
    /**
     * The constructor creates these, so the null checks in initData only act if a field has been
     * cleared.
     */
    private BlePresenterImpl blePresenter;
    private MeasureFamilyPresenterImpl familyPresenter;
    private BleCase bleCase;
    /**
     * Latest report, or null before any measurement; getContentList drains its listForKPI once it
     * has been shown.
     */
    private ReportData reportData;
    private MultipleTypeTianAdapter measureAdapter;
    private SpHelper spHelper = SpHelper.getInstance();
    private UserModel curUser = CurUser.INSTANCE.getCurUser();
    /**
     * Read from preferences in initData, with a default of true, but not used anywhere else in
     * this class.
     */
    boolean isFirst;
    boolean isFirstUse;
    private LinearLayoutManager manager;
    private List<MeasureDataWithType> datas;
    /**
     * Set in getChartWeights to the midpoint of the week's highest and lowest weight and then
     * passed to the adapter; it keeps its last value when no data is found.
     */
    private float average;
    /**
     * Tracks the title bar style so the scroll listener restyles the bar only when the style
     * actually changes.
     */
    boolean isTitleBarTextWhite = true;
    /**
     * Supplies the weight list for the seven-slot chart.
     */
    NewChartPresenter presenter = new NewChartPresenter(this);
    boolean isFriend;//判断是否有朋友用户传递过来

    public FamilyMeasureActivityTian() {
        this.blePresenter = new BlePresenterImpl();
        this.familyPresenter = new MeasureFamilyPresenterImpl();
        this.bleCase = new BleCase();
    }

    /**
     * Carries no friend flag, so initData reads false.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, FamilyMeasureActivityTian.class);
    }

    //传入是否存在好友用户
    public static Intent getCallIntent(Context context, boolean isFriend) {
        // The key must match the one read in initData.
        Intent intent = new Intent(context, FamilyMeasureActivityTian.class);
        intent.putExtra("key_is_friend", isFriend);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.family_measure_activity_tian;
    }

    @Override
    public void showFirstWeight(float firstWeight) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        familyPresenter.destroy();
        blePresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the member's screen (the back key, or the title's back, which routes here) makes the
        // master the current user again, as the baby screen does, so the main screen below shows and
        // deletes the master's own data.
        CurUser.INSTANCE.initCurUser(CurUser.getMasterUser());
    }

    @Override
    public void showMeasuredIndicator(ReportData reportData) {
        LogUtils.log("hk", "showMeasuredIndicator");
        // The log calls below only choose an analytics event name: friend, then local user, then a
        // plain weighing.
        getTitleBar().setCaptionText("测量完成");
        if (CurUser.INSTANCE.getCurUser().isFriend())
            UmengUtils.onEvent(getContext(), "measure_for_friend");
        else if (CurUser.INSTANCE.getCurUser().isLocalUser())
            UmengUtils.onEvent(getContext(), "measure_for_local_user");
        else UmengUtils.onEvent(getContext(), "measure_weight");
        // 在 showIndicator 覆盖之前保存上一次的报告，用于比较体重变化
        ReportData lastReportData = this.reportData;
        showIndicator(reportData);
        // Voice prompt id: 1 for the first report or a weight gain, 2 for an unchanged weight, 3
        // for a loss. For example, a previous 70.0 and a new 69.5 gives 3.
        int id = 1;
        if (lastReportData != null)
            if (lastReportData.md.weight == reportData.md.weight) {
                id = 2;
            } else if (lastReportData.md.weight > reportData.md.weight) {
                id = 3;
            }
        VoiceDataModel.playVoice(getCtx(), spHelper, id);
        // showIndicator has already set this; the earlier copy kept in lastReportData is what
        // makes the comparison above possible.
        this.reportData = reportData;
    }

    @Override
    public void showIndicator(ReportData reportData) {
        // getChartWeights runs as an argument before setDatasWithChartAverage, so the adapter
        // receives the average that was just recomputed. A null report produces a single empty row
        // that still has a chart.
        this.reportData = reportData;
        datas = setReportDataToList(reportData, getChartWeights(true));
        measureAdapter.setDatasWithChartAverage(datas, average);
    }

    /**
     * Returns exactly seven values, with unused slots left at 0. The chart presenter is queried
     * only when isShowedAverage is true, and only that path updates average.
     */
    private List<Float> getChartWeights(boolean isShowedAverage) {
        List<Float> chartWeights = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            chartWeights.add(0f);
        }
        if (isShowedAverage) {
                // Uses the curUser field, which is refreshed in onResume and userDataChange.
                List<MeasuredDataModel> weights = presenter.getDataListIncludeInvalid(curUser.serverId, "周", "  全天  ");
                float max, min;
                if (weights != null && weights.size() > 0) {
                    List<Float> list = new ArrayList<>();
                    for (MeasuredDataModel data : weights) {
                        list.add(data.weight);
                    }
                    max = Collections.max(list);
                    min = Collections.min(list);
                    // Midpoint, not mean. With weights 66, 67 and 70 this gives (70 + 66) / 2 =
                    // 68.
                    average = (max + min) / 2;
                    // With more than six entries only the last seven are used. For 10 entries, i
                    // runs from 9 down to 3 and fills slots 0 to 6. The list's last element always
                    // lands in slot 0.
                    if (weights.size() > 6) {
                        for (int i = weights.size() - 1; i >= weights.size() - 7; i--) {
                            float v = weights.get(i).weight;
                            // Values are doubled when the jin unit is chosen, since one kilogram
                            // is two jin, but average is left in the stored unit.
                            if (spHelper.isJin()) {
                                v *= 2;
                            }
                            chartWeights.set(weights.size() - i - 1, v);
                        }
                    } else {
                        // With fewer than seven entries, for example 4, slots 0 to 3 are filled in
                        // reverse order and slots 4 to 6 stay 0.
                        for (int i = weights.size() - 1; i >= 0; i--) {
                            float v = weights.get(i).weight;
                            if (spHelper.isJin()) {
                                v *= 2;
                            }
                            chartWeights.set(weights.size() - i - 1, v);
                        }
                    }

                }


        }
        return chartWeights;
    }

    @Override
    public void hasUnreadMessage(boolean needsTip, boolean needsMall) {
    }

    @Override
    public void startBleScanning(boolean isScanning) {
        // The caption falls back to the user's display name once scanning stops.
        if (isScanning)
            getTitleBar().setCaptionText("正在连接设备...");
        else
            getTitleBar().setCaptionText(curUser.getShowName());
    }

    @Override
    public void showUnreadAdminMessage(int count) {

    }

    @Override
    public void showNetworkLogo(boolean isConnected) {

    }

    @Override
    public void showWristBandStatus(String status) {

    }

    @Override
    public void hideBleLogo() {

    }

    @Override
    public void showBleLogo() {
        getTitleBar().setCaptionText("正在连接设备...");
    }

    @Override
    public void showBleMessage(String message, int textResId) {

    }

    /**
     * A field initializer, so it exists before initData attaches the view.
     */
    ServicePresenter servicePresenter = new ServicePresenterImpl();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    protected void initData() {
        // Defaults to false when the one-argument getCallIntent was used.
        isFriend = getIntent().getBooleanExtra("key_is_friend", false);
        if (familyPresenter == null)
            familyPresenter = new MeasureFamilyPresenterImpl();
        familyPresenter.setView(this);
        familyPresenter.initData();
        if (blePresenter == null)
            blePresenter = new BlePresenterImpl();
        // Static field: it sets the scan tag for every BlePresenterImpl user, not only this
        // instance.
        BlePresenterImpl.scan_id = "FamilyMeasureActivityTian_ble";
        blePresenter.setView(this);
        blePresenter.initData();
        servicePresenter.setView(this);
        servicePresenter.initData();
        // prepareData comes after initData and setView, the same order the other presenters use.
        servicePresenter.prepareData();
        getTitleBar().setBackgroundColor(getThemeColor());
        //设置标题栏
        getTitleBar().setCaptionText(curUser != null ? curUser.getShowName() : "").setBackClickAction(() -> onBackPressed())
                .setRightIvResId(R.drawable.measure_add_device).setRightClickAction(new Runnable() {
            @Override
            public void run() {
                List<Pair<Integer, String>> langItems = new ArrayList<>();
                // A friend's profile cannot be edited or shared from here, so friends only get
                // device management.
                if (isFriend) {
                    //如果有朋友用户传递过来，只显示设备管理
                    langItems.add(new Pair<>(R.drawable.measure_fragment_device_manager_image, "设备管理"));
                } else {
                    langItems.add(new Pair<>(R.drawable.device_edit_btn, "编辑资料"));
                    langItems.add(new Pair<>(R.drawable.measure_fragment_device_manager_image, "设备管理"));
                    langItems.add(new Pair<>(R.drawable.share_measure_icon, "分享"));
                }

                TopicPopupWindow popupWindow = new TopicPopupWindow(getContext(), getThemeColor(), langItems, "");
                popupWindow.setOnIndexClickListener(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String name) {
                        // Items are matched by their label text, so any label change here must
                        // also change the matching strings above.
                        if (name.equals("编辑资料"))
                            startActivity(EditUserActivity.getCallIntent(getContext(), curUser));
                        else if (name.equals("分享")) {
                            // Sharing needs a report whose measurement is valid, and it uses the
                            // report's server id together with the current user's.
                            if (reportData == null || !reportData.md.isValid()) {
                                ToastMaker.show(getCtx(), "无效测量数据无法分享");
                            } else startActivity(NewReportShareTianActivity.getCallIntent(getContext(), reportData.md.serverId, 1, curUser.serverId));
                        } else {
                            // The last branch is device management: with no devices saved it opens
                            // binding, otherwise the device list.
                            if ( bleCase.getAllDevice() == null || bleCase.getAllDevice().size() == 0) {
                                startActivity(BindDeviceActivity.Companion.getCallIntent(getContext()));
                            } else
                                startActivity(NewMyDeviceActivity.Companion.getCallIntent(getContext()));
                        }
                        return Unit.INSTANCE;
                    }
                });
                popupWindow.show(getTitleBar().getRightIv());

            }
        });

        // These white caption and back-icon settings match the white style that initTitleBar
        // applies while isTitleBarTextWhite is true.
        getTitleBar().getCaptionTv().setTextColor(Color.WHITE);
        getTitleBar().getBackBtn().setImageBitmap(ImageUtils.replaceColorPix(Color.WHITE, BitmapFactory.decodeResource(getResources(), R.drawable.mis_btn_back)));
        // Before any report arrives the list holds one empty row. getChartWeights(false) gives it
        // seven zeros and leaves average as it is (0.0 on first start).
        datas = new ArrayList<>();
        MeasureDataWithType data = new MeasureDataWithType();
        data.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_EMPTY);
        datas.add(data);
        data.setWeights(getChartWeights(false));
        measureAdapter = new MultipleTypeTianAdapter(getCtx(), datas, average, true);
        measureAdapter.setOnDeleteMeasureDataListener(this);
        measureAdapter.setFootView(false);
        manager = new LinearLayoutManager(getCtx());
        bodyRecyclerView.setLayoutManager(manager);
        bodyRecyclerView.setAdapter(measureAdapter);
        bodyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only the first-visible position matters: row 0 on screen keeps the themed bar, and any
        // other row switches to the white bar.
        bodyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisible = manager.findFirstVisibleItemPosition();
                boolean tempIsTitleBarTextWhite = isTitleBarTextWhite;
                if (firstVisible == 0) {
                    isTitleBarTextWhite = true;
                } else {
                    isTitleBarTextWhite = false;
                }
                // Compares against the previous style so initTitleBar runs once per switch, not on
                // every scroll event.
                if (tempIsTitleBarTextWhite != isTitleBarTextWhite) {
                    initTitleBar();
                }
            }
        });

        measureAdapter.setIndicatorClick(new MultipleTypeTianAdapter.Indicator() {
            @Override
            public void onItemClick(int position, ReportItemData item, boolean isOpen) {
                // Only expanding an item can scroll the list, and only when that item is at or
                // below the last visible row, so the newly opened content comes into view.
                if (!isOpen) return;
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition <= position) {
                    bodyRecyclerView.smoothScrollToPosition(position);
                }
            }
        });
        // The third argument of getBoolean is passed through as in the rest of the app; the keys
        // are per install and per user server id.
        isFirstUse = spHelper.getBoolean("key_is_first_use", true, true);
        UserModel user = CurUser.INSTANCE.getCurUser();
        if (user != null)
            isFirst = spHelper.getBoolean("MeasureActivity" + user.serverId, true, true);
    }

    @Override
    public void initCurUserData() {

    }

    /**
     * Two styles: the themed background with white icons over the header row, or a white
     * background with icons recolored to the theme color and a visible bottom line.
     */
    private void initTitleBar() {
        if (isTitleBarTextWhite) {
            getTitleBar().setBackgroundColor(getThemeColor());
            getTitleBar().getBottomLineView().setVisibility(View.GONE);
            getTitleBar().getCaptionTv().setTextColor(Color.WHITE);
            getTitleBar().getRightIv().setImageResource(R.drawable.measure_add_device);
            getTitleBar().getBackBtn().setImageResource(R.drawable.mis_btn_back);
        } else {
            getTitleBar().setBackgroundColor(Color.WHITE);
            getTitleBar().getBottomLineView().setVisibility(View.VISIBLE);
            getTitleBar().getCaptionTv().setTextColor(getThemeColor());
            getTitleBar().getRightIv().setImageBitmap(ImageUtils.replaceColorPix(getCtx(), R.drawable.measure_add_device, getThemeColor()));
            getTitleBar().getBackBtn().setImageBitmap(ImageUtils.replaceColorPix(getCtx(), R.drawable.mis_btn_back, getThemeColor()));
        }
    }

    @Override
    public void showLastMeasuredIndicator() {
        LogUtils.log("hk", "showLastMeasuredIndicator--family");
        // A new ReportData is built from the same measurement and device info because
        // showIndicator's getContentList has already emptied the old report's listForKPI.
        // onWeightUnitChange, userDataChange and onGoalChange do the same.
        if (reportData != null) {
            ReportData data = new ReportData(reportData.md, reportData.deviceInfo);
            reportData = data;
        }
        showIndicator(reportData);
    }

    @Override
    public void showUnsteadyWeight(float weight) {
        LogUtils.log("hk", "showUnsteadyWeight--family");
        // Shows the live, unsteady weight in the adapter before a final report exists.
        measureAdapter.setMeasureData(weight);
        getTitleBar().setCaptionText("正在测量...");
    }

    @Override
    public int getResistance() {
        // Returns 0 when no report has been received yet, as getCurrentWeight does.
        return reportData == null ? 0 : reportData.md.resistance;
    }

    @Override
    public void themeChange() {
        // Restyles the title bar for the current scroll style first, then recolors the list rows.
        initTitleBar();
        measureAdapter.setThemeColor(getThemeColor());
    }

    @Override
    public void startMeasureAnim() {
        getTitleBar().setCaptionText("正在测量...");
    }

    @Override
    public void showDiary(MeasureDiaryModel diary) {

    }

    @Override
    public void showBattery(int power, String which) {

    }

    @Override
    public void onWeightUnitChange() {
        LogUtils.log("hk", "onWeightUnitChange");
        if (reportData != null) {
            ReportData data = new ReportData(reportData.md, reportData.deviceInfo);
            reportData = data;
        }
        showIndicator(reportData);
    }

    @Override
    public void userDataChange() {
        // Refreshes the field from the shared current user; when that user is null, nothing
        // changes.
        curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null) {
            if (reportData != null) {
                ReportData data = new ReportData(reportData.md, reportData.deviceInfo);
                reportData = data;
            }
            measureAdapter.userDataChange(curUser);
            showIndicator(reportData);
        }
    }

    @Override
    public void onDeviceLowPower() {
        new MessageDialog.Builder()
                .setMessage("您的设备电量过低，请更换电池")
                .setContext(this)
                .setButtonTexts(new String[]{"确定"})
                .build().show();
    }

    @Override
    public void onGoalChange() {
        LogUtils.log("hk", "onGoalChange");
        if (reportData != null) {
            ReportData data = new ReportData(reportData.md, reportData.deviceInfo);
            reportData = data;
        }
        LogUtils.log("zhao", "目标体重改变(从用户):" + CurUser.INSTANCE.getCurUser().goal + "当前用户目标体重(从用户):" + curUser.goal);
        // This local variable hides the field, so the curUser field is not updated by a goal
        // change.
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser!=null)
            measureAdapter.setCurUser(curUser);
        showIndicator(reportData);
    }

    @Override
    public void renderServiceData(List<ServiceData> serviceData) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UserModel user = CurUser.INSTANCE.getCurUser();
        // Reloads the user on every resume, because the current user may have changed while
        // another screen was shown.
        this.curUser = user;
        // 提示实名认证
        TorraVelDeviceModel bleDeviceModel = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
        if (bleDeviceModel != null) {
            DeviceInfoModel info = bleDeviceModel.deviceInfo;
            // The real-name prompt needs all four checks to pass: a current scale device exists,
            // its info requires a real name, the user has no bound phone, and the prompt is due.
            if (info != null && info.needRealName()) {
                if (!user.bindPhone()) {
                    Boolean showTips = false;
                    String lastTimeTip = spHelper.getString("key_save_real_name_time", "");
                    // Due when it has never been shown or when more than 3 days have passed. A
                    // stored time that cannot be parsed gives null and suppresses the prompt.
                    if (lastTimeTip.isEmpty()) {
                        showTips = true;
                    } else {
                        Date date = DateUtils.stringToDate(lastTimeTip, "yyyy-MM-dd HH:mm:ss");
                        if (date != null) {
                            int daysDiff = DateUtils.getDaysDiff(date, DateUtils.getCurrentTime());
                            if (daysDiff > 3) {
                                showTips = true;
                            }
                        }
                    }
                    if (showTips) {
                    String systemTipString = getResources().getString(R.string.real_name_system_tip);
                    SpannableStringBuilder styleStr = new SpannableStringBuilder(systemTipString);
                    styleStr.setSpan(new ForegroundColorSpan(getThemeColor()), 2, 21,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    MessageDialog.Builder builder = new MessageDialog.Builder()
                            .setMessageUrl("http://www.cac.gov.cn/2016-06/28/m_1119122192.htm")
                            .setMessageBuilder(styleStr)
                            .setShowJumpTv(true)
                            .setButtonTexts(getThemeColor(), new String[]{"去绑定"});
                    builder.setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
                        @Override
                        public void onClick(int buttonId) {
                            startActivity(BindPhoneActivity.getCallIntent(getCtx()));
                        }
                    });
                    builder.setContext(getCtx()).build().show();
                    // Stores the time of this showing, so the next prompt waits at least another 3
                    // days.
                    SharedPreferences.Editor configEditor = spHelper.getConfigEditor();
                    configEditor.putString("key_save_real_name_time", DateUtils.currentTime());
                    configEditor.apply();
                    }
                }
            }
        }

        // Resets the caption to the user's name before the presenters resume and may replace it
        // with a status.
        getTitleBar().setCaptionText(CurUser.INSTANCE.getCurUser().getShowName());
        familyPresenter.resume();
        blePresenter.resume();
    }

    @Override
    public void showBleClosed() {
        ToastMaker.show(getCtx(), "无法开启蓝牙，请手动开启蓝牙");
    }

    @Override
    protected void onPause() {
        super.onPause();
        familyPresenter.pause();
        blePresenter.pause();
    }

    public void setHistory() {
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null)
            startActivity(NewHistoryActivity.Companion.getCallIntent(getCtx(),reportData == null ? DateUtils.currentDate() : DateUtils.dateToString(reportData.md.date), curUser.serverId));
    }

    public void setGoal() {
        // Baby users cannot set a goal, and other users need at least one stored measurement,
        // whose id and weight are passed on.
        if (curUser.isBaby()) {
            ToastMaker.show(this, "宝宝用户不能设置目标");
        } else {
            MeasuredDataModel lastDataModel = MeasuredDataStore.INSTANCE.lastMeasuredData(CurUser.INSTANCE.getCurUser().serverId);
            if (lastDataModel == null) {
                ToastMaker.show(this, "测量之后才可以进入设置目标哦");
            } else {
                startActivity(SetGoalWeightActivity.getCallIntent(this, lastDataModel.serverId, lastDataModel.weight));
            }
        }
    }

    public void setChart() {
        // Uses the curUser field, which onResume keeps current.
        startActivity(WristChartActivity.Companion.getCallIntent(this,curUser.serverId));
    }

    public void setUserInsert() {
        // A clone, so the record and broadcast keep this user's values even if the shared current
        // user changes while the dialog is open.
        final UserModel user = (UserModel)CurUser.INSTANCE.getCurUser().clone();
        RecordMessageDialog.Builder builder = new RecordMessageDialog.Builder()
                .themeColor(getThemeColor())
                .OnRecordMessageListener(new RecordMessageDialog.OnRecordMessageListener() {
                    @Override
                    public void onConfirmClick(float inputWeight) {
                        MeasuredDataModel data = new MeasuredDataModel();
                        // 区分出手动输入数据
                        data.scaleName = "MANUALINPUT";
                        // These marker values, together with scaleName, set a hand-entered record
                        // apart from scale data.
                        data.scaleType = -1;
                        data.internalModel = "0000";
                        // Input is converted to kilograms before the record is built; for example,
                        // 130 jin becomes 65.
                        if (spHelper.isJin()) {
                            data.buildHandEnter(user, inputWeight / 2);
                        } else {
                            data.buildHandEnter(user, inputWeight);
                        }
                        // Hands the record to a local-broadcast receiver instead of storing it
                        // here.
                        Intent intent = new Intent("action_ble_manual_input_measured_data");
                        intent.putExtra("key_data", data);
                        intent.putExtra("user", user);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        UmengUtils.onEvent(getContext(), "manual_input_weight");
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
        List<MeasuredData> measuredDatas = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user.serverId);
        // The default shown is the first stored manual entry in store order; if there is none, it
        // is the user's default record. Any earlier non-manual entries only set a value that is
        // later overwritten.
        if (measuredDatas.size() > 0) {
            for (int i = 0; i < measuredDatas.size(); i++) {
                if (measuredDatas.get(i).getScaleName().equals("MANUALINPUT")) {
                    builder.defaultValue(measuredDatas.get(i).getWeight());
                    break;
                } else {
                    builder.defaultValue(user.defaultRecord());
                }
            }
        } else {
            builder.defaultValue(user.defaultRecord());
        }
        builder.setButtonTexts(new String[]{"取消", "确定"}).setContext(getContext()).build().show();
    }

    @Override
    public float getCurrentWeight() {
        return reportData == null ? 0 : reportData.md.weight;
    }

    @Override
    public void delete(List<MeasuredDataModel> list) {
        // Deletion goes through the BLE presenter, which reports back through
        // deleteMeasureDataSuccess.
        blePresenter.deleteMeasureData(list);
    }

    @Override
    public void deleteMeasureDataSuccess() {
            // Jumps to the top so the header row for the remaining data is in view.
            bodyRecyclerView.scrollToPosition(0);
    }

    /**
     * Row order is header, then content groups, then a footer. With no report it is a single empty
     * row that keeps the chart.
     */
    private List<MeasureDataWithType> setReportDataToList(ReportData reportData, List<Float> chartWeights) {
        List<MeasureDataWithType> datas = new ArrayList<>();

        if (reportData != null) {
            MeasureDataWithType header = new MeasureDataWithType();
            header.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_HEAD);
            float measureValue;
            // A missing current user gives a goal of 0.
            float goal = CurUser.INSTANCE.getCurUser() == null ? 0 : CurUser.INSTANCE.getCurUser().goal;

            float rawScore = reportData.score;
            float measureGoal;
            // Kilograms keep two decimals. Otherwise the value is doubled and kept to one decimal,
            // so 65.37 kg shows as 130.7.
            if (SpHelper.getInstance().isKg()) {
                measureValue = NumberUtils.getTwoPrecision(reportData.md.weight);
                measureGoal = NumberUtils.getTwoPrecision(goal);
            } else {
                measureValue = NumberUtils.getOnePrecision(reportData.md.weight* 2.0F);
                measureGoal = NumberUtils.getOnePrecision(goal * 2.0F);
            }
            float score = NumberUtils.getOnePrecision(rawScore);
            header.setMeasureValue(measureValue);
            header.setMeasureName(getString(R.string.weight_name));
            header.setMeasureGoal(measureGoal);
            header.setMeasureDate(reportData.md.date.getTime());
            // The score text puts the unit on a second line; the numeric score is set separately
            // for the adapter.
            header.setMeasureScore(score + "\n分");
            header.setMeasureScoreValue(score);
            header.setWeights(chartWeights);

            datas.add(header);

            List<MeasureDataWithType> contentList = getContentList(reportData);
            datas.addAll(contentList);

            MeasureDataWithType report = new MeasureDataWithType();
            report.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_FOOT);
            datas.add(report);
        } else {
            MeasureDataWithType header = new MeasureDataWithType();
            header.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_EMPTY);
            header.setWeights(chartWeights);
            datas.add(header);
        }
        return datas;
    }

    /**
     * This mutates reportData.listForKPI: weight items are removed, and splitReportItemDatas then
     * removes the rest from the front. Callers must not reuse the list afterwards.
     */
    private List<MeasureDataWithType> getContentList(ReportData reportData) {
        boolean isValid = reportData.md.isValid();

        List<MeasureDataWithType> list = new ArrayList<>();

        List<List<ReportItemData>> itemsForContent = new ArrayList<>();
        LogUtils.log(getClass().getSimpleName(), "getContentList--reportData:" + reportData.listForKPI.size());
        List<ReportItemData> listForKPI = reportData.listForKPI;
        Iterator<ReportItemData> iterator = listForKPI.iterator();
        while (iterator.hasNext()) {
            ReportItemData next = iterator.next();
            // Weight is shown in the header row, so it is removed before the remaining indicators
            // are grouped.
            if (next.type == ReportCalc.TYPE_WEIGHT) {
                iterator.remove();
            }
        }
        splitReportItemDatas(listForKPI, itemsForContent);

        LogUtils.log(getClass().getSimpleName(), "getContentList--itemsForContent:" + itemsForContent.size());
        for (int i = 0; i < itemsForContent.size(); i++) {
            List<ReportItemData> content = itemsForContent.get(i);
            MeasureDataWithType contentData = new MeasureDataWithType();
            // Indexes start at 1. With 7 indicators the groups hold 3, 3 and 1 items and get
            // indexes 1, 2 and 3.
            contentData.setIndex(i + 1);
            contentData.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_CONTENT);
            contentData.setContent(content);
            list.add(contentData);
        }
        LogUtils.log(getClass().getSimpleName(), "getContentList--list:" + list.size());
        return list;
    }

    /**
     * 分组(每三个一组)
     */
    private List<List<ReportItemData>> splitReportItemDatas(List<ReportItemData> itemDatas, List<List<ReportItemData>> list) {
        List<ReportItemData> toSplit = new ArrayList<>();

        // An empty or null list adds no groups, so the report shows only the header and footer
        // rows.
        if (itemDatas == null || itemDatas.size() == 0) return list;

        // Only lists longer than three are split further. A list of exactly 3 becomes one group,
        // and 6 becomes 3 + 3.
        if (itemDatas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                ReportItemData remove = itemDatas.remove(0);
                toSplit.add(remove);
            }
            list.add(toSplit);
            splitReportItemDatas(itemDatas, list);
        } else {
            // The last group is the passed-in list object itself, not a copy, so it is the
            // original listForKPI after its front items were removed.
            list.add(itemDatas);
        }

        return list;
    }
}
