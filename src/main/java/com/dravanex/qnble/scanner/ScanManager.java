package com.dravanex.qnble.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.NotificationBuilder;
import com.dravanex.qnble.utils.ServiceUtils;
import com.dravanex.scalesim.ScaleRadio;

import java.util.HashMap;
import java.util.Map;

/**
 * The scanner. Instances run LE scans on the radio for {@link BleScanService}; the static
 * {@link #startScan(Context, String, boolean)} / {@link #stopScan(Context, String)} are what the
 * app calls: they ask the shared {@link BleScanService} (started here when it is not running) to
 * scan for a scan id, and the results come back as the local broadcasts
 * {@code action_device_appear}, {@code action_start_scan}, {@code action_stop_scan},
 * {@code action_scan_fail}.
 */
public class ScanManager {
    private static ScanManager instance;
    private final Map<ScanCallback, ScaleRadio.ScanListener> listeners = new HashMap<>();

    private ScanManager() {
    }

    public static synchronized ScanManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public synchronized void startScan(final ScanCallback callback, boolean notCheckGps) {
        if (listeners.containsKey(callback)) {
            return;
        }
        ScaleRadio.ScanListener listener = new ScaleRadio.ScanListener() {
            @Override
            public void onAdvert(String mac, String name, int rssi, byte[] record) {
                callback.onScanResult(new ScanDevice(mac, name, rssi, record));
            }
        };
        listeners.put(callback, listener);
        ScaleRadio.getInstance().startScan(listener);
    }

    public synchronized void stopScan(ScanCallback callback) {
        ScaleRadio.ScanListener listener = listeners.remove(callback);
        if (listener != null) {
            ScaleRadio.getInstance().stopScan(listener);
        }
    }

    public static void startScan(final Context context, final String scanId, final boolean notCheckGps) {
        if (ServiceUtils.isServiceRunning(context, BleScanService.class.getName())) {
            BleScanService.startScan(context, scanId, notCheckGps);
            return;
        }
        String title = NotificationBuilder.appTitle(context);
        BleScanService.startForegroundScanService(context, title, title);
        // The request waits for the service to register for it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BleScanService.startScan(context, scanId, notCheckGps);
            }
        }, 200);
    }

    public static void stopScan(Context context, String scanId) {
        BleScanService.stopScan(context, scanId);
    }
}
