// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): a bar chart: each entry a bar (stacked parts in the set's colours) of the data's bar width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Unlike MPAndroidChart's BarChart, this stub has no groupBars and always paints shadows in the
 * default grey, ignoring the set's shadow colour. It also ignores setDrawValueAboveBar, so values
 * always sit just above the value point instead of inside the bar when it is off.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected void calcMinMax() {
        if (fitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
            super.calcMinMaxY();
        } else {
            super.calcMinMax();
        }
    }

    /** The pixel rectangle of one bar. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        if (mData == null || e == null) return;
        // An entry that belongs to no set is still measured here, on the left axis, while
        // MPAndroidChart leaves the rectangle at Float.MIN_VALUE.
        YAxis.AxisDependency axis = YAxis.AxisDependency.LEFT;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == e) axis = set.getAxisDependency();
            }
        }
        float half = mData.getBarWidth() / 2f;
        float top = e.getY() >= 0 ? e.getY() : 0f;
        float bottom = e.getY() <= 0 ? e.getY() : 0f;
        outputRect.set(pixelForX(e.getX() - half), pixelForY(top, axis), pixelForX(e.getX() + half), pixelForY(bottom, axis));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            YAxis.AxisDependency axis = set.getAxisDependency();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelForX(e.getX() - half);
                float right = pixelForX(e.getX() + half);
                if (drawBarShadow) {
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(i));
                    float top = Math.max(e.getY(), 0f);
                    float bottom = Math.min(e.getY(), 0f);
                    canvas.drawRect(left, pixelForY(top, axis), right, pixelForY(bottom, axis), mRenderPaint);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mRenderPaint.setColor(set.getColor(k));
                        float from;
                        float to;
                        if (vals[k] >= 0) {
                            from = pos;
                            pos += vals[k];
                            to = pos;
                        } else {
                            from = neg;
                            neg += vals[k];
                            to = neg;
                        }
                        canvas.drawRect(left, pixelForY(Math.max(from, to), axis), right, pixelForY(Math.min(from, to), axis), mRenderPaint);
                    }
                }
            }
        }
    }
}
