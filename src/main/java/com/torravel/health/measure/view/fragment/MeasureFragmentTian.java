/*
 * Drives the main measurement screen: a RecyclerView of report cards, a title bar whose caption
 * tracks BLE and measurement state, and a right-hand popup menu for manual weight entry, diet,
 * sport, girth, device management and sharing. The BLE, measure-master and chart presenters call
 * back into this fragment through its view interfaces. Each new or refreshed ReportData goes
 * through showIndicator, which rebuilds the whole card list and hands it to the adapter. The
 * fragment also keeps per-day diet/sport state (recordId, expectIntakeCal, weight) that the popup
 * menu checks before opening the diet or sport screens.
 */
package com.torravel.health.measure.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.chart.presentation.NewChartPresenter;
import com.torravel.health.chart.presentation.NewIChartView;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presentation.impl.BlePresenterImpl;
import com.torravel.health.measure.presentation.impl.MeasureMasterPresenterImpl;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.view.activity.NewReportShareTianActivity;
import com.torravel.health.measure.view.adapter.MultipleTypeTianAdapter;
import com.torravel.health.measure.view.behavior.IBleView;
import com.torravel.health.measure.view.behavior.IMeasureMasterView;
import com.torravel.health.measure.widget.dialog.MeasureDietRecordActivity;
import com.torravel.health.measure.widget.dialog.MeasureSportRecordDialog;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.dialog.RecordMessageDialog;
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.system.KeepSet;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.BindPhoneActivity;
import com.torravel.health.user.view.activity.GirthRecordActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import permission.BleStateChecker;
import permission.LocationPermissionChecker;

/**
 * Acts as the view for the BLE presenter, the measure-master presenter and the chart presenter,
 * and as the adapter's delete listener, so most public methods are callbacks driven by those
 * objects rather than by the UI.
 */
public class MeasureFragmentTian extends BaseFragment implements IBleView, IMeasureMasterView, NewIChartView, ViewTreeObserver.OnWindowFocusChangeListener, MultipleTypeTianAdapter.OnDeleteMeasureDataListener {
    @BindView(R.id.measure_recView)
    RecyclerView bodyRv;

    //presenter
    MeasureMasterPresenterImpl measurePresenter = new MeasureMasterPresenterImpl();
    BleCase bleCase = new BleCase();
    BlePresenterImpl blePresenter = new BlePresenterImpl();
    /**
     * Constructed with this fragment as its view during field initialisation; here it is used only
     * by getChartWeights to fetch the weight history for the chart.
     */
    NewChartPresenter presenter = new NewChartPresenter(this);
    SpHelper spHelper = SpHelper.getInstance();

    /**
     * The adapter's current items: either one empty-type item, or a head item, content cards and a
     * foot item; showIndicator replaces it wholesale.
     */
    private List<MeasureDataWithType> datas;


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.red_dog_bg)
    ImageView redDog;
    //适配器
    private MultipleTypeTianAdapter measureAdapter;
    /**
     * True while the top card (position 0) is the first visible item; the scroll listener flips it
     * and initTitleBar restyles the title bar to match.
     */
    boolean isTitleBarTextWhite = true;
    /**
     * Last report shown, or null before any measurement has been displayed; getCurrentWeight,
     * getResistance, sharing and the sound choice in showMeasuredIndicator all read it.
     */
    private ReportData reportData;
    private int goalStep = 0;
    /**
     * Expected calorie intake for today; 0 means unknown, and the diet entry then asks the
     * presenter before opening the diet screen.
     */
    private int expectIntakeCal = 0;
    /**
     * Today's per-day record id, loaded from preferences in initData and replaced by presenter
     * callbacks; 0 means none yet, which makes the diet and sport entries ask the presenter first.
     */
    private long recordId = 0;
    /**
     * Weight of the last valid measurement seen; 0 blocks the sport entry and is passed to the
     * sport query screen.
     */
    private float weight = 0;
    /**
     * Midpoint of the minimum and maximum charted weights, written only by getChartWeights(true)
     * and handed to the adapter with each new list.
     */
    private float average;
    private UserModel curUser;


    LinearLayoutManager manager;
    @BindView(R.id.ll_permission_popup)
    LinearLayout llPermissionPopup;
    @BindView(R.id.tv_permission_popup)
    TextView tvPermissionPopup;

    @Override
    protected int getResId() {
        return R.layout.measure_fragment_tian;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    boolean isFirstUse;

    /**
     * Captures the master user at construction time; initData falls back to the presenter's user
     * if this is still null.
     */
    public MeasureFragmentTian() {
        curUser = CurUser.getMasterUser();
    }

    @Override
    protected void initData() {
        // Recreates the presenter if it has been cleared, so setView and initData below always
        // have an instance to work on.
        if (measurePresenter == null) {
            measurePresenter = new MeasureMasterPresenterImpl();
        }
        //给presenter设置view
        measurePresenter.setView(this);
        measurePresenter.setIMeasureMasterView(this);

        if (curUser == null) {
            curUser = measurePresenter.getUser();
        }

        // The record id preference key carries today's date string, so a new day reads a different
        // key and starts at 0 until the presenter supplies an id.
        String today = DateUtils.dateToString(DateUtils.getCurrentDate());
        recordId = spHelper.getLong(DietExerciseConstant.KEY_PER_DAY_RECORD_ID + today, 0L);

        getTitleBar().setBackgroundColor(getApplicationThemeColor());
        getTitleBar().setCaptionText(showTitle())
                .setShowHead(true, curUser)
                .setAvatarClickAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
                .setRightIvResId(R.drawable.measure_add_device)
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        // Manual entry is always offered; diet, sport and girth are added only
                        // when the current user is the master user (same serverId), followed by
                        // device management and sharing.
                        List<Pair<Integer, String>> arr = new ArrayList<>();
                        arr.add(new Pair<>(R.drawable.measure_fragment_hand_measure, "手动记录"));
                        CurUser curUserManager = CurUser.INSTANCE;
                        // The popup is built and shown only when both the current and master users
                        // exist; otherwise tapping the right icon does nothing.
                        if (curUserManager.getCurUser() != null && CurUser.getMasterUser() != null) {
                            if (curUserManager.getCurUser().serverId == CurUser.getMasterUser().serverId) {
                                arr.add(new Pair<>(R.drawable.measure_fragment_add_diet, "添加饮食"));
                                arr.add(new Pair<>(R.drawable.measure_fragment_add_sport, "添加运动"));
                                arr.add(new Pair<>(R.drawable.measure_fragment_add_girth, "体围记录"));
                            }
                            arr.add(new Pair<>(R.drawable.measure_fragment_device_manager_image, "设备管理"));
                            arr.add(new Pair<>(R.drawable.share_measure_icon, "分享"));
                            TopicPopupWindow topicPopupWindow = new TopicPopupWindow(getContext(), themeColor, arr, "");
                            topicPopupWindow.setOnIndexClickListener(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    // Sharing needs a report whose measurement is valid; otherwise
                                    // a toast explains that invalid data cannot be shared.
                                    if (s.equals("分享")) {
                                        if (reportData != null && reportData.md.isValid()) {
                                            startActivity(NewReportShareTianActivity.getCallIntent(getContext(), reportData.md.serverId, 2, curUser.serverId));
                                        } else {
                                            ToastMaker.show(getCtx(), "无效测量数据无法分享");
                                        }
                                    } else if (s.equals("手动记录")) {
                                        // Works on a clone of the master user, so the dialog and
                                        // the broadcast carry a user object separate from the
                                        // shared master user.
                                        UserModel user = (UserModel) CurUser.getMasterUser().clone();
                                        RecordMessageDialog.Builder builder = new RecordMessageDialog.Builder()
                                                .themeColor(themeColor)
                                                .OnRecordMessageListener(new RecordMessageDialog.OnRecordMessageListener() {
                                                    @Override
                                                    public void onConfirmClick(float defaultValue) {
                                                        MeasuredDataModel measuredDataModel = new MeasuredDataModel();
                                                        measuredDataModel.scaleName = "MANUALINPUT";
                                                        measuredDataModel.scaleType = -1;
                                                        measuredDataModel.internalModel = "0000";
                                                        // In jin mode the entered number is halved before
                                                        // building the record, e.g. 120 entered becomes 60,
                                                        // matching the doubling applied wherever weights are
                                                        // shown in jin.
                                                        if (spHelper.isJin()) {
                                                            measuredDataModel.buildHandEnter(user, defaultValue / 2);
                                                        } else {
                                                            measuredDataModel.buildHandEnter(user, defaultValue);
                                                        }
                                                        // The manual record is not saved here; it is sent as
                                                        // a local broadcast with the measured data and user,
                                                        // to be picked up by whatever receiver listens for
                                                        // that action.
                                                        Intent measuredIntent = new Intent("action_ble_manual_input_measured_data");
                                                        measuredIntent.putExtra("key_data", measuredDataModel);
                                                        measuredIntent.putExtra("user", user);
                                                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(measuredIntent);

                                                        UmengUtils.onEvent(getContext(), "manual_input_weight");
                                                    }

                                                    @Override
                                                    public void onCancelClick() {

                                                    }
                                                });
                                        // Pre-fills the dialog: walking the master user's stored
                                        // measurements in list order, the first one whose scale
                                        // name is the manual-input marker supplies the default; if
                                        // none matches, or there are none, the user's
                                        // defaultRecord is used.
                                        List<MeasuredData> allMeasuredDataLis = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user.serverId);
                                        if (allMeasuredDataLis.size() > 0) {
                                            for (int i = 0; i < allMeasuredDataLis.size(); i++) {
                                                if (allMeasuredDataLis.get(i).getScaleName().equals("MANUALINPUT") ) {
                                                    builder.defaultValue(allMeasuredDataLis.get(i).getWeight());
                                                    break;
                                                }else{
                                                    builder.defaultValue(user.defaultRecord());
                                                }
                                            }
                                        }else{
                                            builder.defaultValue(user.defaultRecord());
                                        }
                                        builder.setButtonTexts(new String[]{"取消", "确定"}).setContext(getContext()).build().show();
                                    } else if (s.equals("添加运动")) {
                                        LogUtils.log("dev", "weight:" + weight + ":recordId:" + recordId);
                                        // A weight of 0 means no valid measurement has been shown
                                        // yet, and the sport calculations need one, so a message
                                        // asks the user to measure first.
                                        if (weight == 0) {
                                            new MessageDialog.Builder().setMessage("请先测量,以便获取基础计算数据").setButtonTexts(new String[]{"确定"}).setContext(getContext()).build().show();
                                        } else {//进入运动界面
                                            // Without a record id the presenter is asked with type
                                            // 0; its answer arrives in getTotalCalDayRecordId,
                                            // which then opens the sport dialog.
                                            if (recordId == 0) {
                                                //去请求后台
                                                measurePresenter.getTotalCalAndPerDayRecordId(0);
                                            } else {
                                                showSportRecordDialog();
                                            }
                                        }
                                    } else if (s.equals("添加饮食")) {
                                        LogUtils.log("dev", "expectIntakeCal:" + expectIntakeCal + ":recordId:" + recordId);
                                        // The diet screen opens directly only when both the
                                        // expected intake and the record id are known; otherwise
                                        // the presenter is asked with type 1 and
                                        // getTotalCalDayRecordId opens the screen.
                                        if (expectIntakeCal != 0 && recordId != 0) {
                                            startActivity(MeasureDietRecordActivity.getCallIntent(getContext(), recordId, -1, 0));
                                        } else {
                                            //去请求后台
                                            measurePresenter.getTotalCalAndPerDayRecordId(1);
                                        }
                                    } else if (s.equals("体围记录")) {
                                        startActivity(GirthRecordActivity.Companion.getCallIntent(getContext()));
                                    } else {
                                        // Any other label reaches this branch, which in this menu
                                        // is device management: it opens device binding when no
                                        // device is stored, else the device list.
                                        if (bleCase.getAllDevice() == null || bleCase.getAllDevice().size() == 0) {
                                            startActivity(BindDeviceActivity.Companion.getCallIntent(getContext()));
                                        } else {
                                            startActivity(NewMyDeviceActivity.Companion.getCallIntent(getContext()));
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                            // The popup is anchored to the title bar's right icon.
                            topicPopupWindow.show(getTitleBar().getRightIv());
                        }
                    }
                });
        getTitleBar().getCaptionTv().setTextColor(Color.WHITE);

        showInvalidData();
        // Starts with a single empty-type item whose chart weights are seven zeros, because
        // getChartWeights(false) skips the history query.
        datas = new ArrayList<>();
        MeasureDataWithType data = new MeasureDataWithType();
        data.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_EMPTY);
        data.setWeights(getChartWeights(false));
        datas.add(data);//添加头布局
        //实例化适配器
        measureAdapter = new MultipleTypeTianAdapter(getCtx(), datas, average);
        measureAdapter.setOnDeleteMeasureDataListener(this);
        measureAdapter.setFootView(false);
        manager = new LinearLayoutManager(getCtx());
        bodyRv.setLayoutManager(manager);
        bodyRv.setAdapter(measureAdapter);
        bodyRv.setItemAnimator(new DefaultItemAnimator());
        bodyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Restyling is done only when the first visible position crosses to or from 0, so
                // scrolling within the list does not rebuild the title bar on every event.
                int lastFirstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                boolean beforeWhite = isTitleBarTextWhite;
                if(lastFirstVisibleItemPosition==0){
                    isTitleBarTextWhite=true;
                }else{
                    isTitleBarTextWhite = false;
                }
                if (beforeWhite != isTitleBarTextWhite) {
                    initTitleBar();
                }
            }
        });
        measureAdapter.setIndicatorClick(new MultipleTypeTianAdapter.Indicator() {
            @Override
            public void onItemClick(int measurePosition, ReportItemData data, boolean isOpen) {
                if (isOpen) {
                    // When a card is expanded and its position is at or beyond the last visible
                    // one, the list scrolls so the opened card comes into view.
                    if (manager.findLastVisibleItemPosition() <= measurePosition ) {
                        bodyRv.smoothScrollToPosition(measurePosition);
                    }
                }
            }
        });
        blePresenter.setView(this);
        // scan_id is assigned on the BlePresenterImpl class itself, not on this instance, before
        // the BLE presenter is initialised.
        BlePresenterImpl.scan_id = "MeasureFragmentTian_ble";
        blePresenter.initData();
        measurePresenter.initData();
        isFirstUse = spHelper.getBoolean("key_is_first_use", true, true);
        llPermissionPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Opens this app's system settings page so the user can grant the missing
                // permission named in the bar.
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                navigate(intent);
            }
        });
    }

    private String showTitle() {
        return "轻号: " + SpHelper.getInstance().getString("my_dravanex_story", null, true);
    }

    /**
     * Returns exactly seven chart slots, all 0 unless requestForMonth is true, in which case slot
     * 0 holds the newest entry of the fetched list and later slots go back in time; unfilled slots
     * stay 0.
     */
    private List<Float> getChartWeights(boolean requestForMonth) {
        List<Float> weightList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weightList.add(0f);
        }
        if (requestForMonth) {
            // Fetches the current user's measurement list, invalid records included, using the
            // fixed period and time-of-day labels.
            List<MeasuredDataModel> measuredDataList = presenter.getDataListIncludeInvalid(curUser.serverId, "周", "  全天  ");
            if (measuredDataList != null && measuredDataList.size() > 0) {
                List<Float> weights = new ArrayList<>();
                for (MeasuredDataModel measuredData : measuredDataList) {
                    weights.add(measuredData.weight);
                }

                // For weights 58, 60 and 62 the average is (58 + 62) / 2 = 60, doubled to 120 in
                // jin mode; it is only recomputed when the list is non-empty, otherwise the
                // previous value stays.
                average = (Collections.<Float>min(weights) + Collections.<Float>max(weights)) / 2f;
                if(spHelper.isJin()) average*=2;
                if (measuredDataList.size() > 6) {
                    // With more than six records only the last seven are used: for 10 records, i
                    // runs from 9 down to 3 and fills slots 0 through 6 with records 9 through 3.
                    for (int i = measuredDataList.size() - 1; i >= measuredDataList.size() - 7; i--) {
                        float fWeight = measuredDataList.get(i).weight;
                        if(spHelper.isJin()) fWeight*=2;
                        weightList.set(measuredDataList.size() - i - 1, fWeight);
                    }
                } else {
                    // With fewer records all are copied in reverse: 4 records fill slots 0 to 3
                    // with records 3 to 0, leaving slots 4 to 6 at 0.
                    for (int i = measuredDataList.size() - 1; i >= 0; i--) {
                        float fWeight = measuredDataList.get(i).weight;
                        if(spHelper.isJin()) fWeight*=2;
                        weightList.set(measuredDataList.size() - i - 1, fWeight);
                    }
                }
            }
        }
        return weightList;
    }

    @Override
    public void rendPerDayRecordIdBaBack(int expectIntakeCal, int recordId, int type) {
        // A zero intake from the callback keeps the previously known value, while the record id is
        // always replaced, even with 0.
        if (expectIntakeCal != 0) {
            this.expectIntakeCal = expectIntakeCal;
        }
        this.recordId = recordId;
    }

    public void showInvalidData() {
        String curUserId = this.curUser.serverId + "";
        spHelper.getInt("key_wifi_scale_invalid_data_num" + curUserId, 0);
    }


    private void initTitleBar() {
        // Top of list: theme-coloured bar, white caption and the original add-device icon;
        // scrolled: white bar with a bottom line, theme-coloured caption and the icon recoloured
        // to the theme colour.
        if (isTitleBarTextWhite) {
            getTitleBar().setBackgroundColor(getApplicationThemeColor());
            getTitleBar().getBottomLineView().setVisibility(View.GONE);
            getTitleBar().getCaptionTv().setTextColor(Color.WHITE);
            getTitleBar().getRightIv().setImageResource(R.drawable.measure_add_device);
        } else {
            getTitleBar().setBackgroundColor(Color.WHITE);
            getTitleBar().getBottomLineView().setVisibility(View.VISIBLE);
            getTitleBar().getCaptionTv().setTextColor(getApplicationThemeColor());
            Bitmap bitmap = ImageUtils.replaceColorPix(getCtx(), R.drawable.measure_add_device, getApplicationThemeColor());
            getTitleBar().getRightIv().setImageBitmap(bitmap);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Permissions are re-checked only when the fragment becomes visible, not when it is
        // hidden.
        if (!isHidden()) {
            permissionPopup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        permissionPopup();
    }

    private void permissionPopup(){
        // The bar is hidden first so that it only reappears if one of the checks below still
        // fails.
        llPermissionPopup.setVisibility(View.GONE);
        //权限未开启时显示提示条并结束
        if (!LocationPermissionChecker.skipPermissionCheck(getContext())) {
            if (!BleStateChecker.INSTANCE.hasBluetoothPermission(getContext())) {
                llPermissionPopup.setVisibility(View.VISIBLE);
                tvPermissionPopup.setText("蓝牙权限未开启，请授权连接附近的设备权限！点击查看>");
                return;
            }
            if (!LocationPermissionChecker.skipLocationPermission(getContext()) && !BleStateChecker.INSTANCE.hasLocationPermission(getContext())) {
                llPermissionPopup.setVisibility(View.VISIBLE);
                tvPermissionPopup.setText("定位权限未开启，请授权定位权限！点击查看>");
                return;
            }
        }
        // With Bluetooth off only the Bluetooth toast appears; with it on, the location toast
        // appears only when the device needs the location switch and it is off.
        if (BleStateChecker.INSTANCE.isBluetoothEnabled(getContext())){
            if (LocationPermissionChecker.needLocationSwitch(getContext())&&!BleStateChecker.INSTANCE.isLocationEnabled(getContext())){
                ToastMaker.show(getContext(),"请开启定位开关！");
            }
        }else{
            ToastMaker.show(getContext(),"请开启蓝牙开关！");
        }
    }
    @Override
    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public float getCurrentWeight() {
        // Reports 0 when nothing has been shown yet, rather than failing on a null report.
        return (reportData == null) ? 0 : reportData.md.weight;
    }

    @Override
    public void resetWristViewPage(boolean resetWrist) {

    }

    @Override
    public void themeChange() {
        //主题改变时相应小球内 指示的数值颜色改变
        initTitleBar();
        // The title bar is restyled for the current scroll state before the adapter takes the new
        // theme colour.
        measureAdapter.setThemeColor(getApplicationThemeColor());
    }

    @Override
    public void userDataChange() {
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null) {
            curUser.setAvatarInImageView(getTitleBar().getAvatarIv());
            getTitleBar().setCaptionText(showTitle());
            // A fresh ReportData is built from the same measurement and device info, so the cards
            // are rebuilt from a new object instead of one whose KPI list getContentList already
            // trimmed.
            if (reportData != null) {
                reportData = new ReportData(reportData.md, reportData.deviceInfo);
            }
            measureAdapter.userDataChange(curUser);
            showIndicator(reportData);
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Both presenters are paused while hidden; onShow resumes them.
        measurePresenter.pause();
        blePresenter.pause();
    }

    @Override
    public void onShow() {
        super.onShow();
        //判断当前是否需要设备实名
        TorraVelDeviceModel deviceModel = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
        // The real-name reminder applies only when the current scale device asks for it and the
        // master user has not bound a phone.
        if (deviceModel != null && deviceModel.deviceInfo != null && deviceModel.deviceInfo.needRealName()) {
            if (curUser.bindPhone()) {//先判断主用户是否已经绑定手机验证了,如果验证过就直接跳过提示
                //nothing to do
            } else {//主用户没验证：每3天提醒一次
                Boolean todayShown = false;
                String lastDateStr = spHelper.getString("key_save_real_name_time", "");
                // An empty stored time means the reminder has never been shown, so it is shown
                // now.
                if (lastDateStr.isEmpty())
                    todayShown = true;
                if (!todayShown) {
                    Date lastDate = DateUtils.stringToDate(lastDateStr, "yyyy-MM-dd HH:mm:ss");
                    if (lastDate != null) {
                        // The reminder is shown again only when more than three days have passed,
                        // e.g. 4 days; a stored time that fails to parse suppresses it.
                        int daysDiff = DateUtils.getDaysDiff(lastDate, DateUtils.getCurrentTime());
                        if (daysDiff > 3) {
                            todayShown = true;
                        }
                    }
                }
                if (todayShown) {
                    String tipStr = getResources().getString(R.string.real_name_system_tip);
                    //内容中部分变色
                    SpannableStringBuilder builder = new SpannableStringBuilder(tipStr);
                    // Colours characters from index 2 up to index 21 of the tip text with the
                    // theme colour.
                    builder.setSpan(new ForegroundColorSpan(getApplicationThemeColor()), 2, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    new MessageDialog.Builder().setMessageUrl("http://www.cac.gov.cn/2016-06/28/m_1119122192.htm").setMessageBuilder(builder).setShowJumpTv(true).setButtonTexts(themeColor, new String[]{"去绑定"})
                            .setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
                                @Override
                                public void onClick(int dialogButtonIndex) {
                                    startActivity(BindPhoneActivity.getCallIntent(getActivity()));
                                }
                            })
                            .setContext(getActivity())
                            .build().show();
                    //保存真实姓名提醒tip保存当前时间
                    SharedPreferences.Editor configEditor = spHelper.getConfigEditor();
                    // Stores the current time after showing the dialog, which restarts the
                    // three-day wait whether or not the user binds a phone.
                    configEditor.putString("key_save_real_name_time", DateUtils.currentTime());
                    configEditor.apply();
                }
            }
        }
        // Refreshes the caption and avatar from the current user, which can differ from the master
        // user held in the curUser field.
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null && getTitleBar() != null) {
            getTitleBar().setCaptionText(showTitle())
                    .setShowHead(true, curUser);
        }
        measurePresenter.resume();
        showInvalidData();
        blePresenter.resume();
    }

    @Override
    public void initCurUserData() {
        if (curUser != null) {
            long curUserId = curUser.serverId;
            long masterId = CurUser.getMasterUser().serverId;
        }
    }

    @Override
    public void showLastMeasuredIndicator() {
        if (reportData != null) {
            reportData = new ReportData(reportData.md, reportData.deviceInfo);
        }
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null) {
            getTitleBar().setCaptionText(showTitle());
        }
        showIndicator(reportData);
    }

    @Override
    public void showMeasuredIndicator(ReportData reportData) {
        getTitleBar().setCaptionText("测量完成");
        //体重上传给keep
        measurePresenter.uploadWeightToKeep(getContext(), reportData.md.weight);
        // Logs a different analytics event for a friend, a local user or anyone else.
        if (CurUser.INSTANCE.getCurUser().isFriend()) {
            UmengUtils.onEvent(getContext(), "measure_for_friend");
        } else if (CurUser.INSTANCE.getCurUser().isLocalUser()) {
            UmengUtils.onEvent(getContext(), "measure_for_local_user");
        } else {
            UmengUtils.onEvent(getContext(), "measure_weight");
        }

        // The sound is chosen before showIndicator replaces this.reportData: 1 when there is no
        // previous report or the weight rose, 2 when unchanged, 3 when lower; e.g. 60.0 then 59.5
        // plays sound 3.
        int appliedSoundId = 1;
        if (this.reportData != null) {
            if (reportData.md.weight == this.reportData.md.weight) {
                appliedSoundId = 2;
            } else if (reportData.md.weight < this.reportData.md.weight) {
                appliedSoundId = 3;
            }
        }
        VoiceDataModel.playVoice(getCtx(), spHelper, appliedSoundId);
        showIndicator(reportData);
        // Only valid measurements update the weight used by the sport entry.
        if (reportData.md.isValid()) this.weight = reportData.md.weight;
    }

    @Override
    public void startMeasureAnim() {
        getTitleBar().setCaptionText("正在测量...");
    }

    @Override
    public void showNetworkLogo(boolean ipLockChange) {

    }

    @Override
    public void hasUnreadMessage(boolean hasUnreadMessage, boolean isLockIcon) {

    }

    @Override
    public void showBleMessage(String msg, int what) {

    }

    @Override
    public void showDiary(MeasureDiaryModel mdm) {
    }


    @Override
    public void showBleLogo() {
        getTitleBar().setCaptionText("正在连接设备...");
    }

    @Override
    public void showBleClosed() {
        startBleScanning(false);
    }

    @Override
    public void startBleScanning(boolean isScanning) {
        // The caption change runs through runOnUiThread so it lands on the main thread whichever
        // thread the presenter calls from; it needs the fragment to be attached to an activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isScanning)
                    getTitleBar().setCaptionText("正在连接设备...");
                else
                    getTitleBar().setCaptionText(showTitle());
            }
        });
    }

    @Override
    public void hideBleLogo() {

    }

    @Override
    public void showFirstWeight(float v) {

    }

    @Override
    public void showBattery(int battery, String message) {

    }

    @Override
    public void hideTwentyOnePlan() {

    }

    @Override
    public void navigate(Intent intent) {
        startActivity(intent);
    }


    /**
     * 显示指标
     *
     * @param reportData
     */
    @Override
    public void showIndicator(ReportData reportData) {
        // Each call rebuilds the full item list, querying the chart history again, and passes the
        // recomputed average with it; weight only changes for a valid measurement.
        this.reportData = reportData;
        datas = setReportDataToList(reportData, getChartWeights(true));
        measureAdapter.setDatasWithChartAverage(datas,average);
        if (reportData != null&&reportData.md.isValid())
            this.weight = reportData.md.weight;
    }

    @Override
    public int getResistance() {
        return reportData == null ? 0 : reportData.md.resistance;
    }

    @Override
    public void showPlan(MeasurePlanModel measurePlanModel) {

    }

    @Override
    public void showDietRecord(MeasureSportOrDietRecordModel msrm) {
        LogUtils.log("dev", "msrm:" + msrm.toString());
        // Only a non-zero standard intake replaces the known expected intake.
        if (msrm.standardIntake != 0) {
            this.expectIntakeCal = msrm.standardIntake;
        }
    }

    @Override
    public void showSportRecord(MeasureSportOrDietRecordModel msrm) {

    }

    /**
     * 记录运动
     *
     * @param foodList
     */
    @Override
    public void recordSportSuccessBack(List<FoodModel> foodList) {
        for (FoodModel foodModel : foodList) {
            int recordCal = foodModel.recordCal;
        }
    }

    @Override
    public void recordFoodSuccessBack(List<FoodModel> foodList) {

    }

    @Override
    public void getTotalCalDayRecordId(int allCal, int oneCal, int perDayRecordId) {
        LogUtils.log("dev", "totalCal:" + allCal + ":type:" + oneCal + ":recordId:" + perDayRecordId);
        // The second argument carries the request type from getTotalCalAndPerDayRecordId: 1 opens
        // the diet screen, anything else the sport dialog, in both cases after storing the new
        // record id.
        if (oneCal == 1) {
            if (allCal != 0) {
                this.expectIntakeCal = allCal;
            }
            this.recordId = perDayRecordId;
            startActivity(MeasureDietRecordActivity.getCallIntent(getContext(), recordId, -1, 0));
        } else {
            this.recordId = perDayRecordId;
            showSportRecordDialog();
        }
    }

    /**
     * 显示运动界面
     */
    private void showSportRecordDialog() {
        // Recording a sport sends one item to the presenter under today's record id; querying
        // opens the sport search with the last valid weight.
        MeasureSportRecordDialog.Builder builder = new MeasureSportRecordDialog.Builder();
        builder.listener(new MeasureSportRecordDialog.RecordSportListener() {
            @Override
            public void onClickRecord(int category, String name, int perCalorie) {
                FoodModel foodModel = new FoodModel();
                foodModel.foodType = 2;
                foodModel.category = category;
                foodModel.name = name;
                foodModel.perCalorie = perCalorie;
                // The recorded calories equal the per-unit calories chosen in the dialog.
                foodModel.recordCal = perCalorie;
                measurePresenter.addMultipleFoodList(foodModel, recordId, 1);
            }

            @Override
            public void onClickSportQuery(int category) {
                Intent intent = SportFirstQueryActivity.getCallIntent(getContext(), category, weight, DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT);
                getActivity().startActivity(intent);
            }
        });
        builder.setContext(getContext()).
                setButtonTexts(new String[]{getContext().getResources().getString(R.string.cancel), getContext().getResources().getString(R.string.record)}).build().show();
    }

    @Override
    public void getGoalSteps(int steps) {
        goalStep = steps;
        // The goal steps are kept in the field and also written to the config preferences.
        SharedPreferences.Editor creator = spHelper.getConfigEditor();
        creator.putInt("sp_key_goal_step", steps);
        creator.apply();
    }

    /**
     * 今日详情点击成功回调
     *
     * @param clickDate
     */
    @Override
    public void onClickTodaySuccess(CalendarPlanItemClickedDataModel clickDate) {
        startActivity(PlanPerDayDetailActivity.
                getCallIntent(getCtx(), clickDate.planPerDayDetailModelList, 0, clickDate.weights));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        measurePresenter.destroy();
        blePresenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void showUnsteadyWeight(float v) {
        // Passes each live reading to the adapter while the caption shows that measuring is in
        // progress.
        measureAdapter.setMeasureData(v);
        getTitleBar().setCaptionText("正在测量...");
    }

    /**
     * 蓝牙设备电量低,下一步操作
     */
    @Override
    public void onDeviceLowPower() {
        new MessageDialog.Builder().setMessage("您的设备电量过低，请更换电池").setContext(getActivity()).setButtonTexts(new String[]{"确定"}).build().show();
    }

    @Override
    public void onGoalChange() {
        //目标体重改变
        if (reportData != null) {
            // Rebuilds the report so the cards reflect the new goal, after the adapter has been
            // given the updated user.
            reportData = new ReportData(reportData.md, reportData.deviceInfo);
        }
        UserModel userModel = measurePresenter.getUser();
        if (userModel != null) {
            measureAdapter.setCurUser(userModel);
            LogUtils.log("dev", "当前用户目标体重:" + userModel.goal);
        }
        showIndicator(reportData);
    }

    @Override
    public void onWeightUnitChange() {
        //切换体重单位
        if (reportData != null) {
            reportData = new ReportData(reportData.md, reportData.deviceInfo);
        }
        showIndicator(reportData);
    }

    @Override
    public void delete(List<MeasuredDataModel> list) {
        // Deletion is delegated to the BLE presenter; deleteMeasureDataSuccess scrolls back to the
        // top once it reports back.
        blePresenter.deleteMeasureData(list);
    }

    @Override
    public void deleteMeasureDataSuccess() {
        bodyRv.scrollToPosition(0);
    }

/**
 * With a report the list is head, content cards and foot; without one it is a single empty-type
 * item carrying the chart weights.
 */
private List<MeasureDataWithType> setReportDataToList(ReportData reportData, List<Float> weights) {//把数据按照页卡拆分成为集合
    List<MeasureDataWithType> datas = new ArrayList<>();
    if (reportData != null) {
        MeasureDataWithType data = new MeasureDataWithType();
        data.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_HEAD);//报告部分
        float targetWeight = 0;
        float weight = reportData.md.weight;
        // The goal comes from the presenter's user; without one the goal stays 0.
        UserModel curUser = measurePresenter.getUser();
        if (curUser != null) {
            targetWeight = curUser.goal;
        }
    float score = reportData.score;
    // In kg the weight and goal are rounded to two decimals; otherwise both are doubled and
    // rounded to one, e.g. 60.25 kg becomes 120.5.
    if (SpHelper.getInstance().isKg()) {
        weight = NumberUtils.getTwoPrecision(reportData.md.weight);
        targetWeight = NumberUtils.getTwoPrecision(targetWeight);
    } else {
        weight = NumberUtils.getOnePrecision(reportData.md.weight * 2);
        targetWeight = NumberUtils.getOnePrecision(targetWeight * 2);
    }
    // The score is rounded to one decimal and also written as a label with a line break before the
    // points suffix.
    score = NumberUtils.getOnePrecision(reportData.score);
    data.setMeasureValue(weight);
    data.setMeasureName(getString(R.string.weight_name));
    data.setMeasureGoal(targetWeight);
    data.setMeasureDate(reportData.md.date.getTime());
    data.setMeasureScore(score + "\n分");
    data.setMeasureScoreValue(score);
    data.setWeights(weights);
    datas.add(data);
        // Adds one content card per group of up to three KPI items, taken from the report's own
        // KPI list.
        datas.addAll(getContentList(reportData));
        //添加底部布局
        MeasureDataWithType footData = new MeasureDataWithType();
        footData.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_FOOT);
        datas.add(footData);
} else {
    MeasureDataWithType data = new MeasureDataWithType();
    data.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_EMPTY);
    data.setWeights(weights);
    datas.add(data);
}
        return datas;
    }

    /**
     * Builds one content card (type 2) per chunk of up to three KPI items, indexed from 1. It
     * edits reportData.listForKPI in place: weight items are removed, and the chunking leaves only
     * the last chunk in it. Running this twice on the same ReportData therefore yields fewer
     * cards.
     */
    private List<MeasureDataWithType> getContentList(ReportData reportData) {
        reportData.md.isValid();
        List<MeasureDataWithType> measureDataWithTypes = new ArrayList<>();
        //数据内容
        List<ReportItemData> listForKPI = reportData.listForKPI;
        ArrayList<List<ReportItemData>> lists = new ArrayList<List<ReportItemData>>();
        Iterator<ReportItemData> iterator = listForKPI.iterator();
        while (iterator.hasNext()) {
            ReportItemData reportItemData = iterator.next();
            if (reportItemData.type == ReportCalc.TYPE_WEIGHT) {//删除分析数据
                iterator.remove();
            }
        }
        lists = (ArrayList<List<ReportItemData>>) splitReportItemDatas(listForKPI, lists);
        for (int i = 0; i < lists.size(); i++) {
            List<ReportItemData> contentDatas = lists.get(i);
            MeasureDataWithType data = new MeasureDataWithType();
            data.setIndex(i + 1);
            data.setDataType(MultipleTypeTianAdapter.VIEW_TYPE_CONTENT);//测量内容部分
            data.setContent(contentDatas);
            measureDataWithTypes.add(data);
        }
        return measureDataWithTypes;
    }

    /**
     * Returns objects with one chunk added per three items taken from the front of
     * reportItemDatas, recursing while more than three remain; a null or empty list adds nothing.
     */
    private List<List<ReportItemData>> splitReportItemDatas(List<ReportItemData> reportItemDatas, List<List<ReportItemData>> objects) {
        List<ReportItemData> tempReports = new ArrayList<>();
        if (reportItemDatas != null && reportItemDatas.size() > 0) {
            // For 7 items this yields [0,1,2], [3,4,5] and finally [6]; each full chunk is a new
            // list, while the last chunk is the input list itself.
            if (reportItemDatas.size() > 3) {//如果集合中的数据大于3条
                for (int i = 0; i < 3; i++) {
                    ReportItemData remove = reportItemDatas.remove(0);
                    tempReports.add(remove);
                }
                objects.add(tempReports);
                splitReportItemDatas(reportItemDatas, objects);
            } else {//集合中的数据不大于3条
                objects.add(reportItemDatas);
            }
        }
        return objects;
    }

}
