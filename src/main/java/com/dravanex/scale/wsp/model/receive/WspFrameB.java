package com.dravanex.scale.wsp.model.receive;

/**
 * Frame B (0xA2) of the dual-mode channel: the live weight on the scale's left and right halves
 * (kg) and whether it has settled.
 */
public class WspFrameB {
    private final boolean stable;
    private final double leftWeight;
    private final double rightWeight;

    public WspFrameB(boolean stable, double leftWeight, double rightWeight) {
        this.stable = stable;
        this.leftWeight = leftWeight;
        this.rightWeight = rightWeight;
    }

    public boolean isStable() {
        return stable;
    }

    public double getLeftWeight() {
        return leftWeight;
    }

    public double getRightWeight() {
        return rightWeight;
    }

    @Override
    public String toString() {
        return "WspFrameB{stable=" + stable + ", left=" + leftWeight + ", right=" + rightWeight + "}";
    }
}
