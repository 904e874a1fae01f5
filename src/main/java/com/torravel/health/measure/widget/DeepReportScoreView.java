/*
 * View that draws a score centred in itself. The integer part is drawn at 52 dp and right-aligned
 * to the centre line, and the rest, including "分", is drawn at 31 dp and left-aligned from that
 * line, so both parts meet at the centre. A score of exactly 0 draws nothing. setScores and
 * setTextColor only store values, so a caller has to trigger the redraw.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.other.ui.UIUtils;

public class DeepReportScoreView extends View {

    Paint paint;
    private float score;

    public DeepReportScoreView(Context context) {
        this(context, null);
    }

    public DeepReportScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeepReportScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Splits at the end of the integer part, so "85分" becomes "85" and "分", and "85.5分" becomes "85"
     * and ".5分". Needs the formatted number to be non-empty.
     */
    private String[] getTexts() {
        String s = NumberUtils.format(score) + "分";
        int i = s.indexOf('.');
        if (i < 0) {
            i = s.length() - 1;
        }
        return new String[]{s.substring(0, i), s.substring(i)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The int division runs before the conversion to float, so a height of 101 gives 50.
        float centerY = getHeight() / 2;
        float centerX = getWidth() / 2;
        if (score != 0) {
            String[] texts = getTexts();
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(UIUtils.dpToPx(52));
            //文本baseline到y方向中点的距离
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float s = (fontMetrics.top + fontMetrics.bottom) / 2;
            // h is worked out from the 52 dp metrics and reused for the 31 dp text, so both parts
            // share one baseline and only the large part is exactly centred.
            float h = centerY - s;
            canvas.drawText(texts[0], centerX, h, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(UIUtils.dpToPx(31));
            canvas.drawText(texts[1], centerX, h, paint);
        }
    }

    public void setScores(float score) {
        this.score = score;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }
}
