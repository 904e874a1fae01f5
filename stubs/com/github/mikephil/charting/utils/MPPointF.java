// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): a 2D point the charts hand out and take back.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static void recycleInstance(MPPointF instance) {
        // instances are not pooled here; nothing to give back
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
