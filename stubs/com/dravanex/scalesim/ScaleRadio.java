package com.dravanex.scalesim;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the phone's Bluetooth LE radio and the scales in its range (this machine has
 * neither). The scale side of the app (ScanManager, ScaleBleManager) scans and connects through
 * it; the scales are {@link SimulatedScale}s that a test or a run puts in range and steps on.
 * Everything is delivered on the main looper, as the platform's callbacks are.
 */
public class ScaleRadio {
    public interface ScanListener {
        void onAdvert(String mac, String name, int rssi, byte[] record);
    }

    public interface LinkListener {
        void onConnected();

        void onNotify(UUID characteristic, byte[] value);

        void onDisconnected();
    }

    public interface Link {
        void write(UUID characteristic, byte[] value);

        boolean read(UUID characteristic);

        void close();
    }

    private static final ScaleRadio INSTANCE = new ScaleRadio();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanListener> scanners = new CopyOnWriteArrayList<>();
    private final Map<String, SimulatedScale> scales = new LinkedHashMap<>();

    public static ScaleRadio getInstance() {
        return INSTANCE;
    }

    public synchronized void addScale(SimulatedScale scale) {
        scales.put(scale.getMac(), scale);
        scale.radio = this;
        advertise(scale);
    }

    public synchronized void reset() {
        for (SimulatedScale scale : new ArrayList<>(scales.values())) {
            scale.dropLink();
        }
        scales.clear();
        scanners.clear();
    }

    public void startScan(ScanListener listener) {
        scanners.add(listener);
        List<SimulatedScale> inRange;
        synchronized (this) {
            inRange = new ArrayList<>(scales.values());
        }
        for (SimulatedScale scale : inRange) {
            advertise(scale);
        }
    }

    public void stopScan(ScanListener listener) {
        scanners.remove(listener);
    }

    public boolean isScanning() {
        return !scanners.isEmpty();
    }

    void advertise(final SimulatedScale scale) {
        final byte[] record = scale.advertisement();
        for (final ScanListener listener : scanners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanners.contains(listener)) {
                        listener.onAdvert(scale.getMac(), scale.getName(), scale.getRssi(), record);
                    }
                }
            });
        }
    }

    /**
     * Connects to a scale in range; one that is not there, or takes no connections, reports a
     * lost link.
     */
    public Link connect(String mac, final LinkListener listener) {
        final SimulatedScale scale;
        synchronized (this) {
            scale = scales.get(mac);
        }
        if (scale == null || !scale.isConnectable()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected();
                }
            });
            return null;
        }
        return scale.attach(listener);
    }

    void post(Runnable r) {
        handler.post(r);
    }
}
