/*
 * Shows a weight chart stacked above a body-fat chart for a list of plan days and lets the user
 * pick a day by tapping its column. Both charts share static layout values (x, space_x, bgWidth,
 * bgHeight) that initStaticData prepares, so the constructor calls it before building them.
 * initData hands the same day array to both charts and selects the latest non-null day. A
 * touch-down maps its x position to a column through onClick, and onDraw paints both charts plus
 * the chosen day's date, weight and body fat and the plan-day labels.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

public class TwentyOneHistoryPlanChartContainer extends View {
    Paint paint;

    TwentyOnePlanPerDayDataModel[] datas;

    private TwentyOnePlanHistoryPlanChartView weightChat;
    private TwentyOnePlanHistoryPlanChartView bodyfatChat;

    public TwentyOneHistoryPlanChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint=new Paint();
        paint.setAntiAlias(true);

        TwentyOnePlanHistoryPlanChartView.initStaticData();

        weightChat=new TwentyOnePlanHistoryPlanChartView(this,0);
        weightChat.bgColor= Color.parseColor("#ff785c");
        weightChat.setTopPadding(UIUtils.dpToPx(15));
        weightChat.initBase(0);
        bodyfatChat=new TwentyOnePlanHistoryPlanChartView(this,1);
        bodyfatChat.bgColor=Color.parseColor("#7adbd6");
        // Starts the body-fat chart one chart height down so the two charts stack; onMeasure sizes
        // the view to twice that height.
        bodyfatChat.initBase(TwentyOnePlanHistoryPlanChartView.bgHeight);
    }



    /**
     * Index of the selected day in datas, or -1 while none is selected.
     */
    int clickedIndex=-1;
    public float bottomStrsPos;
    public String[] bottomStrs;

    private void onClick(float clickX, float clickY){
        if (datas==null || datas.length==0){
            return ;
        }
        // Finds the last column whose left edge, half a step before its centre, is at or left of
        // the tap; with x=20 and space_x=40, a tap at 65 passes column 1 (edge 40) and stops at
        // column 2 (edge 80), giving 1. Taps left of column 1 fall to column 0.
        int ret=0;
        for (int i=1;i<datas.length;i++){
            if (clickX>=TwentyOnePlanHistoryPlanChartView.x+i*TwentyOnePlanHistoryPlanChartView.space_x-TwentyOnePlanHistoryPlanChartView.space_x/2){
                ret=i;
            }else{
                break;
            }
        }
        // A tap on a day with no data leaves the previous selection unchanged.
        if (datas[ret]!=null){
            clickedIndex=ret;
            invalidate();
        }
    }

    /**
     * Selects the latest non-null day. If every entry is null, no day is selected.
     * datas must not be null.
     */
    public void initData(TwentyOnePlanPerDayDataModel[] datas) {
        this.datas=datas;
        clickedIndex=-1;
        for (int i=datas.length-1;i>=0;i-- ){
            if (datas[i]!=null){
                clickedIndex=i;
                break;
            }
        }
        weightChat.initDatas(datas);
        bodyfatChat.initDatas(datas);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        weightChat.draw(canvas,paint);
        bodyfatChat.draw(canvas,paint);

        paint.setTextSize(UIUtils.spToPx(12));

        if (clickedIndex!=-1){
            paint.setTextAlign(Paint.Align.LEFT);
            // Date at the top left and weight at the top right, both on a baseline one text size
            // plus 2 dp below the top; body fat goes at the bottom right.
            canvas.drawText(DateUtils.dateToString(datas[clickedIndex].date,"yyyy年MM月dd日"),UIUtils.dpToPx(5),paint.getTextSize()+UIUtils.dpToPx(2),paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(SpHelper.getInstance().formatWeightString(datas[clickedIndex].weight), getWidth()-UIUtils.dpToPx(2),paint.getTextSize()+UIUtils.dpToPx(2),paint);
            canvas.drawText(datas[clickedIndex].bodyfat+"%", getWidth()-UIUtils.dpToPx(2),getHeight()-paint.getTextSize()/2,paint);

        }

        paint.setTextAlign(Paint.Align.CENTER);
        if(datas!=null) {
            // Labels each of the first seven columns that has data with its day number in the
            // plan, centred on the same x the tap mapping uses; datas must hold at least seven
            // entries here.
            for (int i=1;i<=7;i++){
                    if (datas[i-1]!=null) {
                        canvas.drawText(datas[i-1].positionOfPlan+"",TwentyOnePlanHistoryPlanChartView.x+(i-1)*TwentyOnePlanHistoryPlanChartView.space_x,getHeight()-paint.getTextSize()/2,paint);
                    }
            }
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension((int) TwentyOnePlanHistoryPlanChartView.bgWidth,(int) (TwentyOnePlanHistoryPlanChartView.bgHeight*2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            onClick(event.getX(),event.getY());
        }

        return super.onTouchEvent(event);
    }
}
