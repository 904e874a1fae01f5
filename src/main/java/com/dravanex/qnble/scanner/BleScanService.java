/*
 * Runs Bluetooth LE scanning inside a service that is driven by local broadcasts. The static
 * startScan and stopScan helpers send start and stop requests tagged with a scan id, and the
 * receiver keeps a set of active ids so the scanner runs only while at least one id is present.
 * Results go to a single static listener on a worker pool or, when there is no listener, out as a
 * local broadcast. A main-thread Handler schedules a timeout, a periodic stop-and-restart cycle
 * and a retry after a Bluetooth state change, and failures clear the id set and are broadcast.
 */
package com.dravanex.qnble.scanner;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.core.base.BleErrorReporter;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.NotificationBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleScanService extends Service {
    private ScanManager scanManager;
    private boolean notCheckGpsPermission = false;
    /**
     * Used only to deliver results to the listener, so listener code runs off the thread that
     * delivers scan results; shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(10);
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            BleLog.log("BleScanService", "扫描失败:" + errorCode);
            // Maps the scan manager's error code to a reporter code; codes 2 and 4 share one
            // report, and any other code reports nothing but still goes through the cleanup below.
            switch (errorCode) {
                case 1:
                    BleErrorReporter.reportError(BleScanService.this, 1200);
                    break;
                case 2:
                case 4:
                    BleErrorReporter.reportError(BleScanService.this, 1203);
                    break;
                case 5:
                    BleErrorReporter.reportError(BleScanService.this, 1202);
                    break;
                case 6:
                    BleErrorReporter.reportError(BleScanService.this, 1210);
                    break;
                case 7:
                    BleErrorReporter.reportError(BleScanService.this, 1201);
                    break;
            }
            // Clearing all ids means every caller must send start again, and the next start
            // request counts as the first id and restarts the scanner.
            scanIds.clear();
            stopScanning();
            Intent intent = new Intent("action_scan_fail");
            intent.putExtra("extra_scan_fail_type", errorCode);
            LocalBroadcastManager.getInstance(BleScanService.this).sendBroadcast(intent);
        }

        @Override
        public void onScanResult(final ScanDevice device) {
            BleLog.log("BleScanService", "扫描到设备" + device);
            //记录是否扫描到匹配的设备
            if (!hasMatchedDevice && BleUtils.isMatchedDevice(device)) {
                hasMatchedDevice = true;
            }
            hasScanResult = true;
            //收到扫描结果，移除超时任务
            handler.removeCallbacks(timeoutRunnable);
            if (scanListener != null) {
                //有监听者时只通知监听者，不发广播
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the volatile field so the null check and the call see the same
                        // listener even if stopScan clears it while the task is queued.
                        ScanListener listener = scanListener;
                        if (listener != null) {
                            listener.onDeviceFound(device);
                        }
                    }
                });
            } else {
                Intent intent = new Intent("action_device_appear");
                intent.putExtra("extra_device_appear", device);
                LocalBroadcastManager.getInstance(BleScanService.this).sendBroadcast(intent);
            }
        }
    };
    /**
     * Static so the static startScan overload can set it before the broadcast reaches the service;
     * volatile because worker threads read it.
     */
    private static volatile ScanListener scanListener;
    private boolean scanning = false;
    /**
     * Both flags are shared across all callers; stopScan uses them to count a scan that saw
     * devices but none that matched.
     */
    private static boolean hasMatchedDevice = false;//已经匹配到设备
    private static boolean hasScanResult = false;//是否有扫描结果
    private Handler handler = new Handler();
    /**
     * Ids of callers that asked to scan. A duplicate start for the same id is ignored, so a single
     * stop removes it however many starts it sent.
     */
    private Set<String> scanIds = new HashSet<>();
    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // After any adapter state change, if Bluetooth is on and ids are waiting, the scan
                // is retried 1500 ms later; otherwise only the flag is cleared so a later start is
                // not skipped.
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    if (!BleUtils.isBluetoothOpen(context) || scanIds.isEmpty()) {
                        scanning = false;
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startScanning(notCheckGpsPermission);
                            }
                        }, 1500);
                    }
                    break;
                case "action_start_scan":
                    String scanIdStart = intent.getStringExtra("extra_scan_id");
                    BleLog.log("BleScanService", "广播启动扫描：" + scanIdStart);
                    // The GPS flag is stored on every start request, even one that does not start
                    // the scanner, and later restarts reuse it.
                    notCheckGpsPermission = intent.getBooleanExtra("extra_not_check_gps_permission", false);
                    // Only the change from zero to one id starts the scanner: ids A then B give
                    // one start, and a second start for A does nothing.
                    if (scanIds.add(scanIdStart) && scanIds.size() == 1) {
                        startScanning(notCheckGpsPermission);
                    }
                    break;
                case "action_stop_scan":
                    String scanIdStop = intent.getStringExtra("extra_scan_id");
                    BleLog.log("BleScanService", "广播停止扫描：" + scanIdStop);
                    // Only removing the last id stops; an id that was never added is ignored.
                    if (scanIds.remove(scanIdStop) && scanIds.size() == 0) {
                        stopScanning();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 停止扫描，并移除超时和重启任务
     */
    public void stopScanning() {
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(restartScanRunnable);
        handler.removeCallbacks(startScanRunnable);
        scanManager.stopScan(scanCallback);
        scanning = false;
        // Also drops the listener, so a later startScan without one falls back to broadcasts.
        scanListener = null;
    }

    public void startScanning(boolean notCheckGpsPermission) {
        //蓝牙未打开时直接回调失败
        if (!BleUtils.isBluetoothOpen(this)) {
            // Bluetooth being off goes through the same failure path as a scan error, so it clears
            // the ids and broadcasts a failure.
            scanCallback.onScanFailed(1);
            return;
        }

        // The flag keeps a second start from reaching the manager while one scan runs; with no ids
        // left, a delayed retry does nothing.
        if (scanning || scanIds.isEmpty()) {
            return;
        }

        scanning = true;
        scanManager.startScan(scanCallback, notCheckGpsPermission);

        // Parameters are read on every start, so changes in ScanParamsHolder take effect at the
        // next restart; without any, builder defaults are used.
        ScanParams params = ScanParamsHolder.getInstance().getScanParams();
        if (params == null) {
            params = ScanParams.newBuilder().build();
        }
        //设置扫描超时
        if (params.getScanTimeout() > 0) {
            // A timeout of zero or less disables it; the first scan result cancels it.
            handler.postDelayed(timeoutRunnable, params.getScanTimeout());
        }

        // 不管有没有扫描到设备,到一定时间就重启扫描
        handler.removeCallbacks(restartScanRunnable);
        handler.removeCallbacks(startScanRunnable);
        if (params.getRestartInterval() > 0) {
            handler.postDelayed(restartScanRunnable, params.getRestartInterval());
        }
    }

    /**
     * Resets the shared flags and broadcasts the request; the receiver is registered in onCreate,
     * so the service must already be running.
     */
    public static void startScan(Context context, String scanId) {
        hasMatchedDevice = false;
        hasScanResult = false;
        Intent intent = new Intent("action_start_scan");
        intent.putExtra("extra_scan_id", scanId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The listener is global, so a second caller with a listener replaces the first.
     */
    public static void startScan(Context context, String scanId, ScanListener scanListener) {
        BleScanService.scanListener = scanListener;
        hasMatchedDevice = false;
        hasScanResult = false;
        Intent intent = new Intent("action_start_scan");
        intent.putExtra("extra_scan_id", scanId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Only this overload sends the GPS flag; without the extra, the receiver reads false.
     */
    public static void startScan(Context context, String scanId, boolean notCheckGpsPermission) {
        hasMatchedDevice = false;
        hasScanResult = false;
        Intent intent = new Intent("action_start_scan");
        intent.putExtra("extra_scan_id", scanId);
        intent.putExtra("extra_not_check_gps_permission", notCheckGpsPermission);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Returns false when the system returns no component or the start throws; true only means the
     * start was accepted.
     */
    public static boolean startForegroundScanService(Context context, String title, String desc) {
        boolean isSuccess = true;
        Intent intent = new Intent(context, BleScanService.class);
        intent.putExtra("notification_title", title);
        intent.putExtra("notification_desc", desc);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (context.startForegroundService(intent) == null) {
                    isSuccess = false;
                }
            } else if (context.startService(intent) == null) {
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.log("BleScanService", "start--启动扫描服务失败:" + e.getLocalizedMessage());
            isSuccess = false;
        }
        return isSuccess;
    }

    public static void stopScan(Context context, String scanId) {
        // Drops the listener at once, before the stop broadcast is handled.
        scanListener = null;
        if (hasScanResult && !hasMatchedDevice) {
            //扫描过程中，有扫描结果，但是没有扫描到想要的设备，算一次失败的扫描
            BleErrorReporter.reportError(context, 1211);
        }
        hasMatchedDevice = false;
        hasScanResult = false;
        Intent intent = new Intent("action_stop_scan");
        intent.putExtra("extra_scan_id", scanId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BleLog.debug("我是扫描服务，我启动了");
        scanManager = ScanManager.getInstance(this);
        // Adapter state changes come through a context receiver and start and stop requests
        // through the local broadcast manager; the same receiver object handles both by action.
        registerReceiver(scanReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_start_scan");
        intentFilter.addAction("action_stop_scan");
        LocalBroadcastManager.getInstance(this).registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are removed before stopping, so no start request can restart the
        // scanner afterwards.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(scanReceiver);
            //销毁时候取消扫描
            stopScanning();
        }
        // Also drops the Bluetooth retry runnable posted by the receiver, which stopScanning does
        // not cancel.
        handler.removeCallbacksAndMessages(null);
        scanListener = null;
        executor.shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String title = intent.getStringExtra("notification_title");
        String desc = intent.getStringExtra("notification_desc");
        // A start without both notification texts is treated as invalid and ends the service.
        if (title == null || desc == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Enters the foreground to meet the startForegroundService requirement, then
                // leaves it and removes the notification, so the service keeps running as an
                // ordinary started service.
                startForeground(1, new NotificationBuilder(this).buildNotification(title, desc));
                stopForeground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            BleLog.log("BleScanService", "蓝牙扫描前台服务启动失败");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return START_NOT_STICKY;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    Runnable restartScanRunnable = new Runnable() {
        @Override
        public void run() {
            BleLog.log("BleScanService", "重启扫描");
            // Stops the current scan but keeps the ids, so startScanRunnable can start again after
            // the restart delay; a delay of zero or less leaves scanning stopped.
            scanManager.stopScan(scanCallback);
            scanning = false;
            ScanParams params = ScanParamsHolder.getInstance().getScanParams();
            if (params == null) {
                params = ScanParams.newBuilder().build();
            }
            if (params.getRestartDelay() > 0) {
                handler.postDelayed(startScanRunnable, params.getRestartDelay());
            }
        }
    };
    Runnable startScanRunnable = new Runnable() {
        @Override
        public void run() {
            startScanning(notCheckGpsPermission);
        }
    };
    /**
     * 超时不能扫描到设备
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            BleLog.log("BleScanService", "不能扫描到任何设备");
            // A timeout is treated as failure code 6, so it also clears every id and broadcasts a
            // failure.
            scanCallback.onScanFailed(6);
        }
    };


    public interface ScanListener {

        void onDeviceFound(ScanDevice scanDevice);
    }

}
