/*
 * Connects the measuring screen to a Bluetooth scale. It decides when to scan, reacts to scan,
 * connection, weight, stored-data, battery and app broadcasts, and passes each finished reading
 * through checks and dialogs to the view and the measured-data store. initData registers the scan
 * receiver, the system receiver and a scale-info listener, and destroy undoes them. In between,
 * resume and pause add and drop the local-broadcast registration and start or stop scanning. When
 * a scan finds the bound scale's MAC, scanning stops and 150 ms later a broadcast or connection
 * scale service starts, chosen by advertisement type. Stored readings are matched to family
 * members by weight and resistance, saved directly when one user fits, and otherwise offered in a
 * dispatch dialog.
 */
package com.torravel.health.measure.presentation.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torravel.health.R;
import com.torravel.health.airhealth.view.activity.WebActivity;
import com.torravel.health.base.ApiResult;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.AndroidPermissionCenter;
import com.torravel.health.measure.model.BuyIndicatorModel;
import com.torravel.health.measure.model.CompareTemp;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.BlePresenter;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.utils.AdvertiseUtils;
import com.torravel.health.measure.utils.MeasureUnit;
import com.torravel.health.measure.view.behavior.IBleView;
import com.torravel.health.measure.widget.dialog.StorageDataDispatchDialog;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.ImageMessageDialog;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.torravel.health.user.bizcase.GetUserListCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleConfig;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasuredData;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scale.model.UnitSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.qnble.scanner.ScanManager;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.manager.ScaleConfigManager;
import com.dravanex.scale.manager.ScaleInfoListener;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;






import app.broadcast.AdTypeResolver;

import permission.LocationPermissionChecker;

/**
 * Acts both as the presenter and as a receiver. initData registers it with the system for
 * Bluetooth-state and connectivity broadcasts. resume registers it again with LocalBroadcastManager for
 * the scale and app actions. Scan events go to the separate scanReceiver.
 */
public class BlePresenterImpl extends BroadcastReceiver implements BlePresenter {
    /**
     * Public, static and mutable. It is passed to ScanManager to tag this presenter's scans, and
     * scanReceiver reacts to start and stop broadcasts only when their extra_scan_id equals this
     * value.
     */
    public static String scan_id = "BlePresenterImpl";
    private static final String TAG = "BlePresenterImpl";
    /**
     * Supplies the bound scale device, the purchased indicators, each user's last reading and the
     * device info used for manual input.
     */
    BleCase bleCase = new BleCase();
    SpHelper spHelper = SpHelper.getInstance();
    GetUserListCase userListCase = new GetUserListCase();
    /**
     * Must be set through setView before initData, because almost every method dereferences it for
     * a Context without a null check.
     */
    IBleView bleView;
    /**
     * The bound scale as last read by initCurrentDevice. When it is null, startScan and onLeScan
     * return early and onDisconnected treats every address as its own.
     */
    TorraVelDeviceModel currentDevice;
    private String title = BaseApplication.getAppContext().getString(R.string.app_name);
    private String desc = BaseApplication.getAppContext().getString(R.string.systerm_bluetooth_search);

    /**
     * Set true by resume and by initBleLogo when Bluetooth is on, and false by pause. The delayed
     * runnables check it, so a scan posted before pause does not start afterwards.
     */
    volatile boolean isVisible = false;
    /**
     * Set true when any device first appears, and nothing here sets it back to false. Once it is
     * true, startScan no longer schedules the location reminder.
     */
    volatile boolean isBleOk = false;

    /**
     * Main-looper handler. The delayed scan starts, the 150 ms service start and the location
     * reminder all run on the main thread through it. pause removes only the reminder callback.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from preferences on every resume, with emerald green as the default. It tints only the
     * invalid-data and body-fat-change dialogs.
     */
    int themeColor = 0;
    private boolean hasSendFirstWeight;//是否第一次拿到了重量
    /**
     * For a baby user, 0 means no first weight is held. The first baby reading is stored here and
     * later readings are measured against it. showMeasuredData and the manual-input path reset it
     * to 0.
     */
    public float firstWeight;
    /**
     * Added to the ScaleConfigManager singleton in initData and removed in destroy.
     */
    private ScaleInfoListener scaleInfoListener;



    @Override
    public void setView(IBleView bleView) {
        this.bleView = bleView;
    }

    @Override
    public void initData() {
        BleLog.log(TAG, "initData");
        // Scan events arrive as local broadcasts. This registration lasts until destroy, unlike
        // the one made by initReceiver on each resume.
        IntentFilter scanFilter=new IntentFilter();
        scanFilter.addAction("action_device_appear");
        scanFilter.addAction("action_start_scan");
        scanFilter.addAction("action_stop_scan");
        scanFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(bleView.getContext()).registerReceiver(scanReceiver,scanFilter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // When the checker returns true, the receiver is registered with RECEIVER_EXPORTED for the
        // system Bluetooth-state and connectivity broadcasts. Otherwise the two-argument form is
        // used.
        if (LocationPermissionChecker.needsExportedReceiver(bleView.getContext())) {
            bleView.getContext().registerReceiver(this, filter,  Context.RECEIVER_EXPORTED);
        } else {
            bleView.getContext().registerReceiver(this, filter);
        }
        // Shows the Bluetooth-closed state at once. If Bluetooth is on, it already sets isVisible
        // true before resume runs.
        initBleLogo();
        // Each ScaleInfo is forwarded to syncSingleBroadcastScaleUnit, which acts only for
        // broadcast types 120 and 122.
        ScaleConfigManager.getInstance().addListener(scaleInfoListener = new ScaleInfoListener() {
            @Override
            public void onScaleInfo(ScaleInfo scaleInfo) {
                syncSingleBroadcastScaleUnit(scaleInfo);
            }
        });
    }

    /**
     * A connection for any MAC other than the bound device stops both scale services instead of
     * showing the logo.
     */
    public void onConnected(String address) {
        if (!checkCurrentDevice(address)) return;
        bleView.showBleLogo();
    }

    public void onDisconnected(String address) {
        // With no bound device, any disconnect hides the logo. Scanning is restarted only while
        // the screen is visible.
        if (currentDevice == null || currentDevice.mac.equals(address)) {
            bleView.hideBleLogo();
            if (isVisible) {
                initAndStartScan();
            }
        }
    }

    /**
     * Runs 150 ms after doOnDeviceAppear stopped scanning. It checks currentDevice and isVisible
     * again because pause or a device change may have happened in between.
     */
    public void onLeScan(final ScanDevice scanResult) {
        if (currentDevice == null || !isVisible) {
            return;
        }
        startScaleService(scanResult);
    }

    /**
     * Maps connection-state codes. 1 is treated as connected. -1, 0 and 3 are treated as
     * disconnected, which also shows the last measured indicator. 5 starts the measuring
     * animation. Any other code is ignored. Both the connect and disconnect cases turn the
     * scanning indicator off.
     */
    private void decoderState(int connectionState, String address) {
        switch (connectionState) {
            case 1:
                onConnected(address);
                bleView.startBleScanning(false);
                break;
            case -1:
            case 0:
            case 3:
                onDisconnected(address);
                bleView.startBleScanning(false);
                bleView.showLastMeasuredIndicator();
                break;
            case 5:
                bleView.startMeasureAnim();
                break;
        }
    }

    /**
     * Order matters. currentDevice must be refreshed first because startScan returns when it is
     * null, and initBleLogo may set isVisible, which startScan also requires.
     */
    void initAndStartScan() {
        initCurrentDevice();
        initBleLogo();
        startScan();
    }

    @Override
    public void pause() {
        // Only the LocalBroadcastManager registration is dropped here. The system receiver and
        // scanReceiver stay registered until destroy.
        LocalBroadcastManager.getInstance(bleView.getContext()).unregisterReceiver(this);
        isVisible = false;
        // Removing the pending reminder stops the location toast from appearing after the screen
        // is left. The delayed scan runnables are not removed; they check isVisible themselves.
        uiHandler.removeCallbacks(remindLocationSettingAction);
        // Scanning and advertising stop before both scale services are stopped.
        doBleStopScan();
        stopScaleService();
        stopBroadcastScaleService();
    }

    @Override
    public void resume() {
        // Set first so that startScan and the delayed runnables inside initAndStartScan see the
        // screen as visible.
        isVisible = true;
        themeColor = spHelper.getInt("theme_color", ThemeColorPresenter.COLOR_VALUE_EMERALD_GREEN, true);
        // Registers the local receiver again on each resume, matching the unregister in pause.
        initReceiver();
        initAndStartScan();
    }


    /**
     * A placeholder battery state is shown only when the bound scale changes. This happens when a
     * battery scale appears while none was bound, or when the MAC differs, in which case the text
     * depends on isBatteryScale. The same MAC, or a removed device, leaves the battery display as
     * it is.
     */
    void initCurrentDevice() {
        TorraVelDeviceModel device = bleCase.getCurrentDevice(MeasureConst.DEVICE_TYPE_SCALE);
        if (currentDevice == null && device != null && device.isBatteryScale) {
            if (bleView != null) {
                bleView.showBattery(0, "上秤读取电量");
            }
        } else if (currentDevice != null && device != null && !device.mac.equals(currentDevice.mac)) {
            if (device.isBatteryScale) {
                bleView.showBattery(0, "上秤读取电量");
            } else {
                bleView.showBattery(0, "身体指标");
            }
        }

        // Assigned even when null, so unbinding the scale makes later scans return early.
        currentDevice = device;
        if (currentDevice != null && StringUtils.isNotEmpty(currentDevice.getLogo())) {
            // Starts a download of the device logo whenever its logo string is non-empty.
            ImageUtils.downloadImage(currentDevice.getLogo());
        }
    }


    void initBleLogo() {
        // With Bluetooth on, the logo is hidden and the screen marked visible. With Bluetooth off,
        // the closed state is shown and isVisible is left unchanged.
        if (BleUtils.isBluetoothOpen(bleView.getContext())) {
            bleView.hideBleLogo();
            isVisible = true;
        } else {
            bleView.showBleClosed();
        }
    }


    void startScan() {
        if(currentDevice==null){
            return;
        }
        if (!isVisible) {
            return;
        }
        // When location is off, this returns silently before any permission request is made.
        if(!LocationPermissionChecker.isLocationEnabled(bleView.getContext())){
            return;
        }
        AndroidPermissionCenter.doBlePermission(bleView.getContext(), false, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isPermission) {
                if (isPermission) {
                    final boolean isEnabled = LocationPermissionChecker.isLocationEnabled(bleView.getContext());
                    if (isEnabled) {
                        // The 5-second location reminder is scheduled only until the first device
                        // has been seen, and only when needEnableLocation reports true.
                        if (!isBleOk && AndroidPermissionCenter.needEnableLocation(bleView.getContext()))
                            uiHandler.postDelayed(remindLocationSettingAction, 5*1000);
                        // Tells doOnDeviceAppear to cancel the pending reminder on the next device
                        // appearance.
                        needRemove = true;
                        doBleStartScan();
                        if(bleView!=null) {
                            bleView.startBleScanning(true);
                        }
                    } else {
                        // Reached when permission was granted but location is disabled by the time
                        // the callback runs.
                        ToastMaker.show(bleView.getContext(), "请先开启手机的蓝牙");
                    }
                } else {
                    ToastMaker.show(bleView.getContext(), "申请蓝牙权限失败,请先开启权限");
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Checks needEnableLocation again when it runs, so nothing is shown if location was turned on
     * during the delay. scanReceiver also posts it immediately on scan failures other than type 6.
     */
    final Runnable remindLocationSettingAction = new Runnable() {
        @Override
        public void run() {
            if (AndroidPermissionCenter.needEnableLocation(bleView.getContext())) {
                LogUtils.saveBleLog("进入到6.0未开启扫描导致找不到设备的bug");
                Toast.makeText(bleView.getContext(), "找不到目标设备? 打开定位设置试试", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Set when a scan starts. The first device appearance clears it and removes the pending
     * reminder.
     */
    private volatile boolean needRemove;

    /**
     * Advertising starts at once with the current ScaleConfigManager config. The scan starts 500
     * ms later and is skipped if the screen was paused in the meantime.
     */
    private void doBleStartScan() {
        AdvertiseUtils.INSTANCE.startAdvertise(bleView.getContext(), ScaleConfigManager.getInstance().getConfig());

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isVisible) {
                    return;
                }
                BleLog.log(TAG, "doBleStartScan--startScan");
                isScanning=true;
                ScanManager.startScan(bleView.getContext(),scan_id, LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
            }
        }, 500);
    }

    /**
     * Used after a type-6 scan failure. It retries the scan after 5 s, only if the screen is still
     * visible, and does not restart advertising.
     */
    private void doErrorReStartScan() {
        BleLog.log(TAG, "doErrorReStartScan");
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isVisible) {
                    return;
                }
                BleLog.log(TAG, "doErrorReStartScan--startScan");
                isScanning=true;
                ScanManager.startScan(bleView.getContext(),scan_id,LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
            }
        }, 5000);
    }

    private void doBleStopScan() {
        // Cleared locally because scanReceiver changes this flag only on a stop broadcast that
        // carries this presenter's scan_id.
        isScanning=false;
        AdvertiseUtils.INSTANCE.stopAdvertise(bleView.getContext());
        ScanManager.stopScan(bleView.getContext(),scan_id);
    }

    /**
     * 接收到新的测量业务数据
     */
    public void onReceiveScaleData(final MeasuredDataModel md) {
        // Readings that arrive while the screen is hidden are dropped, not queued.
        if (!isVisible || md == null) {
            return;
        }
        UserModel user = CurUser.INSTANCE.getCurUser();

        // method 1 marks a hand report. A hand report skips both the invalid-data dialog and the
        // body-fat-change dialog.
        final boolean isHandReport = md.method == 1;
        // Baby flow, for example. The first reading of 12.0 is stored as firstWeight and shown,
        // but not saved. A second reading of 15.5 becomes |15.5 − 12.0| = 3.5, then clothing is
        // deducted. showMeasuredData then resets firstWeight to 0 so the next pair starts over.
        if (user.isBaby()) {
            if (firstWeight == 0) {
                //如果是第一次测量
                hasSendFirstWeight = false;
                firstWeight = md.weight;
                bleView.showFirstWeight(md.weight);
            } else {
                LogUtils.log(TAG, "onReceiveScaleData--firstWeight:" + firstWeight);
                if (!hasSendFirstWeight) {
                    //如果没有发送第一次 则减去第一次的体重
                    md.weight = Math.abs(md.weight - firstWeight);
                }
                md.weight = calcBabyWeight(md.userId, md.weight);
                showMeasuredData(md);
            }
        } else {


            // Shown only when the view already holds a weight and the new reading differs by more
            // than 3 in weight and more than 10 in resistance. For example, a shown 60.0 at
            // resistance 500 against a new 64.0 at 520 opens the dialog, but 64.0 at 505 does not.
            // Only confirm shows the data; cancel discards the reading.
            if (bleView.getCurrentWeight() != 0L && Math.abs(md.weight - bleView.getCurrentWeight()) > 3 && Math.abs(md.resistance - bleView.getResistance()) > 10) {
                new ImageMessageDialog.Builder()
                        .topText("体重相差太多啦~")
                        .bottomText("是不是你，是不是你，是不是你\n重要的事情说三遍！")
                        .imageResId(R.drawable.measure_data_dialog_diff_too_much)
                        .onConfirmWithCheckListener(new ImageMessageDialog.OnConfirmWithCheckListener() {
                            @Override
                            public void onConfirmClick(boolean isCheck) {
                                showMeasuredData(md);
                            }

                            @Override
                            public void onCancelClick(boolean isCheck) {

                            }
                        })
                        .setContext(bleView.getContext())
                        .setButtonTexts(new String[]{"不是啦", "就是我"})
                        .build()
                        .show();
            } else if (user.calcAge() >= 10 && md.resistance == 0 && md.isBodyfatScale()
                    || md.isUnusual()
                    || md.isUnMeasureData()) {

                // Because && binds tighter than ||, this branch covers two cases: a user aged 10
                // or more with zero resistance on a body-fat scale, or any reading flagged unusual
                // or unmeasured, at any age.
                Log.e("qqzzxx", "curUser.calcAge() >= 10 : " + (user.calcAge() >= 10));
                Log.e("qqzzxx", "md.resistance == 0 : " + (md.resistance == 0));
                Log.e("qqzzxx", "md.isBodyfatScale() : " + (md.isBodyfatScale()));
                Log.e("qqzzxx", "md.isUnusual() : " + (md.isUnusual()));
                Log.e("qqzzxx", "md.isUnMeasureData() : " + (md.isUnMeasureData()));
                // Hand reports, and users who ticked the never-remind box, skip the dialog and the
                // reading is shown as it is.
                if (isHandReport || !spHelper.getBoolean("key_show_invalid_data_dialog", true)) {
                    //如果是手动测量不显示弹窗
                    showMeasuredData(md);
                } else {
                    // Confirm shows the data and cancel drops it. With the box ticked, either
                    // button stores false under key_show_invalid_data_dialog, so later invalid
                    // readings go straight to showMeasuredData.
                    ImageMessageDialog imageMessageDialog = new ImageMessageDialog.Builder()
                            .bottomText("没有测量到脂肪，重新检测试试吧~")
                            .themeColor(themeColor)
                            .imageResId(R.drawable.measure_data_dialog_invalidate)
                            .showNeverRemind(true)
                            .onConfirmWithCheckListener(new ImageMessageDialog.OnConfirmWithCheckListener() {
                                @Override
                                public void onConfirmClick(boolean isCheck) {
                                    if (isCheck) {
                                        SharedPreferences.Editor editor = spHelper.getConfigEditor();
                                        editor.putBoolean("key_show_invalid_data_dialog", false);
                                        editor.apply();
                                    }
                                    showMeasuredData(md);
                                }

                                @Override
                                public void onCancelClick(boolean isCheck) {
                                    if (isCheck) {
                                        //不再提示
                                        SharedPreferences.Editor editor = spHelper.getConfigEditor();
                                        editor.putBoolean("key_show_invalid_data_dialog", false);
                                        editor.apply();
                                    }

                                }
                            })
                            .setContext(bleView.getContext())
                            .setButtonTexts(new String[]{"重新检测", "保存数据"})
                            .build();
                    // The listener is attached after build and before show. It opens the measuring
                    // help page in WebActivity.
                    imageMessageDialog.getRightMeasureTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleView.getContext().startActivity(
                                    WebActivity.getCallIntent(bleView.getContext(), "测量方法",
                                            "http://app.scale-vendor.example/measurements/help"
                                    )
                            );
                        }
                    });
                    imageMessageDialog.show();
                }

            } else if (!isHandReport && md.tempResistance == -1 && !spHelper.getBoolean("key_show_bodyfat_change_great_dialog", false)) {
                // Shown for a non-hand reading whose tempResistance is -1, unless suppressed. This
                // key is stored as true to suppress the dialog, the opposite sense of the
                // invalid-data key.
                ImageMessageDialog imageMessageDialog = new ImageMessageDialog.Builder()
                        .bottomText("检测到您的体脂率变化过大~")
                        .themeColor(themeColor)
                        .imageResId(R.drawable.measure_data_bodyfat_change_greate)
                        .showNeverRemind(true)
                        .onConfirmWithCheckListener(new ImageMessageDialog.OnConfirmWithCheckListener() {
                            @Override
                            public void onConfirmClick(boolean isCheck) {
                                if (isCheck) {
                                    SharedPreferences.Editor editor = spHelper.getConfigEditor();
                                    editor.putBoolean("key_show_bodyfat_change_great_dialog", true);
                                    editor.apply();
                                }
                                showMeasuredData(md);
                            }

                            @Override
                            public void onCancelClick(boolean isCheck) {
                                if (isCheck) {
                                    //不再提示
                                    SharedPreferences.Editor editor = spHelper.getConfigEditor();
                                    editor.putBoolean("key_show_bodyfat_change_great_dialog", true);
                                    editor.apply();
                                }
                            }
                        })
                        .setContext(bleView.getContext())
                        .setButtonTexts(new String[]{"重新检测", "保存数据"})
                        .build();
                imageMessageDialog.getRightMeasureTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bleView.getContext().startActivity(
                                WebActivity.getCallIntent(bleView.getContext(), "测量方法",
                                        "http://app.scale-vendor.example/measurements/help"
                                )
                        );
                    }
                });
                imageMessageDialog.show();
            } else {
                // Every check passed, so the reading is shown and uploaded without a prompt.
                showMeasuredData(md);
            }

        }
    }

    /**
     * Subtracts the jacket, trouser and shoe weights stored for this user id (each defaulting to
     * 0), raises the result to at least 1.8 and passes it through getOnePrecision. For example,
     * 3.5 − 0.3 − 0.2 − 0.1 = 2.9, while 2.0 − 0.5 = 1.5 becomes 1.8.
     */
    float calcBabyWeight(long babyUserId, float weight) {
        weight = weight - spHelper.getFloat("sp_key_baby_jacket_weight_" + babyUserId, 0f, true)
                - spHelper.getFloat("sp_key_baby_trouser_weight_" + babyUserId, 0f, true)
                - spHelper.getFloat("sp_key_baby_shoes_weight_" + babyUserId, 0f, true);
        weight = weight < 1.8f ? 1.8f : weight;
        weight = NumberUtils.getOnePrecision(weight);
        return weight;
    }

    void showMeasuredData(MeasuredDataModel md) {
        // Purchased indicators are merged into the reading before the report is built. The report
        // uses currentDevice.deviceInfo, so a bound device is needed here.
        List<BuyIndicatorModel> buyIndicator = bleCase.getBuyIndicatorList();
        md.mergeIndicator(buyIndicator);
        ReportData data = new ReportData(md, currentDevice.deviceInfo);
        bleView.showMeasuredIndicator(data);
        MeasuredDataStore.INSTANCE.uploadMeasuredData(bleView.getContext(), md);
        // Resets the baby first-weight state after every shown reading.
        firstWeight = 0;
    }

    @Override
    public void destroy() {
        // Undoes both LocalBroadcastManager registrations, the system registration and the
        // scale-info listener from initData.
        LocalBroadcastManager.getInstance(bleView.getContext()).unregisterReceiver(this);
        LocalBroadcastManager.getInstance(bleView.getContext()).unregisterReceiver(scanReceiver);
        bleView.getContext().unregisterReceiver(this);
        ScaleConfigManager.getInstance().removeListener(scaleInfoListener);
        // The BLE log is uploaded once the screen is torn down.
        LogUtils.bleLogger.uploadLog();
    }

    /**
     * Purchased indicators are merged into each model. All models are then uploaded in one call
     * under the current user's serverId.
     */
    void saveStorageData(List<MeasuredDataModel> storageDatas) {
        List<BuyIndicatorModel> buyIndicatorModels = bleCase.getBuyIndicatorList();
        for (MeasuredDataModel md : storageDatas) {
            md.mergeIndicator(buyIndicatorModels);
        }
        UserModel user = CurUser.INSTANCE.getCurUser();
        MeasuredDataStore.INSTANCE.uploadMeasuredData(bleView.getContext(), user.serverId, storageDatas, true);
    }

    /**
     * Called from resume and undone by pause. While paused, scale data, connection states and app
     * actions are not delivered, but the system Bluetooth and connectivity broadcasts still are.
     */
    public void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_ble_manual_input_measured_data");
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        filter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        filter.addAction("action_app_isAppRunningForeground");
        filter.addAction("theme_color_change");
        filter.addAction("action_weight_unit_change");
        filter.addAction("action_user_list_update");
        LocalBroadcastManager.getInstance(bleView.getContext()).registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both registrations share this method. With no current user, every action is dropped,
        // including Bluetooth and connectivity changes.
        if (null == intent) {
            return;
        }
        final String action = intent.getAction();
        final UserModel user = CurUser.INSTANCE.getCurUser();
        if (user == null) {
            return;
        }
        switch (action) {
            case "action_weight_unit_change":
                // Only reads the current unit; the view is not updated here.
                MeasureUnit.getCurrentUnit();
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                // A missing state extra defaults to 0, which decoderState handles as a disconnect.
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                decoderState(connectionState, address);
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":
                double weight = intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0);
                LogUtils.log(TAG, "BROADCAST_GET_REAL_TIME_WEIGHT--weight: " + weight);
                // Live weights only update the display; nothing is saved.
                bleView.showUnsteadyWeight((float) weight);
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA":
                ScaleMeasuredData measuredData = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
                LogUtils.log(TAG, "BROADCAST_GET_REAL_TIME_DATA--data:" + measuredData.toString());
                MeasuredDataModel measuredDataModel = new MeasuredDataModel();
                // Built with method 0, so the reading counts as a scale measurement and can
                // trigger the dialogs.
                measuredDataModel.buildMeasuredData(measuredData.getData(), 0, user);
                onReceiveScaleData(measuredDataModel);
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA":
                ArrayList<ScaleMeasuredData> datas = intent.getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS");
                // An empty or missing list leaves onReceive at once.
                if (datas == null || datas.size() == 0) {
                    return;
                }
                LogUtils.log(TAG, "BROADCAST_GET_STORE_DATA--datas:" + datas.size());
                onReceivedStoredStoredData(datas);
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA":
                TorraVelDeviceModel device = currentDevice;
                if (device != null && bleCase != null) {
                    // The bound device is marked as a battery scale before its level is shown.
                    bleCase.setTorraVelDeviceBattery(device, true);
                }
                int battery = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0);
                int[] batteryLogo = {R.drawable.battery_full,
                        R.drawable.battery_stand,
                        R.drawable.battery_center,
                        R.drawable.battery_low
                };

                // Battery level to icon: 76–100 gives full, 51–75 stand, 26–50 center. Anything
                // else gets low, including 0–25, negative values, values above 100 and a missing
                // extra (which defaults to 0). For example, 80 gives full, 50 gives center and 101
                // gives low.
                int res = 0;
                if (battery >= 76 && battery <= 100) {
                    res = batteryLogo[0];
                } else if (battery >= 51 && battery <= 75) {
                    res = batteryLogo[1];
                } else if (battery >= 26 && battery <= 50) {
                    res = batteryLogo[2];
                } else {
                    res = batteryLogo[3];
                }

                bleView.showBattery(res, null);
                break;
            case "action_app_isAppRunningForeground":
                // Unread flags come from preferences, not from the intent.
                boolean hasFeedback = spHelper.getBoolean("key_sp_app_feedback_msg", false);
                boolean hasContact = spHelper.getBoolean("key_sp_app_contact_msg", false);
                bleView.hasUnreadMessage(hasFeedback, hasContact);
                break;
            case "theme_color_change":
                bleView.themeChange();
                break;
            case "action_user_list_update":
                bleView.userDataChange();
                break;
            case "action_ble_manual_input_measured_data":
                // Manual input gets the clothing deduction but no first-weight subtraction. It
                // takes waist and hip from the user profile and uses the manual-input device info,
                // so no bound scale is needed. It also skips every dialog.
                MeasuredDataModel mdm = intent.getParcelableExtra("key_data");
                //如果是萌宝，扣除衣物重量
                if (user.isBaby()) {
                    mdm.weight = calcBabyWeight(mdm.userId, mdm.weight);
                }
                mdm.waistline = user.waistline;
                mdm.hip = user.hip;
                DeviceInfoModel deviceInfoModel = bleCase.getInputDeviceInfo();
                ReportData reportData = new ReportData(mdm, deviceInfoModel);
                bleView.showMeasuredIndicator(reportData);
                MeasuredDataStore.INSTANCE.uploadMeasuredData(bleView.getContext(), mdm);
                firstWeight = 0;
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // The network logo reflects Api.checkNetwork at the moment the broadcast arrives.
                bleView.showNetworkLogo(Api.checkNetwork(bleView.getContext()));
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // While paused the logo and scan are refreshed by resume instead.
                if (isVisible) {
                    // While paused, resume refreshes the logo and scan instead.
                    initAndStartScan();
                }
                break;
        }
    }

    /**
     * 收到存储数据回调
     */
    private void onReceivedStoredStoredData(ArrayList<ScaleMeasuredData> datas) {
        // beanWithUsers collects records with no candidate or several candidates for the dialog.
        // dataWithUser and users are parallel lists, index for index, for records with exactly one
        // candidate.
        ArrayList<ScaleMeasuredData> beanWithUsers = new ArrayList<>();
        ArrayList<List<UserModel>> dataWithUsers = new ArrayList<>();
        ArrayList<ScaleMeasuredData> dataWithUser = new ArrayList<>();
        ArrayList<UserModel> users = new ArrayList<>();

        List<UserModel> familyWithoutBaby;
        // For example, with three records where A matches one user, B matches none and C matches
        // two: A is saved directly, while B and C go to the dispatch dialog.
        for (ScaleMeasuredData data : datas) {
            int familyCount = 0;
            // Re-read for every record; its size is the limit passed on as familyCount.
            familyWithoutBaby = userListCase.getFamilyListWithoutBaby();
            if (familyWithoutBaby != null) {
                familyCount = familyWithoutBaby.size();
            }
            BleScaleData scaleData = data.getData();
            // resistance50 chooses the matching route. When it is positive, resistance matching is
            // used and familyCount is ignored.
            List<UserModel> us = getWeightCloseUsers((float) scaleData.getWeight(), scaleData.getResistance50(), familyCount);
            LogUtils.log(TAG, "onReceivedStoredStoredData--getWeightCloseUsers:$it;users:${users?.size}");
            if (null == us || us.size() == 0) {
                beanWithUsers.add(data);
            } else {
                if (us.size() == 1) {
                    users.add(us.get(0));
                    dataWithUser.add(data);
                } else {
                    dataWithUsers.add(us);
                    beanWithUsers.add(data);
                }
            }
        }

        LogUtils.log(TAG, "onReceivedStoredStoredData--dataWithUser:${beanWithUser.size};dataWithUsers:${beanWithUsers.size}");
        if (!dataWithUser.isEmpty() || !beanWithUsers.isEmpty()) {
            List<MeasuredDataModel> models = new ArrayList<>();
            for (int i = 0; i < dataWithUser.size(); i++) {
                ScaleMeasuredData scaleMeasuredData = dataWithUser.get(i);
                UserModel user = users.get(i);
                // A new ScaleMeasuredData pairs the raw data with the matched user. Records whose
                // user converts to null are left out of the save.
                ScaleMeasuredData data = new ScaleMeasuredData();
                data.setData(scaleMeasuredData.getData());
                data.setUser(user.convertUser());
                if (data.getUser() != null) {
                    MeasuredDataModel dataModel = new MeasuredDataModel();
                    dataModel.buildMeasuredData(data.getData(), 0, user);
                    models.add(dataModel);
                }
            }
            if (0 != models.size()) {
                saveStorageData(models);
            }
            if (!beanWithUsers.isEmpty()) {
                // The dialog is offered only the users returned by getFamilyListWithoutBaby, read
                // again at this point.
                familyWithoutBaby = userListCase.getFamilyListWithoutBaby();
                showDispatchDialog(beanWithUsers, familyWithoutBaby);
            }
        }
    }

    /**
     * The dialog assigns records to users. An empty result from it saves nothing.
     */
    private void showDispatchDialog(ArrayList<ScaleMeasuredData> datas, List<UserModel> users) {
        LogUtils.log(TAG, "showDispatchDialog");
        new StorageDataDispatchDialog.Builder()
                .dispatchDataListener(new StorageDataDispatchDialog.DispatchDataListener() {
                    @Override
                    public void onDispatchFinish(List<MeasuredDataModel> measuredDataModels) {
                        if (measuredDataModels.size() > 0) {
                            LogUtils.log(TAG, "showDispatchDialog--measuredDataModels.size:${measuredDataModels.size}");
                            saveStorageData(measuredDataModels);
                        }
                    }
                })
                .storageData(datas)
                .userModels(users)
                .setContext(bleView.getContext())
                .build()
                .show();
    }

    /**
     * Returns null when no user has a last reading. A positive resistance uses resistance
     * matching; otherwise the nearest-weight ranking limited to familyCount is used.
     */
    private List<UserModel> getWeightCloseUsers(Float weight, final int resistance, int familyCount) {
        // An empty list means no user has a last reading, and the caller treats the null it gets
        // as no match.
        List<MeasuredDataModel> models = bleCase.getPerUserLastMeasuredData(resistance);
        if (0 == models.size()) {
            return null;
        }
        List<UserModel> list = null;
        if (resistance > 0) {
            list = getClosedUsersWithResistance(models, weight, resistance);
        } else {
            list = getClosedUsersWithLimit(models, weight, familyCount);
        }
        return list;
    }

    /**
     * First keeps last readings within ±3.0 of the weight. A single survivor is taken without
     * checking resistance. Several survivors are filtered to resistance within ±50 and userId > 0.
     * For example, weight 60.0 and resistance 500 against 58.5/470, 61.0/560 and 65.0/500 keeps
     * the first two by weight, then only the first by resistance.
     */
    private List<UserModel> getClosedUsersWithResistance(List<MeasuredDataModel> modelList, float weight, int resistance) {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<MeasuredDataModel> models = new ArrayList<>();
        double minWeightRange = weight - 3.0;
        double maxWeightRange = weight + 3.0;
        int minimalResistance = resistance - 50;
        int maxResistance = resistance + 50;// 阻抗范围允许偏差为上下50欧姆
        Iterator<MeasuredDataModel> it = modelList.iterator();
        MeasuredDataModel model;
        float w;
        while (it.hasNext()) {
            model = it.next();
            w = model.weight;
            if (w >= minWeightRange && w <= maxWeightRange) {
                models.add(model);
            }
        }

        if (models.size() == 0) {
            return null;
        }
        if (models.size() == 1) {
            ids.add(models.get(0).userId);
        } else {
            int rs;
            long userId = 0;
            Iterator it2 = models.iterator();
            while (it2.hasNext()) {
                model = (MeasuredDataModel) it2.next();
                rs = model.resistance;
                if (rs >= minimalResistance && rs <= maxResistance) {
                    userId = model.userId;
                    if (userId > 0) {
                        ids.add(userId);
                    }
                }
            }
        }
        // No matching id gives null, not an empty list.
        if (ids.size() > 0) {
            return userListCase.getUserByServerIds(ids);
        } else {
            return null;
        }
    }

    /**
     * Insertion-sorts the users by the absolute weight gap, then takes the leading entries whose
     * gap is 3.0 or less, up to limit. For example, a reading of 60 with gaps 0.5, 2.8 and 4.0
     * gives two users at limit 2, one at limit 1, and null at limit 0.
     */
    private List<UserModel> getClosedUsersWithLimit(List<MeasuredDataModel> measuredDataModelList, final float weightData, final int limit) {
        LinkedList<CompareTemp> weightTemp = new LinkedList<CompareTemp>();
        float weight = weightData;
        int limitFamilyNum = limit;
        CompareTemp temp;
        float w;
        for (MeasuredDataModel model : measuredDataModelList) {
            w = Math.abs(model.weight - weight);
            temp = new CompareTemp(model.userId, w);
            int j = 0;
            // Using <= places an equal gap after the entries already present, so ties keep their
            // input order.
            while (j < weightTemp.size() && weightTemp.get(j).getWeightData() <= temp.getWeightData()) {
                j++;
            }
            weightTemp.add(j, temp);
        }
        int i = 0;
        ArrayList<Long> ids = new ArrayList<>();
        float weightLimit = 3.0f;
        // Stops at the first gap above 3.0, because every later entry in the sorted list is
        // farther away.
        while (i < weightTemp.size() && i < limitFamilyNum) {
            if (weightTemp.get(i).getWeightData() <= weightLimit) {
                ids.add(weightTemp.get(i).getUserId());
                i++;
            } else {
                break;
            }
        }
        if (ids.size() > 0) {
            return userListCase.getUserByServerIds(ids);
        } else {
            return null;
        }
    }

    /**
     * Set by the delayed scan starts and cleared by doBleStopScan. scanReceiver updates it on
     * start and stop broadcasts for this scan_id.
     */
    private boolean isScanning;
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if(TextUtils.isEmpty(action)){return;}
            switch (action){
                case "action_device_appear":
                    ScanDevice scanResult=intent.getParcelableExtra("extra_device_appear");
                    doOnDeviceAppear(scanResult);
                    break;
                case "action_start_scan":
                    String start_scan_id=intent.getStringExtra("extra_scan_id");
                    if(scan_id.equals(start_scan_id)){
                        LogUtils.log(TAG,"启动扫描: "+scan_id);
                        isScanning=true;
                    }
                    break;
                case "action_stop_scan":
                    String stop_scan_id=intent.getStringExtra("extra_scan_id");
                    if(scan_id.equals(stop_scan_id)){
                        LogUtils.log(TAG,"停止扫描: "+scan_id);
                        isScanning=false;
                    }
                    break;
                case "action_scan_fail":
                    // A missing failure type defaults to 6, so an untyped failure is retried
                    // rather than triggering the reminder.
                    int errorType=intent.getIntExtra("extra_scan_fail_type", 6);
                    LogUtils.saveBleLog("扫描失败，错误码为： " + errorType);
                    // Type 6 retries the scan after 5 s. Any other type posts the location
                    // reminder at once, which shows only when needEnableLocation is true.
                    if (errorType == 6) {
                        doErrorReStartScan();
                    } else {
                        uiHandler.post(remindLocationSettingAction);
                    }
                    break;
            }
        }
    };

    private void doOnDeviceAppear(final ScanDevice scanResult){
        LogUtils.log(TAG, Thread.currentThread().getName());
        // The reminder is cancelled, and isBleOk set, even while paused, because both happen
        // before the visibility check.
        if (needRemove) {
            needRemove = false;
            uiHandler.removeCallbacks(remindLocationSettingAction);
        }
        isBleOk = true;
        if (!isVisible) return;
        LogUtils.saveBleLog("出现设备:", scanResult.getDevice().getAddress(), scanResult.getDevice().getName());
        if (scanResult.getScanRecord() == null || scanResult.getDevice() == null) return;
        // Only the bound MAC stops the scan. Other devices are ignored and scanning continues.
        if (currentDevice != null && currentDevice.mac.equals(scanResult.getDevice().getAddress())) {
            bleView.startBleScanning(false);
            doBleStopScan();
            // The service starts 150 ms after scanning has stopped.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLeScan(scanResult);
                }
            }, 150);
        }
    }
    /**
     * The unit setting (4 for jin, otherwise 1) is stored in ScaleConfigManager before any service
     * starts. Type 121 restarts advertising with that config. Ad types 120, 121, 122 and 124 use
     * ScaleBroadcastService; every other type is forced to 100 and uses ScaleBleService.
     */
    private void startScaleService(ScanDevice result) {
        int adType = AdTypeResolver.getAdType(result);
        // The current user is converted into the service's user type and passed to whichever
        // service starts.
        ScaleUser scaleUser = CurUser.INSTANCE.getCurUser().convertUser();
        // The measuring method comes from the bound device's info.
        int method = currentDevice.deviceInfo.method;
        ScaleConfig scaleConfig = new ScaleConfig();
        scaleConfig.setMethod(method);
        scaleConfig.setMac(currentDevice.mac);
        scaleConfig.setInternalModel(currentDevice.internalModel);
        scaleConfig.setType(adType);
        // 单位为斤时取4，否则取1
        int unit = MeasureUnit.currentUnitString(bleView.getContext()).
                equals(bleView.getContext().getString(R.string.system_weight_jin)) ? 4 : 1;
        UnitSettings unitSettings = new UnitSettings();
        unitSettings.setUnit(unit);
        ScaleConfigManager.getInstance().setConfig(unitSettings);

        if (adType == 120) {
            scaleConfig.setType(120);
            ScaleBroadcastService.start(bleView.getContext(), scaleConfig, scaleUser, LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
        } else if (adType == 121) {
            AdvertiseUtils.INSTANCE.startAdvertise(bleView.getContext(), ScaleConfigManager.getInstance().getConfig());
            scaleConfig.setType(121);
            ScaleBroadcastService.start(bleView.getContext(), scaleConfig, scaleUser, LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
        } else if (adType == 122) {
            scaleConfig.setType(122);
            ScaleBroadcastService.start(bleView.getContext(), scaleConfig, scaleUser, LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
        }
        else if (adType == 124) {
            scaleConfig.setType(124);
            ScaleBroadcastService.start(bleView.getContext(), scaleConfig, scaleUser, LocationPermissionChecker.skipGpsCheck(bleView.getContext()));
        }
        else {
            scaleConfig.setType(100);
            ScaleBleService.start(bleView.getContext(), scaleConfig, scaleUser);
        }
    }

    /**
     * Having no bound device, or a mismatched address, stops both scale services and returns
     * false.
     */
    boolean checkCurrentDevice(String address) {
        if (currentDevice == null || !currentDevice.mac.equals(address)) {
            stopScaleService();
            stopBroadcastScaleService();
            return false;
        }
        return true;
    }

    private void stopScaleService() {
        ScaleBleService.stop(bleView.getContext());
    }

    private void stopBroadcastScaleService() {
        ScaleBroadcastService.stop(bleView.getContext());
    }

    private void syncSingleBroadcastScaleUnit(ScaleInfo info) {
        if (info == null) {
            return;
        }

        // Only broadcast types 120 and 122 change the app's unit.
        if (info.getType() != 120 &&
                info.getType() != 122) {
            return;
        }
        int unit = info.getUnit();
        // Note the mapping: a scale unit of 4 is stored as 1, and any other unit as 0. For
        // example, a scale reporting 4 stores weight_unit 1. startScaleService maps in the other
        // direction, sending 4 when the selected unit is the jin string.
        unit = unit == 4 ? 1 : 0;
        SharedPreferences.Editor settings = SpHelper.getInstance().getPersistentEditor();
        settings.putInt("weight_unit", unit);
        // commit writes before the broadcast is sent, so receivers that read weight_unit see the
        // new value.
        settings.commit();
        LogUtils.log(TAG, "保存的单位为：" + unit);
        LocalBroadcastManager.getInstance(bleView.getContext()).sendBroadcast(new Intent("action_weight_unit_change"));
    }

    /**
     * On completion, the delete action is chosen by role: master first, then baby, otherwise
     * family. It is sent with the user's serverId, followed by a general delete broadcast, and
     * then the view is told. On error only a toast is shown and the view is not notified.
     */
    public void deleteMeasureData(List<MeasuredDataModel> mdms) {
        MeasuredDataStore.INSTANCE.deleteMeasuredData(mdms).subscribe(new DefaultSubscriber<ApiResult>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                UserModel curUser = CurUser.INSTANCE.getCurUser();
                String action = curUser.isMaster() ? "action_delete_master_data" : curUser.isBaby() ? "action_delete_baby_data" : "action_delete_family_data";
                Intent ai = new Intent(action)
                        .putExtra("key_user_id", curUser.serverId);
                LocalBroadcastManager.getInstance(bleView.getContext()).sendBroadcast(ai);

                Intent sendIntent = new Intent("action_ble_measured_data_delete");
                LocalBroadcastManager.getInstance(bleView.getContext()).sendBroadcast(sendIntent);
                bleView.deleteMeasureDataSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(bleView.getContext(), "网络不给力");
            }
        });
    }
}
