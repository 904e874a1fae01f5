/*
 * View that draws one vertical dashed line along its left edge in a fixed green colour. The paint,
 * path and dash effect are created once in the constructor, and onDraw sets up the paint and draws
 * the path.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;

class DashedLine extends View {

    private final Paint mPaint;
    private PathEffect mEffects;
    private Path mPath;
    private Context mContext;

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //定义画笔
        mPaint = new Paint();
        //定义画笔的路径
        mPath = new Path();
        //创建PathEffect，线段宽度为5px，间隔为5px，相位为0
        mEffects = new DashPathEffect(new float[]{5, 5, 5, 5}, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        // The 6 px stroke is centred on x = 0, so only about 3 px fall inside the view's left
        // edge.
        mPaint.setStrokeWidth(6);
        mPaint.setColor(mContext.getResources().getColor(R.color.color_aacc1d));
        mPath.moveTo(0, 0);
        // The line runs a fixed 900 px down from the top, whatever the view's height; the view's
        // own bounds decide how much of it shows.
        mPath.lineTo(0, 900);
        mPaint.setPathEffect(mEffects);
        canvas.drawPath(mPath, mPaint);

    }

}
