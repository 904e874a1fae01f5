/*
 * Draws a horizontal step indicator: one grey line, a circle for each label in a string-array
 * resource, and each label centred below its circle. Calling initData stores the status as the
 * index and redraws, and onDraw colours each circle from that index. Positions come from the
 * screen width rather than the view's measured width. Circles are spaced lineW/3 apart, so the
 * fourth label lands on the right end of the line.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class ApplyJoinProgressView extends View {

    private Paint paint;

    private int width;

    private int padding=UIUtils.dpToPx(100);

    private int paddingH= UIUtils.dpToPx(20);

    private int radius=UIUtils.dpToPx(8);

    /**
     * Only lineH is initialised here; lineW is derived in init from the screen width.
     */
    private int lineW,lineH = UIUtils.dpToPx(2);

    private int startCircleX;

    private String[] info;

    /**
     * Stays -1 until initData is called, so a freshly shown view draws every circle grey.
     */
    private int index=-1;

    public ApplyJoinProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        paint=new Paint();
        paint.setAntiAlias(true);

        // Screen width in pixels, so the drawing assumes the view spans the full display.
        width=getResources().getDisplayMetrics().widthPixels;

        // Example: a 1080px screen with padding 300px gives lineW 780 and startCircleX 150.
        lineW=width-padding;

        paint.setColor(Color.LTGRAY);

        paint.setStrokeWidth(lineH);

        startCircleX=padding/2;

        info=getResources().getStringArray(R.array.air_join_apply_progress);
    }

    public void initData(int status){
        this.index=status;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line runs from padding/2 to width-padding/2, e.g. 150 to 930 on that 1080px screen,
        // so it ends at the last circle's centre.
        canvas.drawLine(startCircleX, paddingH,width-startCircleX,paddingH,paint);

        for(int i=0;i<info.length;i++){

            paint.setColor(Color.LTGRAY);

            // Steps below index are green, except that an index of 4 draws the last step red. An
            // index of 0 or -1 leaves all steps grey.
            if(index==4&&i==index-1){
                paint.setColor(Color.RED);
            }else if(i<=index-1){
                paint.setColor(Color.parseColor("#63C917"));
            }

            // With startCircleX 150 and lineW 780 the step is 260, giving centres at 150, 410, 670
            // and 930 for i = 0..3.
            canvas.drawCircle(startCircleX+(lineW/3)*i,paddingH,radius,paint);
        }

        // Reset after the circle loop so the labels are grey whatever colour the last circle used.
        paint.setColor(Color.LTGRAY);

        paint.setTextSize(UIUtils.spToPx(13));
        paint.setTextAlign(Paint.Align.CENTER);

        for(int i=0;i<info.length;i++){
            // Labels sit at three times paddingH, below the circles that are centred at paddingH.
            canvas.drawText(info[i],startCircleX+(lineW/3)*i,paddingH*3,paint);
        }
    }
}
