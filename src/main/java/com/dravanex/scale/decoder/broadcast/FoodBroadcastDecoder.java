package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.scale.decoder.FoodDecoder;
import com.dravanex.scale.decoder.FoodMeasureCallback;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleUser;

/**
 * Decodes a kitchen scale (type 123, "KitchenScale"). It advertises the same checked 17-byte
 * manufacturer payload as the body scales ({@link BroadcastDecoder}), read as: weight in tenths
 * of a gram (0-1, big-endian), flags (6: bit 1 tare on, bit 2 below zero, bit 3 over range),
 * firmware version (9). Every packet is reported, as the weight on a kitchen scale keeps changing.
 */
public class FoodBroadcastDecoder implements FoodDecoder {
    private final FoodMeasureCallback callback;
    private boolean versionSent;

    public FoodBroadcastDecoder(Context context, ScaleDevice scaleDevice, ScaleUser scaleUser, FoodMeasureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void decode(byte[] record, ScanDevice device) {
        byte[] m = BroadcastDecoder.payload(record);
        if (m == null) {
            return;
        }
        int flags = m[6] & 0xFF;
        int version = m[9] & 0xFF;
        if (!versionSent) {
            versionSent = true;
            callback.onGetScaleVersion(version, 0);
        }
        callback.onGetFoodScaleData((flags & 0x02) != 0, (flags & 0x04) != 0, (flags & 0x08) != 0,
                BroadcastDecoder.u16(m, 0) / 10.0, version, device);
    }
}
