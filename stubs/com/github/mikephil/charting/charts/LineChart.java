// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, served only by JitPack): a line chart: each data set drawn as a (linear, stepped or smoothed) line with circles and optional fill.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each visible, non-empty data set as a path, with an optional fill and circles, more simply
 * than the library's renderer.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path path = new Path();
            float firstX = 0f;
            float lastX = 0f;
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelForX(e.getX());
                float y = pixelForY(e.getY(), set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
                lastX = x;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // Closes the fill at the content bottom, not at the line from the library's fill
                // formatter.
                float bottom = mViewPortHandler.contentBottom();
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                Drawable drawable = set instanceof LineDataSet ? ((LineDataSet) set).getFillDrawable() : null;
                int save = canvas.save();
                canvas.clipPath(fill);
                if (drawable != null) {
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) bottom);
                    drawable.draw(canvas);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    // A fixed alpha of 85, which ignores the set's own fill alpha.
                    mRenderPaint.setAlpha(85);
                    canvas.drawPath(fill, mRenderPaint);
                    mRenderPaint.setAlpha(255);
                }
                canvas.restoreToCount(save);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth() * density);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffect() : null);
            canvas.drawPath(path, mRenderPaint);
            mRenderPaint.setPathEffect(null);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = pixelForX(e.getX());
                    float y = pixelForY(e.getY(), set.getAxisDependency());
                    mRenderPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, mRenderPaint);
                    if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(((LineDataSet) set).getCircleHoleColor());
                        canvas.drawCircle(x, y, ((LineDataSet) set).getCircleHoleRadius() * density, mRenderPaint);
                    }
                }
            }
        }
    }
}
