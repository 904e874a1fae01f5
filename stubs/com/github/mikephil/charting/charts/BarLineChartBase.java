// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): the base of line and bar charts: two y axes, a visible x window that can be dragged, grid, labels, limit lines, taps that highlight the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnDrawListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike MPAndroidChart's BarLineChartBase, this stub cannot zoom: the scale and pinch-zoom flags
 * are only stored, and the y drag flag changes nothing. Only the x window can be dragged, and
 * setVisibleXRange sets the window width directly instead of a zoom limit.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mMinOffset = 15f;
    protected OnDrawListener mDrawListener;
    private float mVisibleXRangeMaximum = 0f;
    private float mVisibleXRangeMinimum = 0f;
    /** Left edge of the visible x window, in x units. */
    private float mLowX = 0f;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mDrawListener = listener;
    }

    public OnDrawListener getDrawListener() {
        return mDrawListener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        clampWindow();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        calcMinMaxY();
    }

    protected void calcMinMaxY() {
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE, rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = 0f;
            leftMax = 0f;
            rightMin = 0f;
            rightMax = 0f;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    // ---- visible x window ----

    private float fullXRange() {
        return Math.max(0f, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    /** Width of the visible x window, in x units. */
    protected float visibleXWindow() {
        float full = fullXRange();
        float window = full;
        if (mVisibleXRangeMaximum > 0f && mVisibleXRangeMaximum < window) window = mVisibleXRangeMaximum;
        if (mVisibleXRangeMinimum > 0f && mVisibleXRangeMinimum > window) window = Math.min(full, mVisibleXRangeMinimum);
        return window <= 0f ? 1f : window;
    }

    private void clampWindow() {
        float max = mXAxis.mAxisMaximum - visibleXWindow();
        if (mLowX > max) mLowX = max;
        if (mLowX < mXAxis.mAxisMinimum) mLowX = mXAxis.mAxisMinimum;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        clampWindow();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        clampWindow();
        invalidate();
    }

    /** Moves the left edge of the visible window to xValue. */
    public void moveViewToX(float xValue) {
        mLowX = xValue;
        clampWindow();
        invalidate();
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.mAxisMinimum, mLowX);
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.mAxisMaximum, mLowX + visibleXWindow());
    }

    public float getVisibleXRange() {
        return getHighestVisibleX() - getLowestVisibleX();
    }

    // ---- value <-> pixel ----

    private void computeOffsets() {
        float density = getResources().getDisplayMetrics().density;
        float min = mMinOffset * density;
        float left = min, right = min, top = min, bottom = min;
        mLabelPaint.setTextSize(mAxisLeft.getTextSize() * density);
        // Room is reserved for the label of the axis maximum only, while MPAndroidChart measures
        // the longest label, so a wider label such as a negative minimum can reach past the view
        // edge.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += mLabelPaint.measureText(mAxisLeft.getFormattedLabel(mAxisLeft.mAxisMaximum)) + mAxisLeft.getXOffset() * density;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += mLabelPaint.measureText(mAxisRight.getFormattedLabel(mAxisRight.mAxisMaximum)) + mAxisRight.getXOffset() * density;
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = mXAxis.getTextSize() * density + mXAxis.getYOffset() * density;
            // BOTTOM_INSIDE and TOP_INSIDE reserve no room here. BOTH_SIDED reserves room at both
            // edges, though its labels are drawn only at the bottom.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), left, top, right, bottom);
    }

    protected float pixelForX(float x) {
        return mViewPortHandler.contentLeft() + (x - mLowX) / visibleXWindow() * mViewPortHandler.contentWidth();
    }

    protected float pixelForY(float y, YAxis.AxisDependency axis) {
        YAxis yAxis = getAxis(axis);
        float range = yAxis.mAxisRange == 0f ? 1f : yAxis.mAxisRange;
        float fraction = (y - yAxis.mAxisMinimum) / range;
        if (yAxis.isInverted()) fraction = 1f - fraction;
        return mViewPortHandler.contentBottom() - fraction * mViewPortHandler.contentHeight();
    }

    protected float xForPixel(float px) {
        return mLowX + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * visibleXWindow();
    }

    /** The pixel position of an entry's value. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        return MPPointF.getInstance(pixelForX(e.getX()), pixelForY(e.getY(), axis));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) return;
        computeOffsets();
        float density = getResources().getDisplayMetrics().density;
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mRenderPaint);
        }
        if (mDrawBorders) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(Color.BLACK);
            canvas.drawRect(mViewPortHandler.getContentRect(), mRenderPaint);
        }
        drawXAxis(canvas, density);
        drawYAxis(canvas, mAxisLeft, density);
        drawYAxis(canvas, mAxisRight, density);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, mAxisLeft, density);
        drawLimitLines(canvas, mAxisRight, density);
        drawValues(canvas, density);
        drawMarkers(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mLabelPaint.setColor(mDescription.getTextColor());
            mLabelPaint.setTextSize(mDescription.getTextSize() * density);
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset() * density, getHeight() - mDescription.getYOffset() * density, mLabelPaint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    private void setupGridPaint(AxisBase axis) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(axis.getGridColor());
        // Grid lines are always 1 px wide; the axis grid line width and axis line width that
        // MPAndroidChart applies are never read.
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    /**
     * Splits the range evenly and rounds only to the granularity, without MPAndroidChart's
     * rounding of the step to a nice number: for 0 to 7 with six labels and granularity off it
     * gives 0, 1.4, 2.8, 4.2, 5.6 and 7.
     */
    private float[] axisSteps(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (count < 2 || max <= min) return new float[]{min};
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) Math.floor((max - min) / step) + 1;
        }
        float first = min;
        if (!axis.isForceLabelsEnabled() && axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            step = (float) (Math.ceil(step / axis.getGranularity()) * axis.getGranularity());
            first = (float) (Math.ceil(min / step) * step);
            count = Math.max(1, (int) Math.floor((max - first) / step) + 1);
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = first + step * i;
        return values;
    }

    private void drawXAxis(Canvas canvas, float density) {
        if (!mXAxis.isEnabled()) return;
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        float[] values = axisSteps(mXAxis, low, high);
        float bottom = mViewPortHandler.contentBottom();
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mLabelPaint.setTypeface(mXAxis.getTypeface());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.length; i++) {
            float px = pixelForX(values[i]);
            if (mXAxis.isDrawGridLinesEnabled()) {
                setupGridPaint(mXAxis);
                canvas.drawLine(px, mViewPortHandler.contentTop(), px, bottom, mGridPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(values[i]);
                if (label == null) continue;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && values.length > 1) {
                    if (i == 0) mLabelPaint.setTextAlign(Paint.Align.LEFT);
                    else if (i == values.length - 1) mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    else mLabelPaint.setTextAlign(Paint.Align.CENTER);
                }
                // Only TOP draws above the content; every other position, TOP_INSIDE and
                // BOTH_SIDED included, draws below the bottom edge, while MPAndroidChart draws
                // inside labels within the content and BOTH_SIDED labels on both sides.
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                        ? mViewPortHandler.contentTop() - mXAxis.getYOffset() * density
                        : bottom + mXAxis.getYOffset() * density + mXAxis.getTextSize() * density;
                canvas.drawText(label, px, y, mLabelPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            setupGridPaint(mXAxis);
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            // The x axis line is drawn along the bottom even when the axis is at the top, unlike
            // MPAndroidChart.
            canvas.drawLine(mViewPortHandler.contentLeft(), bottom, mViewPortHandler.contentRight(), bottom, mGridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float density) {
        if (!axis.isEnabled()) return;
        float[] values = axisSteps(axis, axis.mAxisMinimum, axis.mAxisMaximum);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize() * density);
        mLabelPaint.setTypeface(axis.getTypeface());
        mLabelPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        float gap = (axis.getXOffset() + 2f) * density;
        float labelX = left != inside ? edge - gap : edge + gap;
        if (left && inside) labelX = edge + gap;
        if (!left && inside) labelX = edge - gap;
        for (float v : values) {
            float py = pixelForY(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                setupGridPaint(axis);
                canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mGridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getFormattedLabel(v);
                if (label != null) canvas.drawText(label, labelX, py + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setupGridPaint(axis);
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(edge, mViewPortHandler.contentTop(), edge, mViewPortHandler.contentBottom(), mGridPaint);
        }
        if (axis.isDrawZeroLineEnabled()) {
            setupGridPaint(axis);
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(axis.getGridColor());
            float zero = pixelForY(0f, axis.getAxisDependency());
            canvas.drawLine(mViewPortHandler.contentLeft(), zero, mViewPortHandler.contentRight(), zero, mGridPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float density) {
        if (axis.getLimitLines().isEmpty()) return;
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float py = pixelForY(line.getLimit(), axis.getAxisDependency());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(mViewPortHandler.contentLeft(), py);
            path.lineTo(mViewPortHandler.contentRight(), py);
            canvas.drawPath(path, paint);
            String label = line.getLabel();
            if (label == null || label.isEmpty()) continue;
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(line.getTextColor());
            text.setTextSize(line.getTextSize() * density);
            LimitLine.LimitLabelPosition pos = line.getLabelPosition();
            boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
            text.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = right ? mViewPortHandler.contentRight() - line.getXOffset() * density : mViewPortHandler.contentLeft() + line.getXOffset() * density;
            float y = top ? py - line.getYOffset() * density : py + line.getYOffset() * density + text.getTextSize();
            canvas.drawText(label, x, y, text);
        }
    }

    private void drawValues(Canvas canvas, float density) {
        if (mData.getEntryCount() >= mMaxVisibleCount) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (e.getX() < getLowestVisibleX() || e.getX() > getHighestVisibleX()) continue;
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                canvas.drawText(text, pixelForX(e.getX()), pixelForY(e.getY(), set.getAxisDependency()) - 5f * density, paint);
            }
        }
    }

    /**
     * Every highlight is one vertical line across the content, for bar and line charts alike,
     * while MPAndroidChart fills the highlighted bar and also draws a horizontal line for line
     * charts.
     */
    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            paint.setColor(set.getHighLightColor());
            float px = pixelForX(h.getX());
            canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), paint);
        }
    }

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null) continue;
            float px = pixelForX(e.getX());
            if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, px, pixelForY(e.getY(), set.getAxisDependency()));
        }
    }

    // ---- touch ----

    /** The highlight of the entry nearest to the touched x, or null. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (isEmpty()) return null;
        float x = xForPixel(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Only x distance counts and the strict comparison keeps the first match, so with
                // two sets at the same x the earlier set always wins whatever the touched y, while
                // MPAndroidChart picks the value nearest in pixels.
                float d = Math.abs(e.getX() - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mLastTouchX = event.getX();
                mTouchStartY = mLastTouchY = event.getY();
                mDragging = false;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dX = event.getX() - mLastTouchX;
                float dY = event.getY() - mLastTouchY;
                float slop = 8f * getResources().getDisplayMetrics().density;
                if (!mDragging && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > slop) mDragging = true;
                if (mDragging) {
                    // Panning starts whenever x drag is on, even with the whole range in view, so
                    // highlight per drag happens only with x drag off; MPAndroidChart highlights
                    // per drag whenever there is nothing to pan.
                    if (mDragXEnabled && mViewPortHandler.contentWidth() > 0f) {
                        mLowX -= dX / mViewPortHandler.contentWidth() * visibleXWindow();
                        clampWindow();
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                        if (mGestureListener != null) mGestureListener.onChartTranslate(event, dX, dY);
                    } else if (mHighlightPerDragEnabled) {
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    }
                    invalidate();
                }
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mGestureListener != null) mGestureListener.onChartSingleTapped(event);
                    if (mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h == null || (valuesToHighlight() && mIndicesToHighlight[0].getX() == h.getX()
                                && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex())) {
                            highlightValue(null, true);
                        } else {
                            highlightValue(h, true);
                        }
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragging ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
