/*
 * Draws a ruler that scrolls under a fixed centre mark and turns horizontal drags into value
 * changes. onTouchEvent converts each drag distance into whole tenths, updates value through
 * setDefaultValue and calls notifyView, which redraws and tells the listener. onDraw lays the
 * ticks out around the current value so it always sits under the mark. The value and color setters
 * do not redraw by themselves, so callers follow them with notifyView or another redraw.
 */
package com.torravel.health.other.widget.ruleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler: dragging it moves the value under the centre mark in steps of 0.1, from 0
 * to maxValue; each change goes to the value change listener.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * Adds nothing to OnValueChangeListener; either type can be passed to setValueChangeListener.
     */
    public interface ValueChangeListener extends OnValueChangeListener {
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private float maxValue = 400;
    /**
     * Pixels between neighbouring ticks, one tick per tenth.
     */
    private float tickSpacing;
    /**
     * The finger x at which the current step was counted, moved by whole steps as they are used.
     */
    private float lastX;
    private int themeColor = Color.parseColor("#0FBFEF");
    private int valueColor = Color.parseColor("#333333");
    private OnValueChangeListener valueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        float density = getResources().getDisplayMetrics().density;
        // Places a tick every 8dp: at density 2 that is a tick every 16 px and a whole unit every
        // 160 px.
        tickSpacing = 8 * density;
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(density);
        markPaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDefaultValue(float value) {
        // Clamps to 0..maxValue and does not redraw or notify.
        this.value = Math.max(0, Math.min(maxValue, value));
    }

    public float getValue() {
        return value;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Redraws and reports the current value.
     */
    public void notifyView() {
        invalidate();
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Returning true for the press makes the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value. Truncation holds back partial steps: density 2,
                // lastX 100 and x 60 give 40 / 16 = 2 steps.
                int steps = (int) ((lastX - event.getX()) / tickSpacing);
                if (steps != 0) {
                    // Advances lastX only by the steps used (100 to 68), so the leftover 8 px
                    // counts toward the next step.
                    lastX -= steps * tickSpacing;
                    // Rounding to tenths removes float drift: 12.3 plus two steps stores 12.5.
                    float next = Math.round((value + steps * 0.1f) * 10) / 10f;
                    setDefaultValue(next);
                    // This also runs at either end of the range, so the listener may hear the same
                    // clamped value again.
                    notifyView();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float height = getHeight();
        int centerTenth = Math.round(value * 10);
        // Counts the ticks needed to cover half the width, plus one so the edges are filled: width
        // 320 with 16 px spacing gives 11 on each side.
        int half = (int) (center / tickSpacing) + 1;
        for (int i = -half; i <= half; i++) {
            int tenth = centerTenth + i;
            // No ticks are drawn below 0 or beyond maxValue.
            if (tenth < 0 || tenth > maxValue * 10) {
                continue;
            }
            float x = center + i * tickSpacing;
            // Whole units get the longest tick, halves a middle one, and other tenths the
            // shortest.
            float len = tenth % 10 == 0 ? height * 0.4f : tenth % 5 == 0 ? height * 0.3f : height * 0.2f;
            canvas.drawLine(x, 0, x, len, tickPaint);
            if (tenth % 10 == 0) {
                textPaint.setColor(valueColor);
                // Only whole units are labelled, below the longest tick.
                canvas.drawText(String.valueOf(tenth / 10), x, height * 0.4f + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        markPaint.setColor(themeColor);
        // The mark is drawn last so it sits over the ticks.
        canvas.drawLine(center, 0, center, height * 0.5f, markPaint);
    }
}
