/*
 * Draws one filled, anti-aliased circle whose size and centre come from the shakeCircleWidth and
 * shakeCircleHeight attributes, read once at construction rather than from the measured view size.
 * The circle takes the theme color at a fixed partial alpha, and initThemeColor is how callers
 * change that color and ask for a redraw.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class ShakeCircleView extends View{
    private int mWidth;
    private int mHeight;
    private int mCenterX,mCenterY;
    private Paint mPaint;
    private int mRadius;

    public int themeColor;

    public ShakeCircleView(Context context) {
        this(context,null);
    }

    public void initThemeColor(int color){
        themeColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps only the RGB of themeColor and forces alpha to 100 of 255; before initThemeColor
        // runs, themeColor is 0, which gives translucent black.
        int argb = Color.argb(100, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        mPaint.setColor(argb);
        canvas.drawCircle(mCenterX,mCenterY, mRadius- UIUtils.dpToPx(4),mPaint);
    }

    public ShakeCircleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShakeCircleView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ShakeCircleView, defStyle, 0);
        mWidth = (int) a.getDimension(R.styleable.ShakeCircleView_shakeCircleWidth,55);
        mHeight = (int) a.getDimension(R.styleable.ShakeCircleView_shakeCircleHeight,55);
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The radius is half the width, so with the 55 px default the radius and centre X are both
        // 27 after integer division.
        mRadius = mWidth / 2;
        mCenterX = mWidth/2;
        mCenterY = mHeight/2;
    }
}
