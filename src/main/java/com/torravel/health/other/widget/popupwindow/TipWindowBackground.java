/*
 * Draws a rounded rectangle with a triangular arrow on its top or bottom edge, filled with a
 * settable colour and outlined in light grey. Callers set the corner radius, arrow height, arrow
 * direction and arrow tip x through chained setters. Each draw() rebuilds both arrow paths from
 * those values and the current bounds.
 */
package com.torravel.health.other.widget.popupwindow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.torravel.health.other.ui.UIUtils;

/**
 * pop的背景
 */
public class TipWindowBackground extends Drawable {
    private Paint paint = new Paint();
    private Path pointerContent = new Path();
    private Path pointer = new Path();
    private RectF contentRect = new RectF();
    private int color = Color.WHITE;
    /**
     * Defaults are pixel values, used only when the matching setter is not called.
     */
    private boolean isUpPointer = true;
    private int pointerHeight = 24;
    private int cornerRadius = 15;
    private int anchorViewCenterX = 60;

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // The dpToPx(1) inset keeps the border inside the bounds on both sides and on the edge
        // without the arrow. It is also the stroke width and the depth the arrow fill reaches into
        // the body.
        int left = UIUtils.dpToPx(1);
        int right = width - UIUtils.dpToPx(1);
        int top, bottom;
        pointer.reset();
        pointerContent.reset();

        if (isUpPointer) {
            top = pointerHeight;
            bottom = height - left;
            // The arrow's base is pointerHeight wide, split around the tip. Integer halving loses
            // a pixel for odd heights, for example 23 gives 11 on each side.
            pointer.moveTo(anchorViewCenterX - pointerHeight / 2, top);
            pointerContent.moveTo(anchorViewCenterX - pointerHeight / 2, top + left);
            pointer.lineTo(anchorViewCenterX, 0);
            pointerContent.lineTo(anchorViewCenterX, 0);
            pointer.lineTo(anchorViewCenterX + pointerHeight / 2, top);
            pointerContent.lineTo(anchorViewCenterX + pointerHeight / 2, top + left);
            // Only the fill path is closed. The outline path keeps just the two slanted edges, so
            // no border line crosses the arrow's base.
            pointerContent.close();
        } else {
            top = left;
            bottom = height - pointerHeight;
            pointer.moveTo(anchorViewCenterX - pointerHeight / 2, bottom);
            pointerContent.moveTo(anchorViewCenterX - pointerHeight / 2, bottom - left);
            pointer.lineTo(anchorViewCenterX, height);
            pointerContent.lineTo(anchorViewCenterX, height);
            pointer.lineTo(anchorViewCenterX + pointerHeight / 2, bottom);
            pointerContent.lineTo(anchorViewCenterX + pointerHeight / 2, bottom - left);
            pointerContent.close();
        }
        contentRect.set(left, top, right, bottom);
        paint.setStrokeWidth(left);

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint);

        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint);

        // The arrow is filled after the body border, so its fill covers the border segment under
        // the arrow's base.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(pointerContent, paint);
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(pointer, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Setters return this for chaining. Sizes and the arrow tip's x are in pixels, with x measured
     * from the drawable's left edge.
     */
    public TipWindowBackground setColor(int color) {
        this.color = color;
        return this;
    }

    public TipWindowBackground setPointerHeight(int pointerHeight) {
        this.pointerHeight = pointerHeight;
        return this;
    }

    public TipWindowBackground setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public TipWindowBackground setAnchorViewCenterX(int anchorViewCenterX) {
        this.anchorViewCenterX = anchorViewCenterX;
        return this;
    }

    public TipWindowBackground setUpPointer(boolean upPointer) {
        isUpPointer = upPointer;
        return this;
    }
}
