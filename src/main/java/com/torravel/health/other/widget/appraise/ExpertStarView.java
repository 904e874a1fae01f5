/*
 * Draws a rating as a filled bar behind a star image. A grey strip spans the full width, an amber
 * strip covers score out of 10, and the star bitmap, stretched to the view's width, is drawn on
 * top and centred vertically. Nothing is drawn until setScore is called.
 */
package com.torravel.health.other.widget.appraise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;

/**
 * 专家评价星级View
 */
public class ExpertStarView extends View{

    Bitmap starBm;
    public static final float MAX  = 10f;
    /**
     * A value of -1 means no score has been set, and onDraw draws nothing.
     */
    float score = -1f;

    public ExpertStarView(Context context) {
        super(context);
        starBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.air_health_expert_stars);
    }

    public ExpertStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.air_health_expert_stars);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(score == -1f)return;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int bmHeight = starBm.getHeight();
        Bitmap bm = Bitmap.createScaledBitmap(starBm, (int) viewWidth, bmHeight, true);
        float bmY = (viewHeight - bm.getHeight()) / 2f;
        // For example, a score of 7 in a 200px-wide view fills the amber strip to x = 140.
        float rightRdgeX = score / MAX * viewWidth;
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#DCDCDC"));
        // The strips are inset 1px at top and bottom so they stay within the star image's height.
        canvas.drawRect(0f, bmY + 1f, viewWidth, bmY + bm.getHeight() - 1f, paint);
        paint.setColor(Color.parseColor("#FFB400"));
        canvas.drawRect(0f, bmY + 1f, rightRdgeX, bmY + bm.getHeight() - 1f, paint);
        canvas.drawBitmap(bm, 0f, bmY, paint);
    }

    /**
     * 设置分数
     * @param score
     */
    public void setScore(float score){
        this.score = score;
        // postInvalidate lets the score be set from any thread and schedules a redraw.
        postInvalidate();
    }


}
