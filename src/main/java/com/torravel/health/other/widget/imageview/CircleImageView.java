/*
 * Draws an image clipped to the largest circle that fits the view, with an optional white ring.
 * onDraw clips the canvas to a circle path and lets ImageView draw inside it. It then restores the
 * canvas and strokes the ring if setShowBorder turned it on.
 */
package com.torravel.health.other.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView shown as a circle (avatars), optionally ringed with a white border.
 */
public class CircleImageView extends ImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBorder;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Cropping fills the whole box, so the circle has no empty edges.
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses the smaller half side: a 100 by 80 view gives a radius of 40 centred at 50, 40.
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring first keeps the clip from applying to the ring or to any later drawing.
        canvas.restore();
        if (showBorder) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the outer edge on the circle: a 4 px stroke at radius 40 is drawn at 38.
            canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
