/*
 * Draws a progress bar for finished days out of a total: #c5e932 left of a split point, #ff785c
 * right of it, an oval bitmap overlaid, and a circle at the split showing the finished count.
 * initData replaces both counts and redraws; the total starts at 21.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class TwentyOneHistoryPlanProgressView extends View {
    private int finishedCnt=0;
    private int totalCnt=21;

    private Bitmap ovalMark;
    private float circleRadio;

    public TwentyOneHistoryPlanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ovalMark=BitmapFactory.decodeResource(getResources(),R.drawable.twenty_one_history_plan_progress_oval);
        circleRadio=UIUtils.dpToPx(13);
    }

    public void initData(int finishedCnt,int totalCnt){
        this.finishedCnt=finishedCnt;
        this.totalCnt=totalCnt;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint=new Paint();
        paint.setAntiAlias(true);

        // The split moves between one radius and the width minus one radius, which keeps the
        // circle inside the view; with width 300 px, radius 13 px and 10 of 21 days, it lands at
        // 13 + 10/21*274 ≈ 143.5.
        float splitX=circleRadio+(float)finishedCnt/totalCnt*(getWidth()-circleRadio*2);
        float top=(circleRadio-ovalMark.getHeight()/2);
        float bottom=getHeight()-top;
        paint.setColor(Color.parseColor("#ff785c"));
        canvas.drawRect(splitX,top,getWidth(),bottom,paint);
        paint.setColor(Color.parseColor("#c5e932"));
        canvas.drawRect(0,0,splitX,bottom,paint);

        canvas.drawBitmap(ovalMark,0,0,paint);

        // The paint still holds #c5e932, so the circle matches the finished part.
        canvas.drawCircle(splitX,circleRadio,circleRadio,paint);
        paint.setTextSize(UIUtils.spToPx(11));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(finishedCnt+"天",splitX,circleRadio+paint.getTextSize()/3,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width follows the oval bitmap and height is the circle's diameter.
        setMeasuredDimension(ovalMark.getWidth(),(int)(circleRadio*2));
    }
}
