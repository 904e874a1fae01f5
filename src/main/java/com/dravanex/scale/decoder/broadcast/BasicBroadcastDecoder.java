package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleUser;

/**
 * Type 122 (OKOK) scales: the same reading as {@link BroadcastDecoder}, advertised one-way
 * only, under their own manufacturer id.
 */
public class BasicBroadcastDecoder extends BroadcastDecoder {
    public BasicBroadcastDecoder(Context context, ScaleDevice scaleDevice, ScaleUser scaleUser, MeasureCallback callback) {
        super(context, scaleDevice, scaleUser, callback);
    }
}
