/*
 * Draws a horizontal level bar for one report item. The bar bitmap is centred, boundary values are
 * shown above the dividers and level names below each segment. A pointer sits inside the segment
 * of the item's level. The segments are equal in width, and the pointer's position within a
 * segment is a linear interpolation between that segment's limits. init must run before the first
 * draw, because onDraw reads the drawables and arrays it fills.
 */
package com.torravel.health.measure.widget.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.other.ui.UIUtils;

public class ReportBarView extends View{
    float[] boundaries;
    String[] levelNames;
    String[] levelValues;
    float value;

    BitmapDrawable barDrawable;
    BitmapDrawable pointerDrawable;

    public ReportBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    int level;
    public void init(ReportItemData data) {
        // mutate gives this view its own drawable state instead of the state shared with other
        // drawables of the same resource.
        barDrawable = (BitmapDrawable) getResources().getDrawable(data.barResId).mutate();
        pointerDrawable = (BitmapDrawable) getResources().getDrawable(data.pointerResId).mutate();
        levelNames = data.levelNames;
        boundaries = data.boundaries;
        // There is one label per boundary; the level names are expected to number one more, one
        // per segment.
        levelValues = new String[boundaries.length];

        value = data.value;
        minValue = data.minValue;
        maxValue = data.maxValue;

        // Weight labels its boundaries without a unit; the item itself keeps its unit.
        String unit = data.type == ReportCalc.TYPE_WEIGHT ? "" : data.unit;
        for(int i=0;i<levelValues .length;i++){
            String level;
            if (data.valueType == ReportItemData.VALUE_TYPE_INT) {
               // The int cast truncates, so a boundary of 18.5 shows as 18.
               level = (int)data.boundaries[i] +unit;
            } else {
                level = data.boundaries[i] + unit;
            }
            levelValues[i] = level;
        }

        // This is the index of the segment that holds value, from 0 to boundaries.length.
        level = data.level;

        invalidate();
    }



    float minValue;
    float maxValue;
    @Override
    protected void onDraw(Canvas canvas) {
        int space = UIUtils.dpToPx(3);
        int x = (getWidth() - barDrawable.getIntrinsicWidth()) / 2;
        // The bar starts 21dp down, leaving room for the boundary labels drawn at the top.
        int y = space *7;
        int x2 = x + barDrawable.getIntrinsicWidth();
        int y2 = y + barDrawable.getIntrinsicHeight();
        barDrawable.setBounds(x, y, x2, y2);
        barDrawable.draw(canvas);

        Paint paint = new Paint();
        paint.setTextSize(UIUtils.spToPx(10));
        paint.setColor(getResources(). getColor(R.color.color_gray_666666));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division; with a 301px bar and 3 names each segment is 100px, and the leftover
        // pixel is unused.
        int rectWidth = barDrawable.getIntrinsicWidth()/ levelNames .length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for(int i = 0; i< levelValues .length;i++){
            String levelStr = levelValues[i];
            // Boundary i sits on the right edge of segment i, which is the divider between levels
            // i and i+1.
            int xDempart = (i+ 1) *rectWidth + x;
            // A baseline of -metrics.top puts the top of the text at the view's top edge.
            canvas.drawText(levelStr,xDempart,-metrics.top,paint);
        }

        paint.setTextSize(UIUtils.spToPx(12));
        int centerX = rectWidth /2+x;
        for(int i = 0; i< levelNames .length;i++){
            String levelStr = levelNames[i];
            // Names are centred in their segments, 6dp below the bar.
            int xDempart = i*rectWidth + centerX;

            canvas.drawText(levelStr,xDempart,y + barDrawable.getIntrinsicHeight()+space*2-metrics.top,paint);
        }

        //画指示
        float xPointerDestination;
        if(level ==0){
            if(value<= minValue){
                // Out-of-range values pin the pointer to the segment's middle; the level offset
                // added later moves it to the right segment.
                xPointerDestination =centerX;
            }else{
                if(boundaries[0]-minValue<1){
                    xPointerDestination = x+ ( (value-minValue) * 10*rectWidth) / ((boundaries[0]-minValue)* 10);
                }else {
                    // With minValue 10, boundaries[0] 18.5, value 14.25 and rectWidth 100, the
                    // pointer lands at x+50.
                    xPointerDestination = x + ((value - minValue) * rectWidth) / (boundaries[0] - minValue);
                }

            }
        }else if(level == levelValues .length){
            if(value>= maxValue){
                xPointerDestination =centerX;
            }else{
                if(maxValue- boundaries[boundaries.length-1]<1){
                    xPointerDestination = x+ ( (value-
                            boundaries[boundaries.length -1]) * 10*rectWidth)
                            / ((maxValue- boundaries[boundaries.length -1])*10);
                }else {
                    xPointerDestination = x+ ((value- boundaries[boundaries.length-1]) * rectWidth) / (maxValue- boundaries[boundaries.length -1]);
                }
            }
        }else{
            // Values exactly on a boundary snap to the segment's left or right edge.
            if(value== boundaries[level -1]){
                xPointerDestination = x;
            }else if(value== boundaries[level]){
                xPointerDestination = x + rectWidth;
            }else {
                if(boundaries[level]- boundaries[level -1]< 1){
                    xPointerDestination = x + ((value - boundaries[level - 1])* 10 * rectWidth) / ((boundaries[level] - boundaries[level - 1]) * 10);
                }else{
                    // With boundaries {18.5, 24}, level 1, value 21.25 and rectWidth 100, this
                    // gives x+50, and the level offset then makes it x+150.
                    xPointerDestination = x + ((value - boundaries[level - 1]) * rectWidth) / (boundaries[level] - boundaries[level - 1]);
                }
            }
        }
        // 加上所在级别的偏移
        xPointerDestination = xPointerDestination + rectWidth * level;

        //画指示器
        int height = pointerDrawable.getIntrinsicHeight();
        // The pointer is stretched vertically from half its height above the bar's top to half its
        // height below the bar's bottom, centred on the computed x.
        pointerDrawable.setBounds(((int) (xPointerDestination- pointerDrawable.getIntrinsicWidth() / 2)),
                y - height /2,
                ((int) (xPointerDestination+ pointerDrawable.getIntrinsicWidth() / 2)),
                y2 + height /2);
        pointerDrawable.draw(canvas);

        //画指示器的箭头
        Bitmap pointerBitmap = pointerDrawable.getBitmap();
        // The same bitmap is drawn again at its natural size, centred on the bar's top edge and
        // nudged 2dp down, over the stretched copy.
        canvas.drawBitmap(pointerBitmap,
                xPointerDestination- pointerDrawable.getIntrinsicWidth() /2,
                y - pointerBitmap.getHeight() /2 + UIUtils.dpToPx(2),
                paint);
    }

    public ReportBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportBarView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
