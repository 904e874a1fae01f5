/*
 * Runs a measurement session for a scale that sends its readings in BLE advertisements rather than
 * over a connection. start() or startBroadcastService() packs the device, user, GPS flag and
 * notification text into an Intent. onStartCommand keeps them, starts a scan under the id
 * "BROADCAST_SCAN_ID", and builds a MeasureManager and a decoder picked by device type. Scan
 * events come back through a LocalBroadcastManager receiver, and the manufacturer bytes of
 * matching advertisements go to the decoder. The decoder reports back through this service's
 * callbacks, which pass results to the MeasureManager only while measuring is true. A 5-second
 * stop timer is re-armed on each matching packet, so the service ends itself once the scale goes
 * quiet.
 */
package com.dravanex.scale.measure.broadcast;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dravanex.qnble.core.base.BleErrorReporter;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.NotificationBuilder;
import com.dravanex.qnble.utils.ServiceUtils;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.ProtocolHandler;
import com.dravanex.scale.decoder.broadcast.BasicBroadcastDecoder;
import com.dravanex.scale.decoder.broadcast.BroadcastDecoder;
import com.dravanex.scale.decoder.broadcast.BroadcastMeasureCallback;
import com.dravanex.scale.decoder.broadcast.StartAwareBroadcastDecoder;
import com.dravanex.scale.measure.MeasureManager;
import com.dravanex.scale.model.ScaleConfig;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;

import java.util.List;

public class ScaleBroadcastService extends Service implements BroadcastMeasureCallback, MeasureCallback {
    /**
     * Target device taken from the start Intent. The scan receiver reads it to filter
     * advertisements by MAC.
     */
    private ScaleDevice scale;
    private ScaleUser scaleUser;
    /**
     * Goes true on the first matching packet and false in onDestroy. It gates every callback
     * forwarded to the MeasureManager except state 5.
     */
    private boolean measuring;

    private String scaleAddress;
    /**
     * Bound to the main looper, so the stop timer and the delayed scan start run on the main
     * thread, the same thread as the service lifecycle methods.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Idle timeout. It is posted 5000 ms after this service's scan starts and re-posted after each
     * matching advertisement, so the service stops 5 s after the last packet.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };

    private MeasureManager measureManager;
    private ProtocolHandler protocolHandler;

    /**
     * Registered in onCreate and unregistered in onDestroy. It only receives events sent through
     * LocalBroadcastManager in this process.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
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
                        // The receiver is live from onCreate, but scale is only set in
                        // onStartCommand. If an advertisement arrives while no usable device is
                        // known, the service reports error code 1212 and stops.
                        if (scale == null || TextUtils.isEmpty(scale.getMac())) {
                            BleLog.log("ScaleBroadcastService", "广播秤中的当前设备信息异常");
                            BleErrorReporter.reportError(context, 1212);
                            stopSelf();
                            return;
                        }
                        if (scanDevice.getMac().equals(scale.getMac())) {
                            byte[] manufacturerData = scanDevice.getScanRecord().getBytes();
                            if (manufacturerData != null && manufacturerData.length > 0) {
                                // Removing before posting keeps a single pending timeout. Each
                                // matching packet moves the deadline to 5000 ms after itself.
                                handler.removeCallbacks(stopRunnable);
                                handler.postDelayed(stopRunnable, 5000L);
                                if (protocolHandler != null) {
                                    // Decoded results come back through the MeasureCallback
                                    // methods below. With no decoder for the device type, the
                                    // packet only refreshes the timeout.
                                    protocolHandler.decode(null, manufacturerData);
                                }

                                // For device types other than 124, the first matching packet with
                                // data marks the start of measuring. For type 124 this call is
                                // skipped here.
                                if (scale.getDeviceType() != 124) {
                                    ScaleBroadcastService.this.onMeasureStart();
                                }
                            }
                        }
                    }
                    break;
                }
                case "action_scan_fail": {
                    int scanFailType = intent.getIntExtra("extra_scan_fail_type", 0);
                    // The extra defaults to 0 when it is absent, so only a nonzero failure type is
                    // reported. reportScanFailure also stops the service.
                    if (scanFailType != 0) {
                        ScaleBroadcastService.this.reportScanFailure("扫描广播秤失败", scanFailType);
                    }
                    break;
                }
                case "action_start_scan": {
                    String scanIdInIntent = intent.getStringExtra("extra_scan_id");
                    // Scan events tagged with other ids are ignored. The start of this service's
                    // own scan arms the timeout, so the service stops after 5 s even if the scale
                    // never appears.
                    if (scanIdInIntent != null && scanIdInIntent.equals("BROADCAST_SCAN_ID")) {
                        handler.postDelayed(stopRunnable, 5000L);
                    }
                    break;
                }
                case "action_stop_scan": {
                    String scanIdInIntent = intent.getStringExtra("extra_scan_id");
                    if (scanIdInIntent != null && scanIdInIntent.equals("BROADCAST_SCAN_ID")) {
                        // A stop of this scan only ends the service once measuring has begun.
                        // Before that, the pending timeout is left to stop it.
                        if (measuring) {
                            ScaleBroadcastService.this.stopSelfAndCancel();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Starts measuring the broadcast scale the app has bound, for the given user.
     */
    public static boolean start(Context context, ScaleConfig config, ScaleUser user, boolean notCheckGps) {
        // The app title is used for both the notification title and description. onStartCommand
        // stops the service if either string is null.
        String title = NotificationBuilder.appTitle(context);
        return startBroadcastService(context, config.toScaleDevice(), user, notCheckGps, title, title);
    }

    public static boolean stop(Context context) {
        return stopBroadcastService(context);
    }

    public static boolean stopBroadcastService(Context context) {
        return context.stopService(new Intent(context, ScaleBroadcastService.class));
    }

    /**
     * Returns true only when the system returned a component name. It returns false when that name
     * is null or when starting throws; the exception is printed and logged.
     */
    public static boolean startBroadcastService(Context context,
                                                ScaleDevice scaleDevice,
                                                ScaleUser scaleUser,
                                                boolean notCheckGps,
                                                String notificationTitle,
                                                String notificationDescription) {
        Intent intent = new Intent(context, ScaleBroadcastService.class);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scaleDevice);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_USER", scaleUser);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_NOT_CHECK_GPS_PERMISSION", notCheckGps);

        intent.putExtra("notification_title", notificationTitle);
        intent.putExtra("notification_desc", notificationDescription);

        try {
            ComponentName componentName;
            // From API 26 a started service must be started as a foreground service.
            // onStartCommand answers this with startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                componentName = context.startForegroundService(intent);
            } else {
                componentName = context.startService(intent);
            }
            if (componentName == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.log("ScaleBroadcastService", e.getLocalizedMessage());
            return false;
        }

    }

    private void stopBleScan() {
        BleScanService.stopScan(this, "BROADCAST_SCAN_ID");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The actions match the cases in scanReceiver. Registering in onCreate means events can
        // arrive before onStartCommand has stored the device.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_start_scan");
        intentFilter.addAction("action_stop_scan");
        intentFilter.addAction("action_scan_fail");
        intentFilter.addAction("action_device_appear");
        LocalBroadcastManager.getInstance(this).registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Cleared first, so decoder callbacks made during teardown are not forwarded to the
        // manager.
        measuring = false;
        stopBleScan();
        handler.removeCallbacksAndMessages(null);
        if (measureManager != null) {
            // The manager receives state 0 once before it is dropped. This happens whether the
            // service ended by timeout, scan failure, stop() or the stop-scan event.
            measureManager.onMeasureStateChange(0);
        }
        if (measureManager != null) {
            measureManager = null;
        }

        if (protocolHandler != null) {
            // Only the BroadcastDecoder and StartAwareBroadcastDecoder instances are released, and
            // only on API 21 and above. A BasicBroadcastDecoder is just dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (protocolHandler instanceof BroadcastDecoder) {
                    ((BroadcastDecoder) protocolHandler).release();
                } else if (protocolHandler instanceof StartAwareBroadcastDecoder) {
                    ((StartAwareBroadcastDecoder) protocolHandler).release();
                }
            }
            protocolHandler = null;
        }

        // Any exception from unregistering is printed and ignored, so the log line and
        // super.onDestroy still run.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(scanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BleLog.log("ScaleBroadcastService", "广播秤测量服务结束");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY is kept for a null Intent and for missing extras. In those cases the
        // system will not recreate the service.
        int startReturnValue = START_NOT_STICKY;
        if (intent != null) {
            String notificationTitle = intent.getStringExtra("notification_title");
            String notificationDescription = intent.getStringExtra("notification_desc");
            // Both strings are needed, because they feed the notification here and the scan
            // service started by startBleScan.
            if (notificationTitle == null || notificationDescription == null) {
                stopSelf();
                return startReturnValue;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationBuilder notificationBuilder = new NotificationBuilder(this);
                    Notification notification = notificationBuilder.buildNotification(notificationTitle, notificationDescription);
                    // startForeground fulfils the startForegroundService requirement on API 26+,
                    // and stopForeground(true) then removes the notification. If this throws, it
                    // is only logged and setup goes on.
                    startForeground(1, notification);
                    stopForeground(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BleLog.log("ScaleBroadcastService", "广播秤前台服务启动失败");
            }
            ScaleUser scaleUser = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER");
            ScaleDevice scaleDevice = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_SCALE");
            boolean notCheckGps = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_NOT_CHECK_GPS_PERMISSION", false);
            // Without both the user and the device there is nothing to measure, so the service
            // stops. The timeout is not armed in that case.
            if (scaleUser != null && scaleDevice != null) {
                this.scaleUser = scaleUser;
                this.scale = scaleDevice;
                this.scaleAddress = scaleDevice.getMac();

                // The scan start is posted to the main-thread handler, even with a delay of 0. So
                // it runs after this method returns, by which time the manager and decoder below
                // exist.
                startBleScan(notCheckGps, notificationTitle, notificationDescription);
                // Later start commands reuse the existing manager and decoder and only update
                // their address, device and user. The decoder class is chosen once and is not
                // re-chosen if the device type changes.
                if (measureManager == null) {
                    measureManager = new MeasureManager(scaleAddress, this);
                } else {
                    measureManager.setDeviceAddress(scaleAddress);
                }

                if (protocolHandler == null) {
                    // Types 120 and 121 use BroadcastDecoder, 122 uses BasicBroadcastDecoder, and
                    // 124 uses StartAwareBroadcastDecoder, which also gets this service as its
                    // broadcast callback. Any other type leaves protocolHandler null.
                    if (scaleDevice.getDeviceType() == 120 || scaleDevice.getDeviceType() == 121) {
                        protocolHandler = new BroadcastDecoder(this, scaleDevice, scaleUser, this);
                    } else if (scaleDevice.getDeviceType() == 122) {
                        protocolHandler = new BasicBroadcastDecoder(this, scaleDevice, scaleUser, this);
                    } else if (scaleDevice.getDeviceType() == 124) {
                        protocolHandler = new StartAwareBroadcastDecoder(this, scaleDevice, scaleUser, this, this);
                    }
                } else {
                    protocolHandler.setScaleDevice(scaleDevice);
                    protocolHandler.setScaleUser(scaleUser);
                }
                // Once setup succeeds, the base Service result replaces START_NOT_STICKY.
                startReturnValue = super.onStartCommand(intent, flags, startId);
            } else {
                stopSelf();
            }
        }
        return startReturnValue;
    }

    /**
     * 启动蓝牙扫描
     *
     * @param notCheckGpsPermission 是否跳过校验GPS权限
     */
    private void startBleScan(boolean notCheckGpsPermission,
                              String notificationTitle,
                              String notificationDescription) {
        // If BleScanService is not running, it is started in the foreground and the scan request
        // waits 200 ms. Otherwise the scan is requested with no delay.
        long delay = 0L;
        boolean isRun = ServiceUtils.isServiceRunning(this, BleScanService.class.getName());
        if (!isRun) {
            delay = 200L;
            BleScanService.startForegroundScanService(this, notificationTitle, notificationDescription);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BleScanService.startScan(ScaleBroadcastService.this,
                        "BROADCAST_SCAN_ID", notCheckGpsPermission);
            }
        }, delay);
    }

    @Override
    public void onMeasureStart() {
        // Only the first call reports states. State 5 goes through onMeasureStateChange, which
        // passes 5 even while measuring is false, and then state 1 goes to the manager. Later
        // calls change nothing, because measuring is already true.
        if (!measuring) {
            if (measureManager != null) {
                onMeasureStateChange(5);
                measureManager.onMeasureStateChange(1);
            }
        }
        measuring = true;
    }

    @Override
    public void onGetScaleVersion(double version, double mcuVersion) {
        // Callbacks that arrive before measuring starts, or after onDestroy, are dropped.
        if (measureManager != null && measuring) {
            measureManager.onGetScaleVersion(version, mcuVersion);
        }
    }

    @Override
    public void onGetMeasureResult(ScaleMeasureResult scaleMeasureResult) {
        if (measureManager != null && measuring) {
            measureManager.onGetMeasureResult(scaleMeasureResult);
        }
    }

    @Override
    public void onMeasureStateChange(int state) {
        // State 5 reaches the manager in any phase. Every other state reaches it only while
        // measuring is true.
        if (state == 5) {
            if (measureManager != null) {
                measureManager.onMeasureStateChange(state);
            }
        } else {
            if (measuring) {
                if (measureManager != null) {
                    measureManager.onMeasureStateChange(state);
                }
            }
        }
    }

    /**
     * 上报扫描失败原因
     *
     * @param msg      描述
     * @param errorCode 错误类型
     */
    public void reportScanFailure(String msg, int errorCode) {
        // Errors are forwarded whether or not measuring has begun. stopSelf then leads to
        // onDestroy, which reports state 0.
        if (measureManager != null) {
            measureManager.onError(msg, errorCode);
        }
        stopSelf();
    }

    @Override
    public void onGetMeasureResults(List<ScaleMeasureResult> scaleMeasureResults) {
        if (measureManager != null && measuring) {
            measureManager.onGetMeasureResults(scaleMeasureResults);
        }
    }

    public void stopSelfAndCancel() {
        // Cancelling the pending timeout first keeps it from calling stopSelf a second time.
        handler.removeCallbacks(stopRunnable);
        this.stopSelf();
    }
}
