/*
 * Draws the scanner overlay: a translucent dark veil over the view with a clear centred square
 * edged in green. The square is recomputed from the view's size on every draw. drawViewfinder only
 * asks for that redraw.
 */
package com.torravel.health.airhealth.widget.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview around a square frame in which the code is to be held.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For example, a 1080 × 1920 view gives side 720 and a frame from (180, 600) to (900,
        // 1320).
        int side = Math.min(width, height) * 2 / 3;
        Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        // 0x60 in the alpha byte gives black at about 38 percent opacity.
        paint.setColor(0x60000000);
        // The four rectangles cover the full-width band above, the strips left and right of the
        // frame and the full-width band below, without overlapping.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // Style and colour are set again on every draw because the one Paint is reused for both
        // the fill and the outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        // The 4-pixel stroke is centred on the frame's edge, so half of it lies over the dark
        // bands.
        canvas.drawRect(frame, paint);
    }
}
