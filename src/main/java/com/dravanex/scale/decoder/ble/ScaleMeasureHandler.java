/*
 * Decodes the connected scale's notifications into measurements and builds its command frames,
 * reporting everything through the ScaleCallback. The constructor already writes the unit frame,
 * marks the callback ready, reports state 1 and asks for the battery level, so the handler must be
 * built only once the link can write. handleData passes battery reads on and sends valid frames to
 * onWeight or onStored, which keep the measuring flag, the last live weight and the stored list
 * between calls.
 */
package com.dravanex.scale.decoder.ble;

import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.manager.ScaleConfigManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Protocol of the connected (GATT) scale. Frames are {@code code, length, payload…, xor of all
 * bytes before it}; numbers are big-endian.
 * <ul>
 * <li>scale → app on {@link #NOTIFY}: {@code 0x10} weight: state (0 live, 1 final), weight × 100,
 * R50, R500 (Ω); {@code 0x23} stored record: count, index, time (s), weight × 100, R50, R500.</li>
 * <li>app → scale on {@link #WRITE}: {@code 0x13} unit; {@code 0x22} send stored records;
 * {@code 0x1F} body data for the display: body fat × 10, its grade, BMI × 10, its grade.</li>
 * <li>battery level (%) read from {@link #BATTERY}.</li>
 * </ul>
 */
public class ScaleMeasureHandler {
    public static final UUID SERVICE = uuid16(0xFFE0);
    public static final UUID NOTIFY = uuid16(0xFFE1);
    public static final UUID WRITE = uuid16(0xFFE3);
    public static final UUID BATTERY = uuid16(0x2A19);
    public static final int FRAME_WEIGHT = 0x10;
    public static final int FRAME_UNIT = 0x13;
    public static final int FRAME_BODY_DATA = 0x1F;
    public static final int FRAME_STORED_REQUEST = 0x22;
    public static final int FRAME_STORED = 0x23;

    protected final ScaleDevice scale;
    protected final ScaleUser user;
    protected final ScaleCallback callback;
    /**
     * True from the first live frame to the final one, so state 5 is reported once per weighing.
     */
    private boolean measuring;
    /**
     * The previous live weight, used for the change reported with each live weight; it is reset to
     * 0 after a final frame, so the first change equals the weight.
     */
    private double lastWeight;
    private final List<ScaleMeasureResult> stored = new ArrayList<>();

    public ScaleMeasureHandler(ScaleDevice scale, ScaleUser user, ScaleCallback callback) {
        this.scale = scale;
        this.user = user;
        this.callback = callback;
        callback.writeCommand(WRITE, frame(FRAME_UNIT, ScaleConfigManager.getInstance().getConfig().getUnit()));
        callback.setReady();
        callback.onMeasureStateChange(1);
        callback.readBattery(BATTERY);
    }

    public static UUID uuid16(int v) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", v));
    }

    /**
     * Payload values are cut to their low byte, so callers split 16-bit numbers themselves.
     * Example: frame(0x22) is 22 03 21, where the length 3 counts the code, the length and the
     * checksum.
     */
    public static byte[] frame(int code, int... payload) {
        byte[] b = new byte[payload.length + 3];
        b[0] = (byte) code;
        b[1] = (byte) b.length;
        for (int i = 0; i < payload.length; i++) {
            b[i + 2] = (byte) payload[i];
        }
        b[b.length - 1] = xor(b, b.length - 1);
        return b;
    }

    static byte xor(byte[] b, int end) {
        byte x = 0;
        for (int i = 0; i < end; i++) {
            x ^= b[i];
        }
        return x;
    }

    /**
     * Unsigned and big-endian: 1F 40 reads 8000, which the weight frame turns into 80.00.
     */
    static int u16(byte[] b, int i) {
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    public void handleData(UUID uuid, byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        // A battery read is one raw byte, not a frame, so it is handled before the frame checks.
        if (BATTERY.equals(uuid)) {
            callback.onGetBattery(data[0] & 0xFF);
            return;
        }
        // A frame must carry its own total length in byte 1 and end in the XOR of all bytes before
        // it; anything else is logged and dropped.
        if (data.length < 3 || (data[1] & 0xFF) != data.length || xor(data, data.length - 1) != data[data.length - 1]) {
            BleLog.log("ScaleMeasureHandler", "bad frame " + BleLog.bytesToString(data));
            return;
        }
        switch (data[0] & 0xFF) {
            case FRAME_WEIGHT:
                // A weight frame has 10 bytes: code, length, state, weight, R50 and R500 (two
                // bytes each) and the checksum; a shorter one is ignored without a log.
                if (data.length >= 10) {
                    onWeight(data[2], u16(data, 3) / 100.0, u16(data, 5), u16(data, 7));
                }
                break;
            case FRAME_STORED:
                if (data.length >= 15) {
                    // Four bytes of seconds are joined from two halves; the cast to long comes
                    // before the shift and the multiply, so the milliseconds do not overflow.
                    // Example: 00 01 00 00 is 65536 s, or 65536000 ms.
                    long time = ((long) u16(data, 4) << 16 | u16(data, 6)) * 1000L;
                    onStored(data[2] & 0xFF, data[3] & 0xFF, time, u16(data, 8) / 100.0, u16(data, 10), u16(data, 12));
                }
                break;
            default:
                BleLog.log("ScaleMeasureHandler", "unknown frame " + BleLog.bytesToString(data));
                break;
        }
    }

    private void onWeight(int state, double weight, int r50, int r500) {
        // Any state other than 0 is treated as final.
        if (state == 0) {
            if (!measuring) {
                measuring = true;
                callback.onMeasureStateChange(5);
            }
            callback.onGetRealTimeWeight(weight, weight - lastWeight);
            lastWeight = weight;
            return;
        }
        // A final frame ends the weighing and is calculated with the current time. The stable
        // weight is reported first, then the result with WRITE as the characteristic for the
        // body-data frame, then the result itself.
        measuring = false;
        lastWeight = 0;
        BleScaleData data = BleScaleData.build(weight, r50, r500, user, scale.getMac(), scale.getMethod(), new Date());
        ScaleMeasureResult result = new ScaleMeasureResult(data, user);
        callback.onGetStableWeight(weight);
        callback.onCalculateBodyData(WRITE, result);
        callback.onGetScaleData(result);
    }

    private void onStored(int count, int index, long time, double weight, int r50, int r500) {
        // Stored records are calculated for the connected user; the app then assigns each to the
        // family member it fits.
        BleScaleData data = BleScaleData.build(weight, r50, r500, user, scale.getMac(), scale.getMethod(), new Date(time));
        stored.add(new ScaleMeasureResult(data, user));
        // Indices count from 0, so with count 3 the batch is delivered at index 2, and a count of
        // 0 delivers each record alone. A copy is passed on because the list is cleared for the
        // next batch.
        if (index >= count - 1) {
            List<ScaleMeasureResult> all = new ArrayList<>(stored);
            stored.clear();
            callback.onGetStoredScaleData(all);
        }
    }

    /**
     * Sends the calculated figures to the scale's display.
     */
    public void sendBodyData(UUID uuid, double bodyfat, int bodyfatResult, double bmi, int bmiResult) {
        // Example: body fat 23.46 becomes 235, sent as 00 EB, and BMI 22.1 becomes 221, sent as 00
        // DD, giving a 9-byte frame.
        int fat = (int) Math.round(bodyfat * 10);
        int b = (int) Math.round(bmi * 10);
        callback.writeData(uuid, frame(FRAME_BODY_DATA, fat >> 8, fat, bodyfatResult, b >> 8, b, bmiResult));
    }

    protected void requestStoredData() {
        callback.writeCommand(WRITE, frame(FRAME_STORED_REQUEST));
    }

    protected void dropPartialStoredData() {
        // Discards an unfinished batch, so the next one starts from its first record.
        stored.clear();
    }
}
