/*
 * Draws a round report badge: a white disc of 35dp radius, then two discs in the theme color at
 * rising opacity, each 3dp smaller in radius, and the diary_report bitmap centered on top. Because
 * the translucent discs sit over white, a 3dp white rim and a pale ring surround a deeper inner
 * disc.
 */
package com.torravel.health.mooddiary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class DisplayReportView extends View {

    private Paint paint;

    private float strokeWidth = UIUtils.dpToPx(3);

    private Bitmap bitmap;

    private float radius;

    int themeColor;

    private RectF oval;

    public DisplayReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
        radius = UIUtils.dpToPx(35);
    }

    private void initStyle(){
        paint = new Paint();
        paint.setAntiAlias(true);
        bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.diary_report);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The center uses the width for both x and y, so the badge is centered vertically only
        // when height equals width.
        canvas.drawCircle(width/2,width/2,radius,paint);

        // Alpha 66 of 255 keeps the ring pale; the inner disc uses 126 and looks stronger because
        // it also lies over this ring.
        int liteColor = Color.argb(66, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        paint.setColor(liteColor);
        canvas.drawCircle(width/2,width/2,radius-strokeWidth,paint);

        int liteColor2 = Color.argb(126, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        paint.setColor(liteColor2);
        canvas.drawCircle(width/2,width/2,radius-2*strokeWidth,paint);

        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap,width/2-bitmap.getWidth()/2,width/2-bitmap.getHeight()/2,paint);
    }

    /**
     * Only stores the color, which appears on the next draw; until it is set themeColor is 0, so
     * both inner discs draw as translucent black.
     */
    public void setThemeColor(int themeColor){
        this.themeColor = themeColor;
    }


}
