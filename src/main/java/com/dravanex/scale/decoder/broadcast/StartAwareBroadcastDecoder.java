package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleUser;

/**
 * Type 124 (QS1) scales advertise while idle too; a measurement starts with the first packet
 * whose measuring flag (bit 1) is set, and only then is the start reported.
 */
public class StartAwareBroadcastDecoder extends BroadcastDecoder {
    private final BroadcastMeasureCallback startCallback;
    private boolean started;

    public StartAwareBroadcastDecoder(Context context, ScaleDevice scaleDevice, ScaleUser scaleUser,
                                      MeasureCallback callback, BroadcastMeasureCallback startCallback) {
        super(context, scaleDevice, scaleUser, callback);
        this.startCallback = startCallback;
    }

    @Override
    protected void onFlags(int flags) {
        if (!started && (flags & 0x02) != 0) {
            started = true;
            startCallback.onMeasureStart();
        } else if ((flags & 0x02) == 0) {
            started = false;
        }
    }

    @Override
    public void release() {
        super.release();
        started = false;
    }
}
