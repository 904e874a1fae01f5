/*
 * Draws one selectable row of a measurement list: date over time, weight in the user's unit, body
 * fat, a report icon and a selection ring, each centred on a column from alignPos given in dp.
 * initData supplies the record and its row position and must run before the first draw, because
 * onDraw reads the record's fields. initColor sets the text and ring colours. A touch-down near
 * the icon column calls onReportClicked, and a touch anywhere else calls onDataChoose, both with
 * the stored position and on the listener set through setOnDataClick.
 */
package com.torravel.health.twentyoneplan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.other.ui.UIUtils;

public class StartPlanChooseDataItemView extends View {
    /**
     * Column centres in dp, left to right: date/time, weight, body fat, report icon, selection
     * ring; onDraw and onTouchEvent both convert them with dpToPx.
     */
    float[] alignPos = new float[]{45, 125,185,250, 300};
    Paint paint;
    float myWidth;
    float myHeight;
    private int themeColor;
    ChooserRingView chooseView;
    private MeasuredDataModel mdm;
    private boolean selected;
    private StartPlanChooseDataItemView.OnDataClicked onDataClicked;
    private int position;
    Bitmap reportLogo;

    public StartPlanChooseDataItemView(Context context) {
        super(context);

        paint = new Paint();
        paint.setAntiAlias(true);

        myWidth = UIUtils.dpToPx(320);
        myHeight = UIUtils.dpToPx(50);

        chooseView = new ChooserRingView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UIUtils.dpToPx(20), UIUtils.dpToPx(20));
        chooseView.setLayoutParams(params);
        // Centres the ring on the last column and vertically in the row.
        chooseView.setX(UIUtils.dpToPx(alignPos[4]) - (chooseView.getWidth() / 2));
        chooseView.setY((myHeight/2)-(chooseView.getHeight()/2));


        reportLogo = BitmapFactory.decodeResource(getResources(),R.drawable.service_start_plan_choose_data_report_view);

    }

    public void initColor(int color,int negativeColor){
        this.themeColor=color;

        chooseView.setColor(color,negativeColor);
    }

    public StartPlanChooseDataItemView initData(MeasuredDataModel mdm,int position){
        this.mdm=mdm;
        this.position=position;
        invalidate();
        return  this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(themeColor);
        paint.setTextSize(UIUtils.spToPx(15));
        paint.setTextAlign(Paint.Align.CENTER);

        // The date is drawn half a text size above the row's middle and the time half a text size
        // below it, both on the first column.
        String dateStr=DateUtils.dateToString(mdm.date,"MM月dd日");
        String timeStr=DateUtils.dateToString(mdm.date,"HH:mm:ss");
        canvas.drawText(dateStr,UIUtils.dpToPx(alignPos[0]),getHeight()/2-paint.getTextSize()/2,paint);
        canvas.drawText(timeStr,UIUtils.dpToPx(45),getHeight()/2+paint.getTextSize()/2, paint);


        // In kilograms the value is shown as is; otherwise it is doubled into jin, so 60 kg reads
        // 120.0斤.
        String weightStr= SpHelper.getInstance().isKg()? mdm.weight +"公斤":mdm.weight*2.0F+"斤";
        canvas.drawText(weightStr,UIUtils.dpToPx(alignPos[1]),getHeight()/2,paint);

        canvas.drawText(NumberUtils.getOnePrecision(mdm.bodyfat)+"%",UIUtils.dpToPx(alignPos[2]),getHeight()/2,paint);

        float logoX=UIUtils.dpToPx(alignPos[3])-reportLogo.getWidth()/2;
        float logoY=getHeight()/2-reportLogo.getHeight()/2;
        canvas.drawRect(logoX,logoY,logoX+reportLogo.getWidth(),logoY+reportLogo.getHeight(),paint);
        canvas.drawBitmap(reportLogo,logoX,logoY,paint);


        // This plain View cannot host the ring as a child, so the ring is painted by moving the
        // canvas origin to the ring's x/y and moving it back so nothing drawn later is shifted.
        canvas.translate(chooseView.getX(), chooseView.getY());
        chooseView.draw(canvas);
        canvas.translate(-chooseView.getX(), -chooseView.getY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes 320 by 50 dp.
        setMeasuredDimension((int) (myWidth), (int) (myHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch-down is acted on; the report hit area spans 40 dp either side of the icon
        // column, i.e. 210 to 290 dp, bounds excluded. Returning true keeps the rest of the
        // gesture for this view.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            if (event.getX()>UIUtils.dpToPx(alignPos[3]-40) && event.getX()<UIUtils.dpToPx(alignPos[3]+40)){
                onDataClicked.onReportClicked(position);

            }else{
                onDataClicked.onDataChoose(position);

            }

            return true;
        }
        return false;
    }

    public void setOnDataClick(StartPlanChooseDataItemView.OnDataClicked onDataClick) {
        this.onDataClicked=onDataClick;
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected=selected;
        // The selected state is passed on to the ring, which draws it.
        chooseView.setRingViewData(selected);
    }

    public interface OnDataClicked{
        void onReportClicked(int pos);
        void onDataChoose(int pos);
    }
}
