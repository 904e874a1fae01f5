package com.dravanex.scale.decoder.broadcast;

import android.content.Context;
import android.util.SparseArray;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.ProtocolHandler;
import com.dravanex.scale.manager.ScaleConfigManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;

import java.util.Date;
import java.util.UUID;

/**
 * Decodes a broadcast scale (types 120 / 121): it never connects and puts its reading in the
 * manufacturer data of its advertisement, 17 bytes, numbers big-endian:
 * weight × 100 (0-1), R50 (2-3), R500 (4-5), flags (6: bit 0 final, bit 1 measuring, bit 7
 * two-way), unit (7: 1 kg, 4 jin), sequence number of the measurement (8), firmware version
 * (9), model code (13-14, low byte first), xor of bytes 0-15 (16).
 * The scale repeats each advertisement; one measurement is reported once, by its sequence
 * number.
 */
public class BroadcastDecoder extends ProtocolHandler {
    public static final int PAYLOAD_LENGTH = 17;
    protected final Context context;
    protected final MeasureCallback callback;
    private int lastSequence = -1;
    private int lastUnit = -1;
    private boolean versionSent;

    public BroadcastDecoder(Context context, ScaleDevice scaleDevice, ScaleUser scaleUser, MeasureCallback callback) {
        super(scaleDevice, scaleUser);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void decode(UUID uuid, byte[] data) {
        byte[] m = payload(data);
        if (m == null) {
            return;
        }
        int flags = m[6] & 0xFF;
        int unit = m[7] & 0xFF;
        if (unit != lastUnit) {
            lastUnit = unit;
            ScaleConfigManager.getInstance().setScaleInfo(new ScaleInfo(scaleDevice.getDeviceType(), unit));
        }
        if (!versionSent) {
            versionSent = true;
            callback.onGetScaleVersion(m[9] & 0xFF, 0);
        }
        onFlags(flags);
        if ((flags & 0x01) == 0) {
            callback.onMeasureStateChange(5);
            return;
        }
        int sequence = m[8] & 0xFF;
        if (sequence == lastSequence) {
            return;
        }
        lastSequence = sequence;
        double weight = u16(m, 0) / 100.0;
        BleScaleData scaleData = BleScaleData.build(weight, u16(m, 2), u16(m, 4), scaleUser,
                scaleDevice.getMac(), scaleDevice.getMethod(), new Date());
        callback.onGetMeasureResult(new ScaleMeasureResult(scaleData, scaleUser));
    }

    /**
     * Called with the flags of every valid packet before it is reported.
     */
    protected void onFlags(int flags) {
    }

    /**
     * The checked manufacturer payload of an advertisement record, or null.
     */
    static byte[] payload(byte[] record) {
        SparseArray<byte[]> data = new ScanRecord(record).getManufacturerData();
        if (data.size() == 0) {
            return null;
        }
        byte[] m = data.valueAt(0);
        if (m == null || m.length < PAYLOAD_LENGTH) {
            return null;
        }
        byte x = 0;
        for (int i = 0; i < PAYLOAD_LENGTH - 1; i++) {
            x ^= m[i];
        }
        if (x != m[PAYLOAD_LENGTH - 1]) {
            BleLog.log("BroadcastDecoder", "bad packet " + BleLog.bytesToString(m));
            return null;
        }
        return m;
    }

    static int u16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    public void release() {
        lastSequence = -1;
        lastUnit = -1;
        versionSent = false;
    }
}
