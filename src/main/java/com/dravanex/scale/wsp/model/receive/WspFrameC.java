package com.dravanex.scale.wsp.model.receive;

/**
 * Frame C (0xA3) of the dual-mode channel: the scale's measuring state ({@link #IDLE},
 * {@link #MEASURING}, or {@link #STOP_REQUEST} when it asks the phone to end the session).
 */
public class WspFrameC {
    public static final int IDLE = 0;
    public static final int MEASURING = 1;
    public static final int STOP_REQUEST = 2;
    private final int state;

    public WspFrameC(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WspFrameC{state=" + state + "}";
    }
}
