/*
 * Decodes notifications from the wsp scale, choosing a decoder by the characteristic UUID. A
 * weight measurement stores its weight and time as pending, and the body-composition notification
 * that follows uses them and then clears them. It builds the result and delivers it to the
 * listener when the link is ready, or otherwise keeps it in the list. Control-point answers update
 * the shared user's slot. Dual-mode frames are checked for length and XOR checksum before they
 * become frame objects and listener calls.
 */
package com.dravanex.scale.wsp.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import com.dravanex.qnble.utils.BleLog;
import com.dravanex.scale.connection.ScaleConnectionListener;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scale.wsp.model.receive.WspFrameA;
import com.dravanex.scale.wsp.model.receive.WspFrameB;
import com.dravanex.scale.wsp.model.receive.WspFrameC;
import com.dravanex.scale.wsp.model.receive.WspFrameD;
import com.dravanex.scale.wsp.model.send.UserKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.dravanex.scale.wsp.util.WspCommandUtil.BODY_COMPOSITION;
import static com.dravanex.scale.wsp.util.WspCommandUtil.DATABASE_CHANGE;
import static com.dravanex.scale.wsp.util.WspCommandUtil.DUAL_MODE;
import static com.dravanex.scale.wsp.util.WspCommandUtil.USER_CONTROL_POINT;
import static com.dravanex.scale.wsp.util.WspCommandUtil.WEIGHT_MEASUREMENT;
import static com.dravanex.scale.wsp.util.WspCommandUtil.le16;

/**
 * Decodes what the wsp scale sends (see WspCommandUtil for the characteristics).
 * <ul>
 * <li>Weight measurement: flags (bit 0 pounds, bit 1 time, bit 2 user), weight (0.005 kg or
 * 0.01 lb), time (year, month, day, h, min, s), user slot (255 unknown).</li>
 * <li>Body composition: flags (16 bits), body fat (0.1 %), then the fields its flags name in
 * order: time (bit 1), user (2), BMR (3), muscle % (4), muscle mass (5), fat-free mass (6), soft
 * lean mass (7), water (8), impedance 0.1 Ω (9), weight (10), height (11). It follows the weight
 * measurement it belongs to and completes the result.</li>
 * <li>User control point answers: {@code 0x20}, request, result (1 success, 5 not authorised),
 * the new slot after a registration.</li>
 * <li>Dual-mode frames A to D (see their classes).</li>
 * </ul>
 * Results that arrive before the link is ready are kept in {@link #getMeasureResults()}.
 */
public class WspDataHandler implements ScaleConnectionListener {
    private static final String TAG = "WspDataHandler";
    /**
     * Byte size of each body-composition field, indexed by its flag bit. Bit 1 (time) takes 7, bit
     * 2 (user) takes 1, bits 3 to 11 take 2 each, and index 0 is never read. Fields the decoder
     * skips still advance the position by their size.
     */
    private static final int[] BODY_FIELD_SIZES = {0, 7, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    private final ScaleDevice scale;
    private final ScaleUser user;
    private final WspListener listener;
    /**
     * Results made while not ready; this class only appends to the list.
     */
    private final List<ScaleMeasureResult> measureResults = new ArrayList<>();
    /**
     * Follows the last connection state reported through onConnectionStateChange; false until the
     * first report.
     */
    private boolean ready;
    /**
     * Weight in kg from the last weight measurement, used by the next body composition when that
     * carries no weight of its own; 0 once consumed.
     */
    private double pendingWeight;
    private Date pendingTime;

    public WspDataHandler(ScaleDevice scale, ScaleUser user, WspListener listener) {
        this.scale = scale;
        this.user = user;
        this.listener = listener;
    }

    public List<ScaleMeasureResult> getMeasureResults() {
        return measureResults;
    }

    @Override
    public void onConnectionStateChange(boolean connected) {
        ready = connected;
    }

    public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, int status) {
        UUID uuid = characteristic.getUuid();
        byte[] v = characteristic.getValue();
        // Empty notifications are ignored for every characteristic, so no decoder sees a
        // zero-length array.
        if (v == null || v.length == 0) {
            return;
        }
        if (WEIGHT_MEASUREMENT.equals(uuid)) {
            onWeight(v);
        } else if (BODY_COMPOSITION.equals(uuid)) {
            onBodyComposition(v);
        } else if (USER_CONTROL_POINT.equals(uuid)) {
            onControlPointAnswer(v);
        } else if (DATABASE_CHANGE.equals(uuid)) {
            listener.onRefresh();
        } else if (DUAL_MODE.equals(uuid)) {
            onDualModeFrame(v);
        }
    }

    private void onWeight(byte[] v) {
        if (v.length < 3) {
            return;
        }
        int flags = v[0] & 0xFF;
        // Bit 0 picks the unit. In pounds, a raw 15432 gives 154.32 lb × 0.45359237 = 69.998 kg,
        // rounded to 70.0. In kg, a raw 14000 × 0.005 gives 70.0.
        double weight = (flags & 0x01) != 0 ? le16(v, 1) * 0.01 * 0.45359237 : le16(v, 1) * 0.005;
        pendingWeight = Math.round(weight * 100) / 100.0;
        // A time field needs 7 bytes after the 3 of flags and weight, hence the length of 10;
        // without it the phone's current time is used.
        pendingTime = (flags & 0x02) != 0 && v.length >= 10 ? time(v, 3) : new Date();
        listener.onDoubleReport(pendingWeight);
    }

    private void onBodyComposition(byte[] v) {
        if (v.length < 4) {
            return;
        }
        int flags = le16(v, 0);
        int at = 4;
        // Time falls back from the body composition's own time field, to the pending weight's
        // time, to now.
        Date when = pendingTime != null ? pendingTime : new Date();
        int impedance = 0;
        double weight = pendingWeight;
        for (int bit = 1; bit <= 11; bit++) {
            if ((flags & (1 << bit)) == 0) {
                continue;
            }
            // A field cut short aborts the whole decode and leaves the pending weight and time in
            // place for a later notification.
            if (at + BODY_FIELD_SIZES[bit] > v.length) {
                return;
            }
            if (bit == 1) {
                when = time(v, at);
            } else if (bit == 9) {
                // The raw value is in tenths of an ohm, so a raw 5005 becomes round(500.5) = 501
                // Ω.
                impedance = (int) Math.round(le16(v, at) / 10.0);
            } else if (bit == 10) {
                weight = (flags & 0x01) != 0 ? le16(v, at) * 0.01 * 0.45359237 : le16(v, at) * 0.005;
            }
            at += BODY_FIELD_SIZES[bit];
        }
        // The pending pair is cleared once a full payload is parsed, so a body composition without
        // a preceding weight cannot reuse an old one.
        pendingWeight = 0;
        pendingTime = null;
        // With no weight from either notification (0), nothing is reported.
        if (weight <= 0) {
            return;
        }
        // Impedance goes in as the first resistance and 0 as the second; the weight is rounded to
        // two decimals the same way as the live value.
        BleScaleData data = BleScaleData.build(Math.round(weight * 100) / 100.0, impedance, 0, user,
                scale.getMac(), scale.getMethod(), when);
        ScaleMeasureResult result = new ScaleMeasureResult(data, user);
        if (ready) {
            listener.onMeasureResult(result);
        } else {
            measureResults.add(result);
        }
    }

    private void onControlPointAnswer(byte[] v) {
        // Only answers with code 0x20 and at least request and result bytes are handled.
        if (v.length < 3 || (v[0] & 0xFF) != 0x20) {
            return;
        }
        int request = v[1] & 0xFF;
        int result = v[2] & 0xFF;
        // A successful registration (request 0x01, result 0x01) carries the new slot in the fourth
        // byte.
        if (request == 0x01 && result == 0x01 && v.length >= 4) {
            user.setUserIndex(v[3] & 0xFF);
            listener.onUserChanged();
        } else if (request == 0x02 && result == 0x05) {
            // The scale no longer knows the user: it is registered again by its key.
            user.setUserIndex(-1);
            listener.onRefresh();
        } else if (result != 0x01) {
            BleLog.info(TAG, "request " + request + " refused: " + result);
        }
    }

    private void onDualModeFrame(byte[] v) {
        byte x = 0;
        for (int i = 0; i < v.length - 1; i++) {
            x ^= v[i];
        }
        // A valid frame has its total length in byte 1 and, in its last byte, the XOR of all
        // earlier bytes. For example, A3 04 02 followed by A5 passes, because A3 ^ 04 ^ 02 = A5.
        if (v.length < 3 || (v[1] & 0xFF) != v.length || x != v[v.length - 1]) {
            BleLog.info(TAG, "bad frame " + BleLog.bytesToString(v));
            return;
        }
        switch (v[0] & 0xFF) {
            case 0xA1:
                if (v.length >= 5) {
                    // Bytes: type, length, visitor flag (1 means visitor), battery, checksum. The
                    // user list is requested only for a member.
                    WspFrameA a = new WspFrameA(v[2] == 1, v[3] & 0xFF);
                    listener.onFrameA(a);
                    listener.onWspState(a.isVisitor());
                    if (!a.isVisitor()) {
                        listener.requestUserList();
                    }
                }
                break;
            case 0xA2:
                if (v.length >= 8) {
                    // Left and right weights are big-endian hundredths of a kg, so 0x1B58 = 7000
                    // gives 70.00.
                    WspFrameB b = new WspFrameB(v[2] == 1, u16(v, 3) / 100.0, u16(v, 5) / 100.0);
                    listener.onFrameB(b);
                    listener.onDoublePairReport(b.getLeftWeight(), b.getRightWeight());
                }
                break;
            case 0xA3:
                if (v.length >= 4) {
                    WspFrameC c = new WspFrameC(v[2] & 0xFF);
                    listener.onFrameC(c);
                    if (c.getState() == WspFrameC.MEASURING) {
                        listener.startMeasure();
                    } else if (c.getState() == WspFrameC.STOP_REQUEST) {
                        listener.onRequestStop();
                    }
                }
                break;
            case 0xA4:
                List<UserKey> users = new ArrayList<>();
                // Byte 2 is the count, and each entry is a slot byte followed by a big-endian key.
                // The loop bound stops at the checksum, so a count larger than the frame holds
                // yields only the complete entries, and a short frame yields an empty list that is
                // still reported.
                int count = v.length >= 4 ? v[2] & 0xFF : 0;
                for (int n = 0; n < count && 3 + n * 3 + 3 <= v.length - 1; n++) {
                    users.add(new UserKey(v[3 + n * 3] & 0xFF, u16(v, 4 + n * 3)));
                }
                listener.onFrameD(new WspFrameD(users));
                break;
            default:
                BleLog.info(TAG, "unknown frame " + BleLog.bytesToString(v));
                break;
        }
    }

    private static int u16(byte[] b, int i) {
        // Big-endian: byte i is the high byte, unlike le16 used for the standard characteristics.
        return ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF);
    }

    private static Date time(byte[] v, int at) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds; the month byte is 1-based while Calendar's month is
        // 0-based, hence the minus one.
        c.clear();
        c.set(le16(v, at), (v[at + 2] & 0xFF) - 1, v[at + 3] & 0xFF, v[at + 4] & 0xFF, v[at + 5] & 0xFF, v[at + 6] & 0xFF);
        return c.getTime();
    }
}
