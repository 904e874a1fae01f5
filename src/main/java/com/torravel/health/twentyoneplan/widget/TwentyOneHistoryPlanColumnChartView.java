/*
 * Draws a four-bar column chart over a background bitmap, labelling the first two bars as intake
 * and the last two as consumption, with each bar's value above it. initData stores the values and
 * the scale taken from Calc.calcMaxValue, and the constructor seeds sample values so the view can
 * draw before real data arrives. datas needs exactly four entries, since colours, rectangles and
 * captions are indexed 0 to 3.
 */
package com.torravel.health.twentyoneplan.widget;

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
import com.torravel.health.measure.calc.Calc;
import com.torravel.health.other.ui.UIUtils;

public class TwentyOneHistoryPlanColumnChartView extends View {
    private float[] datas;
    private double maxValue;
    private int[] colors=new int[4];

    public double actualIntake;
    public double expectIntake;
    public double actualConsume;
    public double expectConsume;

    private float padding;
    private float rectWidth;

    private Bitmap bg;

    public TwentyOneHistoryPlanColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors[0]=context.getResources().getColor(R.color.plan_column_chart_1);
        colors[1]=context.getResources().getColor(R.color.plan_column_chart_2);
        colors[2]=context.getResources().getColor(R.color.plan_column_chart_3);
        colors[3]=context.getResources().getColor(R.color.plan_column_chart_4);

        padding= UIUtils.dpToPx(20);
        rectWidth=UIUtils.dpToPx(12);

        bg= BitmapFactory.decodeResource(getResources(),R.drawable.twenty_one_history_plan_chart_column_bg);

        initData(new float[]{63,50,20,40});
    }

    /**
     * Scales value linearly against maxValue: allheight 100 px, value 50 and maxValue 63 give
     * about 79.4. A maxValue of 0 yields zero height instead of a division by zero.
     */
    public float getRectHeight(float allheight,double value){

        if (maxValue==0) return 0;
        return (float) (allheight*(value/maxValue));
    }

    public void initData(float[] datas){
        maxValue= Calc.calcMaxValue(datas);
        this.datas=datas;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint=new Paint();
        paint.setAntiAlias(true);

        canvas.drawBitmap(bg,0,0,paint);
        // Columns split the bitmap's width minus the left padding; bar height may use the bitmap
        // height minus padding and 10 dp, leaving room for the value text above the tallest bar.
        float stepWidth=(bg.getWidth()-padding)/datas.length;
        float bottomHeight=bg.getHeight()-padding-UIUtils.dpToPx(10);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UIUtils.spToPx(9));
        RectF[] rfs=new RectF[4];
        for (int i=0;i<datas.length;i++){
            RectF rf=new RectF();
            // Odd-index bars are pulled 5 dp left, so bars 0 and 1 and bars 2 and 3 sit closer as
            // pairs under their shared caption.
            rf.left=padding+i*stepWidth-i%2*UIUtils.dpToPx(5)-UIUtils.dpToPx(2);
            rf.right=rf.left+rectWidth;
            rf.bottom=bg.getHeight()-UIUtils.dpToPx(5);
            rf.top=rf.bottom-getRectHeight(bottomHeight,datas[i]);

            paint.setColor(colors[i]);
            canvas.drawRect(rf,paint);

            canvas.drawText(""+(int)datas[i],(rf.left+rf.right)/2,rf.top-paint.getTextSize()/2,paint);
            rfs[i]=rf;
        }

        paint.setTextSize(UIUtils.spToPx(11));
        paint.setColor(Color.parseColor("#8b8b8b"));

        // Each group caption is centred under its pair of bars and drawn just below the bitmap.
        canvas.drawText("摄入(kcal)",(rfs[0].left+rfs[1].right)/2,bg.getHeight()+paint.getTextSize()*1.2f,paint);
        canvas.drawText("消耗(kcal)",(rfs[2].left+rfs[3].right)/2,bg.getHeight()+paint.getTextSize()*1.2f,paint);

    }

}
