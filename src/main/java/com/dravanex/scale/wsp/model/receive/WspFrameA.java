package com.dravanex.scale.wsp.model.receive;

/**
 * Frame A (0xA1) of the dual-mode channel: the scale greets a phone that connects or wakes it,
 * telling whether it measures a member or a visitor, and its battery level (%).
 */
public class WspFrameA {
    private final boolean visitor;
    private final int battery;

    public WspFrameA(boolean visitor, int battery) {
        this.visitor = visitor;
        this.battery = battery;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public int getBattery() {
        return battery;
    }

    @Override
    public String toString() {
        return "WspFrameA{visitor=" + visitor + ", battery=" + battery + "}";
    }
}
