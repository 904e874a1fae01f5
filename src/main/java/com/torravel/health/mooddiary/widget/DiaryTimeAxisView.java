/*
 * Draws one day of diary entries as a timeline and turns short taps into per-entry callbacks.
 * setDiarys stores the list and computes the date strings and the total height, which onMeasure
 * reports. onDraw paints a header with the entry count and a day badge bitmap holding the month
 * and day, then draws one row per entry through drawItem. onTouchEvent times each press and passes
 * quick taps to onClick, which finds the row under the y coordinate and hands its DiaryModel to
 * the listener. setDiarys with a non-empty list must come before layout and drawing.
 */
package com.torravel.health.mooddiary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.other.ui.UIUtils;
import com.rockerhieu.emojicon.EmojiconHandler;

import java.util.Date;
import java.util.List;

public class DiaryTimeAxisView extends View {
    /**
     * Each entry is one row of height itemHeight, drawn and hit-tested in list order.
     */
    private List<DiaryModel> diarys;

    private Bitmap dayCircleBg;

    private int themeColor;

    private String monthStr,dayStr;

    /**
     * Stays 0 until setDiarys runs, so the view measures to zero height before then.
     */
    private int viewHeight;

    private Paint paint;

    private float padding;

    /**
     * x coordinate of the axis, where the day badge, row circles and mood icons are centered; time
     * text is right-aligned to its left and content starts to its right.
     */
    private float linePos;

    private float itemHeight;

    private DiaryClickListener diaryClickListener;

    private int grayFontColor;
    private int darkFontColor;

    private Bitmap historyDataMark, imageMark;


    public DiaryTimeAxisView(Context context, DiaryClickListener diaryClickListener,
                             Bitmap dayCircleBg,
                             Bitmap historyDataMark,
                             Bitmap imageMark) {
        super(context);
        this.diaryClickListener = diaryClickListener;
        this.dayCircleBg = dayCircleBg;
        this.historyDataMark = historyDataMark;
        this.imageMark = imageMark;
        paint = new Paint();
        paint.setAntiAlias(true);

        padding = UIUtils.dpToPx(10);
        linePos = context.getResources().getDimension(R.dimen.diary_left_width);
        itemHeight = context.getResources().getDimension(R.dimen.diary_item_height);

        grayFontColor = Color.parseColor("#999999");
        darkFontColor = Color.parseColor("#4d4d4d");
    }

    private void initData(){
        // The header date comes from the first entry only, so an empty list throws here.
        Date date = diarys.get(0).date;
        monthStr = DateUtils.dateToString(date,"M月");

        dayStr = String.valueOf(date.getDate());

        // Example: with a 60px badge, padding 20px, itemHeight 100px and three entries, height is
        // 2+60+20 = 82, then 82+300+20 = 402; the compound assignment casts the float sum back to
        // int.
        viewHeight = (int) (2+dayCircleBg.getHeight()+padding);
        viewHeight += itemHeight*diarys.size()+padding;
    }

    public void drawItem(Canvas canvas,DiaryModel diaryModel,float top){
        // Every element of the row is positioned relative to this vertical center.
        float itemCenterTop = top+itemHeight/2;
        //绘制时间
        String timeStr = DateUtils.dateToString(diaryModel.date,"HH:mm:ss");
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(grayFontColor);
        paint.setTextSize(UIUtils.spToPx(16));
        // Adding a fraction of the text size lowers the baseline so the time sits roughly centered
        // on the row's middle.
        canvas.drawText(timeStr,linePos-UIUtils.dpToPx(25),paint.getTextSize()/3.5f+itemCenterTop,paint);

        //绘制内容背景
        paint.setColor(themeColor);
        canvas.drawCircle(linePos,itemCenterTop,UIUtils.dpToPx(16),paint);

        BitmapDrawable moodDrawable =  diaryModel.getMoodDrawable(getContext());
        // This local padding shadows the field and makes the mood icon a 28dp square centered in
        // the 16dp-radius circle.
        int padding = UIUtils.dpToPx(14);
        moodDrawable.setBounds((int) (linePos-padding),(int) (itemCenterTop-padding),
                (int)(linePos+padding),(int) (itemCenterTop+padding));
        moodDrawable.draw(canvas);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(darkFontColor);
        paint.setTextSize(UIUtils.spToPx(15));

        float len = UIUtils.dpToPx(16);
        float left = linePos+UIUtils.dpToPx(30);
        // The content baseline sits half a text size above the row center, leaving the lower half
        // of the row for the weather icon and marks.
        float textBaseline = itemCenterTop-paint.getTextSize()/2;
        float emojiTop = itemCenterTop-len*1.3f;
        float contentLen = getWidth()-left-UIUtils.dpToPx(15);
        // draw content char by char, replacing emoji sequences with their drawables, until the row is full
        for (int i=0;i<diaryModel.content.length();){
            int[] result = EmojiconHandler.findEmoji(getContext(),diaryModel.content,i,diaryModel.content.length());
            int emotionId = result[0];
            int charCount = result[1];
            if(emotionId!=0){
                Drawable d = getResources().getDrawable(emotionId);
                d.setBounds((int) left,(int) emojiTop,(int) (left+len),(int) (emojiTop+len));
                d.draw(canvas);
                contentLen -= len;
                left += len;
            }else {
                canvas.drawText(diaryModel.content,i,i+1,left,textBaseline,paint);
                float measureLen = paint.measureText(diaryModel.content,i,i+1);
                left += measureLen;
                contentLen -= measureLen;
            }
            // The check runs after drawing, so the character or emoji that crosses the width limit
            // is still drawn before the loop stops.
            if(contentLen<0){
                break;
            }
            i+=charCount;
        }


        BitmapDrawable weatherDrawable = diaryModel.getWeatherDrawable(getContext());
        int weatherLeft = (int) (linePos + UIUtils.dpToPx(30));
        // Placed just under the content line; the history and image marks below use nearly the
        // same top, shifted right by 70dp and 100dp.
        int weatherTop = (int) (paint.getTextSize()/2+itemCenterTop-UIUtils.dpToPx(3));
        weatherDrawable.setBounds(weatherLeft,weatherTop,weatherLeft+UIUtils.dpToPx(30),
                weatherTop+UIUtils.dpToPx(30));
        weatherDrawable.draw(canvas);

        if(diaryModel.hasHistoryData()){
            canvas.drawBitmap(historyDataMark,linePos+UIUtils.dpToPx(70),itemCenterTop+paint.getTextSize()/2,paint);
        }

        if(diaryModel.hasImage()){
            canvas.drawBitmap(imageMark,linePos+UIUtils.dpToPx(100),itemCenterTop+paint.getTextSize()/2,paint);
        }

    }

    public void initThemeColor(int themeColor){
        this.themeColor = themeColor;
    }

    /**
     * Rows start below the header at padding*2 plus badge height. Example: padding 20px, badge
     * 60px and itemHeight 100px give a first row from 100 to 200; y = 250 is past it, so itemTop
     * becomes 200 and the second entry is reported. A y past the last row reports nothing. The
     * listener is called without a null check, so the constructor must receive one.
     */
    public void onClick(float x,float y){

        float itemTop = padding*2+dayCircleBg.getHeight();
        if(y<itemTop){
            return;
        }
        for(DiaryModel diaryModel:diarys){
            if(y< itemTop+itemHeight){
                diaryClickListener.onDiaryClick(diaryModel);
                break;
            }else {
                itemTop+=itemHeight;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制显示文字
        paint.setColor(themeColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(UIUtils.spToPx(22));
        // Each block below sets color, alignment and size before drawing, because the shared paint
        // keeps whatever the previous block or drawItem left.
        canvas.drawText(diarys.size()+"篇日记",linePos+ dayCircleBg.getWidth(),padding*2+dayCircleBg.getHeight()/2+paint.getTextSize()/3,paint);

        //绘制日期背景
        canvas.drawBitmap(dayCircleBg,linePos-dayCircleBg.getWidth()/2,padding*2,paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(UIUtils.spToPx(14));
        canvas.drawText(monthStr,linePos,padding*2+paint.getTextSize()*1.18f,paint);

        // The day number is white over the badge, while the month above still used themeColor.
        paint.setColor(Color.WHITE);
        paint.setTextSize(UIUtils.spToPx(20));
        canvas.drawText(dayStr,linePos,padding*2+dayCircleBg.getHeight()-paint.getTextSize()/2,paint);

        //绘制内容
        float top= padding*2+dayCircleBg.getHeight();
        for(DiaryModel diaryModel:diarys){
            drawItem(canvas,diaryModel,top);
            top+=itemHeight;
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is always the precomputed viewHeight, ignoring
        // heightMeasureSpec.
        int width = getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec);
        setMeasuredDimension(width,viewHeight);
    }

    long downTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long time = System.currentTimeMillis();
        // Returning true for every event keeps the gesture coming to this view, so ACTION_UP
        // arrives after ACTION_DOWN.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                time = time-downTime;
                // A press counts as a tap when down to up takes under 120 ms, e.g. down at 1000
                // and up at 1090 gives 90, a tap; finger movement is not checked.
                if(time<120){
                    onClick(event.getX(),event.getY());
                }
                break;
        }
        return true;
    }

    public void setDiarys(List<DiaryModel> diarys) {
        this.diarys = diarys;
        initData();
        // requestLayout makes onMeasure pick up the new viewHeight.
        requestLayout();
    }

    public interface DiaryClickListener{
        void onDiaryClick(DiaryModel diaryModel);
    }
}
