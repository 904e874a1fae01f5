/*
 * Draws a four-slot PIN indicator: entered digits go into a buffer capped at four characters, each
 * shown as a filled circle, and empty slots show as short bars. Callers add digits with
 * inputNumber, remove them with deleteNumber, read the entry through toString and clear it after a
 * delay with reset.
 */
package com.torravel.health.other.widget.lockpwdview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class LockPwdTextView extends View {
    private StringBuffer data = new StringBuffer(4);
    private Paint paint = new Paint();

    public LockPwdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void deleteNumber() {
        if (data.length() == 0) {
            return;
        }
        data.deleteCharAt(data.length() - 1);
        invalidate();
    }

    public void initThemeColor(int themeColor){
        this.themeColor = themeColor;
        paint.setColor(themeColor);
    }

    /**
     * Input past four characters is ignored. The returned length lets the caller detect
     * completion, so the fourth digit returns 4.
     */
    public int inputNumber(String num) {
        if (data.length() < 4) {
            data.append(num);
            invalidate();
        }
        return data.length();
    }

    @Override
    public String toString() {
        return data.toString();
    }

    private int themeColor;

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 3;
        // With a width of 330, the third is 110 and ctr is 10. Circles then sit at x=120, 150 and
        // so on with radius 10, and bars start at x=110, 140 and so on, each 20 wide.
        int ctr = width / 11;
        // entered digits are drawn as dots, remaining slots as dashes
        for (int i = 0; i < data.length(); i++) {
            int l = width + ctr + 3 * i * ctr;
            canvas.drawCircle(l, ctr, ctr, paint);
        }

        for (int i = data.length(); i < 4; i++) {
            int l = width + 3 * i * ctr;
            canvas.drawRect(l, ctr - 3, l + 2 * ctr, ctr + 3, paint);
        }

        super.onDraw(canvas);
    }

    public void reset(final Runnable callback) {
        // Runs on the looper of the thread that calls reset. After 300 ms it swaps in an empty
        // buffer, redraws and then runs the callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                data = new StringBuffer(4);
                invalidate();
                callback.run();
            }
        }, 300);
    }
}
