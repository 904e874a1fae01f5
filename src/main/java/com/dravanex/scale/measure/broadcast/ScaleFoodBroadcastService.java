/*
 * Handles a kitchen scale that broadcasts its weight in advertisements, as a subclass of
 * BleScanService with the scan id "FOODFIT_BROADCAST_SCAN_ID". Each start command starts the scan
 * service, builds a new MeasureManager and FoodBroadcastDecoder, and requests the scan 500 ms
 * later. The receiver takes the target MAC from any advertisement named "KitchenScale", sends
 * state 5, and feeds that device's manufacturer bytes to the decoder. Weight readings come back
 * through onGetFoodScaleData and are re-sent as a local broadcast with the current address.
 * foodDeviceAddress is shared state: advertisements set it and each measure result clears it.
 */
package com.dravanex.scale.measure.broadcast;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.NotificationBuilder;
import com.dravanex.scale.decoder.FoodDecoder;
import com.dravanex.scale.decoder.FoodMeasureCallback;
import com.dravanex.scale.decoder.broadcast.FoodBroadcastDecoder;
import com.dravanex.scale.measure.MeasureManager;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;

import java.util.List;

public class ScaleFoodBroadcastService extends BleScanService implements FoodMeasureCallback {
    private static final String TAG = ScaleFoodBroadcastService.class.getSimpleName();
    /**
     * Placeholder device and user passed to the decoder. The device gets type 123 in
     * onStartCommand and its MAC once a kitchen scale is seen.
     */
    private ScaleDevice scale = new ScaleDevice();
    private ScaleUser user = new ScaleUser();

    private FoodDecoder protocolHandler;
    private MeasureManager measureManager;
    private String foodDeviceAddress;

    /**
     * The callback returns false, so messages fall through to default handling. In practice the
     * handler only carries the delayed scan request, on the looper of the thread that builds the
     * service.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    private BroadcastReceiver foodScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "action_device_appear": {
                    ScanDevice scanDevice = intent.getParcelableExtra("extra_device_appear");
                    if (scanDevice != null) {
                        // Any advertisement with this name selects its sender as the target. The
                        // manager and the placeholder device get the new MAC, and a later device
                        // with the same name replaces it.
                        if ("KitchenScale".equals(scanDevice.getName())) {
                            foodDeviceAddress = scanDevice.getMac();
                            measureManager.setDeviceAddress(foodDeviceAddress);
                            scale.setMac(foodDeviceAddress);
                        }

                        // The empty check matters for packets without the name. After a result
                        // clears the address, they are ignored until a named advertisement sets it
                        // again.
                        if (!TextUtils.isEmpty(foodDeviceAddress) && scanDevice.getMac().equals(foodDeviceAddress)) {
                            // State 5 is reported on every matching advertisement, before its
                            // bytes are decoded.
                            ScaleFoodBroadcastService.this.onMeasureStateChange(5);
                            byte[] manufacturerData = scanDevice.getScanRecord().getBytes();
                            if (manufacturerData != null && manufacturerData.length > 0) {
                                protocolHandler.decode(manufacturerData, scanDevice);
                            }
                        }
                    }
                    break;
                }
                case "action_scan_fail": {
                    int scanFailType = intent.getIntExtra("extra_scan_fail_type", 0);
                    if (scanFailType == 0) {
                    }
                    break;
                }
                case "action_start_scan": {
                    String scanIdInIntent = intent.getStringExtra("extra_scan_id");
                    if (scanIdInIntent != null && scanIdInIntent.equals("FOODFIT_BROADCAST_SCAN_ID")) {
                        // The start of this service's own scan also reports state 5 to the
                        // manager.
                        ScaleFoodBroadcastService.this.onMeasureStateChange(5);
                    }
                    break;
                }
                case "action_stop_scan": {
                    String scanIdInIntent = intent.getStringExtra("extra_scan_id");
                    if (scanIdInIntent != null && !scanIdInIntent.equals("FOODFIT_BROADCAST_SCAN_ID")) {
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate() {
        // The receiver listens for device, start and stop events until onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_device_appear");
        intentFilter.addAction("action_start_scan");
        intentFilter.addAction("action_stop_scan");
        LocalBroadcastManager.getInstance(this).registerReceiver(foodScanReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The manager receives state 0 once before it is dropped.
        if (measureManager != null) {
            measureManager.onMeasureStateChange(0);
        }
        if (measureManager != null) {
            measureManager = null;
        }

        if (protocolHandler != null) {
            protocolHandler = null;
        }

        // Clearing and nulling the handler cancels a scan request that is still waiting out its
        // 500 ms.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(foodScanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int startReturnValue = START_NOT_STICKY;
        if (intent != null) {
            String notificationTitle = intent.getStringExtra("notification_title");
            String notificationDescription = intent.getStringExtra("notification_desc");
            // Both notification strings are required. They also go to the scan service started
            // below.
            if (notificationTitle == null || notificationDescription == null) {
                stopSelf();
                return startReturnValue;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationBuilder notificationBuilder = new NotificationBuilder(this);
                    Notification notification = notificationBuilder.buildNotification(notificationTitle, notificationDescription);
                    startForeground(1, notification);
                    stopForeground(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.log(TAG, "厨房秤服务启动失败");
            }

            // The scan service is started without checking whether it already runs. A false result
            // is only logged and setup goes on.
            if (!BleScanService.startForegroundScanService(this, notificationTitle, notificationDescription)) {
                BleLog.log(TAG, "onCreate--启动扫描服务失败");
            }
            scale.setDeviceType(123);
            // foodDeviceAddress may still be null here. The real MAC reaches the manager later
            // through setDeviceAddress.
            measureManager = new MeasureManager(foodDeviceAddress, this);
            // Each start command replaces the manager and decoder with new ones.
            protocolHandler = new FoodBroadcastDecoder(this, scale, user, this);
            // The scan request waits 500 ms on the handler. onDestroy removes it if the service
            // ends first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleScanService.startScan(ScaleFoodBroadcastService.this, "FOODFIT_BROADCAST_SCAN_ID");
                }
            }, 500);
            // If the process is killed, the system restarts the service and delivers the last
            // Intent again. That Intent rebuilds the manager and decoder and restarts the scan.
            startReturnValue = START_REDELIVER_INTENT;
        }
        return startReturnValue;
    }

    @Override
    public void onGetScaleVersion(double version, double mcuVersion) {
        if (measureManager != null) {
            measureManager.onGetScaleVersion(version, mcuVersion);
        }
    }

    @Override
    public void onGetMeasureResult(ScaleMeasureResult scaleMeasureResult) {
        // Clearing the address after each result means the next reading needs a "KitchenScale"
        // advertisement to select the device again.
        foodDeviceAddress = "";
        if (measureManager != null) {
            measureManager.onGetMeasureResult(scaleMeasureResult);
        }
    }

    @Override
    public void onGetMeasureResults(List<ScaleMeasureResult> scaleMeasureResults) {
        if (measureManager != null) {
            measureManager.onGetMeasureResults(scaleMeasureResults);
        }
    }

    @Override
    public void onGetFoodScaleData(boolean isWeightPeel, boolean isWeightNegative, boolean isWeightOverload, double weight, int scaleVersion, ScanDevice scanResultData) {
        // Each decoded reading is re-sent as a local broadcast, carrying the flags, weight, scale
        // version, scan data and the address current at that moment.
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", foodDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_PEEL", isWeightPeel);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_NEGATIVE", isWeightNegative);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_OVERLOAD", isWeightOverload);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", weight);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE_VERSION", scaleVersion);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCAN_RESULT_DATA", scanResultData);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMeasureStateChange(int state) {
        // Unlike the body-scale service, this one forwards every state change, with no measuring
        // gate.
        if (measureManager != null) {
            measureManager.onMeasureStateChange(state);
        }
    }
}
