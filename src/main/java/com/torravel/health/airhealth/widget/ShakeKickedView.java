/*
 * Draws a fixed-height strip, left to right in one onDraw pass: an icon, a label from the layout,
 * a count in the theme color and a fixed suffix. The icon and label are read once from attributes
 * when the view is built, while setNumber and initThemeColor update the count and its color and
 * request a redraw. Each text item's x position comes from the measured width of the item before
 * it.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class ShakeKickedView extends View {
    private Bitmap mBitmap;
    private Paint mPaint;
    private int height = UIUtils.dpToPx(55);
    private int bitmapH;
    /**
     * Divided as an int before widening, so an odd pixel height drops half a pixel.
     */
    private float middleHeight = height / 2;
    private int resId;
    private int num;
    private String mText;
    private int padding = UIUtils.dpToPx(5);
    public int color;

    public ShakeKickedView(Context context,AttributeSet attrs) {
        super(context,attrs);
        initStyle(attrs);
    }

    private float getTextHeight(float mY,Paint p){
        Paint.FontMetrics fm = p.getFontMetrics();
        // Turns a vertical centre line into a text baseline using the paint's current font
        // metrics, so it must be called after setTextSize for the text it places.
        return mY - fm.descent*1.2f +
                (fm.bottom-fm.top)/2;
    }

    public void initStyle(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.ShakeKickedView);
        resId = a.getResourceId(R.styleable.ShakeKickedView_kickTextIcon,R.drawable.air_kicked_icon);
        mText = a.getString(R.styleable.ShakeKickedView_kickText);
        a.recycle();
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmapH = mBitmap.getHeight();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void initThemeColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画底部框
        mPaint.setColor(Color.parseColor("#222A31"));
        canvas.drawRect(0, 0, getWidth(), height, mPaint);
        //画icon
        int iconX = UIUtils.dpToPx(50);
        if (resId == R.drawable.air_kicked_icon) {
            // Only the default icon is shifted right by 2.1 paddings, and the double result is
            // truncated back into iconX.
            iconX += (padding * 2.1);
        }
        canvas.drawBitmap(mBitmap, iconX, middleHeight - bitmapH / 2, mPaint);
        //画文字1
        mPaint.setTextSize(UIUtils.spToPx(16));
        mPaint.setColor(Color.WHITE);
        int labelX = UIUtils.dpToPx(140);
        // mText is drawn and measured with no null check, so the kickText attribute has to be set
        // in the layout.
        canvas.drawText(mText, labelX, getTextHeight(middleHeight, mPaint), mPaint);
        //画数字
        mPaint.setColor(color);
        int numberX = (int) (labelX + (mPaint.measureText(mText) + padding * 1.5));
        mPaint.setTextSize(UIUtils.spToPx(17));
        canvas.drawText(num+"",numberX, getTextHeight(middleHeight, mPaint) - padding/1.5f,mPaint);
        //画文字2
        mPaint.setColor(Color.WHITE);
        // The number is measured while the paint is still at 17 sp, so the gap before the suffix
        // follows the number's larger size.
        int suffixX = (int) (numberX + (mPaint.measureText(num+"") + padding * 1.5));
        mPaint.setTextSize(UIUtils.spToPx(16));
        canvas.drawText("脚",suffixX, getTextHeight(middleHeight, mPaint), mPaint);
    }

    public void setNumber(int num) {
        this.num = num;
        invalidate();
    }
}
