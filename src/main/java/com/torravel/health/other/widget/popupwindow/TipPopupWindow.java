/*
 * Shows a balloon tooltip whose arrow points at an anchor view, placed above or below it and kept
 * inside the activity's visible area. show(anchor, atTop) first pads the content for the corners
 * and the arrow, then measures it and centres it on the anchor. If the tooltip would cross a side
 * margin it is shifted inward, and if it would leave the top or bottom it is flipped to the
 * anchor's other side. The inner TipWindowBackground then draws the body with its arrow at the
 * anchor's centre. The content view must be set, with an Activity as its context, before show or
 * dip2px is called. The static show wraps the text in a grey TextView and fades the whole activity
 * window to 80% opacity until the tooltip is dismissed.
 */
package com.torravel.health.other.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Baloon tooltip 样式窗口
 */
public class TipPopupWindow extends PopupWindow {
    /**
     * 小箭头高
     */
    public final static int POINTER_HEIGHT = 8;
    /**
     * 整个矩形的内边距
     */
    public final static int WINDOW_PADDING = 3;
    /**
     * 气泡窗口边框颜色
     */
    public final static int BORDER_COLOR = Color.argb(255, 204, 204, 204);
    /**
     * 气泡窗口文本颜色
     */
    public final static int TEXT_COLOR = Color.argb(255, 153, 153, 153);
    /**
     * 圆角
     */
    public final static int CORNER_RADIUS = 5;
    /**
     * 气泡窗口距屏幕四边的距离
     */
    public final static int CONTENT_PADDING = 3;

    /**
     * Focusable and outside-touchable, so once show() has set a background, the back key or a
     * touch outside closes the tooltip.
     */
    public TipPopupWindow() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public int dip2px(float dip) {
        // The density comes from the content view's context, so this throws when no content view
        // is set. The value is rounded half up: 5dp at density 2.75 gives 13.75 + 0.5 = 14.25,
        // which becomes 14px.
        final float scale = getContentView().getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public void show(View anchorView) {
        show(anchorView, false);
    }

    /**
     * When atTop is true the arrow sits on the top edge and the tooltip hangs below the anchor.
     * When false the tooltip sits above the anchor with the arrow at the bottom. The one-argument
     * show uses false.
     */
    public void show(View anchorView, boolean atTop) {
        View contentView = getContentView();

        int cornerRadius = dip2px(CORNER_RADIUS);
        int pointerHeight = dip2px(POINTER_HEIGHT);

        int windowPadding = dip2px(WINDOW_PADDING);
        // The extra arrow room goes on the side that faces the anchor. Every side also gets the
        // corner radius plus WINDOW_PADDING, so the text clears the rounded border.
        int topPadding = atTop ? pointerHeight + cornerRadius : cornerRadius;
        int bottomPadding = atTop ? cornerRadius : pointerHeight + cornerRadius;
        getContentView().setPadding(cornerRadius + windowPadding,
                topPadding + windowPadding, cornerRadius + windowPadding,
                bottomPadding + windowPadding);

        try {
            // The measure has no size limit, so only the TextView's max width bounds the width. If
            // measuring throws, the error is just printed and the sizes read below are whatever
            // the view last recorded.
            contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        int anchorViewWidth = anchorView.getWidth();
        int anchorViewHeight = anchorView.getHeight();


        // 需要求绝对地址, 因为是基于屏幕的绝对地址
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);

        Rect rect = new Rect();
        Activity activity = (Activity) (contentView.getContext());
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        // The visible display frame excludes system bars. The tooltip is kept inside it, less
        // CONTENT_PADDING on each side.
        decorView.getWindowVisibleDisplayFrame(rect);
        //限制pop出去后四边的大小
        int appLeft = rect.left + dip2px(CONTENT_PADDING);
        int appTop = rect.top + dip2px(CONTENT_PADDING);
        int appRight = rect.right - dip2px(CONTENT_PADDING);
        int appBottom = rect.bottom - dip2px(CONTENT_PADDING);

        Rect outer = new Rect();
        contentView.getWindowVisibleDisplayFrame(outer);
        // This offset centres the tooltip on the anchor and is relative to the anchor's left edge,
        // which is what showAsDropDown expects.
        int xOffset = (anchorViewWidth - popupWidth) / 2;
        int popupLeft = locations[0] + xOffset;
        int popupRight = popupLeft + popupWidth;
        // 是否需要移动View
        if (popupLeft < appLeft) {//放在里面
            xOffset = appLeft - locations[0];
        } else if (popupRight > appRight) {
            xOffset -= popupRight - appRight;
        }

        // This is the anchor's centre measured from the tooltip's left edge, where the arrow tip
        // is drawn. In the example above it is 20 - (-12) = 32, and 8 + 32 = 40 is the anchor's
        // centre on screen.
        int centerX = anchorViewWidth / 2 - xOffset;

        //pop是否需要改变向上和向下
        int yOffset = !atTop ? -(popupHeight + anchorViewHeight) : 0;
        int popupTop = locations[1] + yOffset + anchorViewHeight;
        int popupBottom = popupTop + popupHeight;

        // A tooltip that would rise past the top moves below the anchor, and one that would run
        // past the bottom moves above it. Top and bottom padding are swapped so the arrow room
        // follows the move. Their sum is unchanged, so the earlier measured height stays valid.
        if (popupTop < appTop) {
            yOffset = 0;
            getContentView().setPadding(cornerRadius + windowPadding,
                    bottomPadding + windowPadding, cornerRadius + windowPadding,
                    topPadding + windowPadding);
        } else if (popupBottom > appBottom) {
            yOffset = -(popupHeight + anchorViewHeight);
            getContentView().setPadding(cornerRadius + windowPadding,
                    bottomPadding + windowPadding, cornerRadius + windowPadding,
                    topPadding + windowPadding);
        }

        // A non-negative offset places the tooltip below the anchor, so the arrow points up.
        boolean isUpPointer = yOffset >= 0;

        TipWindowBackground drawable = new TipWindowBackground();
        drawable.setCornerRadius(cornerRadius)
                .setPointerHeight(pointerHeight)
                .setUpPointer(isUpPointer)
                .setAnchorViewCenterX(centerX);
        setBackgroundDrawable(drawable);
        showAsDropDown(anchorView, xOffset, yOffset);
    }

    /**
     * context must be an Activity. It also becomes the TextView's context, which the instance
     * show() casts again.
     */
    public static void show(final Context context, String text, View anchorView, boolean atTop) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(TEXT_COLOR);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Text width is capped at 60% of the screen width, for example 648px on a display 1080px
        // wide.
        textView.setMaxWidth((int) (dm.widthPixels * 0.6f));
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Lowering the window alpha draws the whole activity window at 80% opacity while the
        // tooltip shows. The dismiss listener below restores it to 1.
        windowLayoutParams.alpha = 0.8f;
        window.setAttributes(windowLayoutParams);
        TipPopupWindow popupWindow = new TipPopupWindow();
        popupWindow.setContentView(textView);
        popupWindow.show(anchorView, atTop);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Activity activity = (Activity) context;
                Window window = activity.getWindow();
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.alpha = 1.f;
                window.setAttributes(windowLayoutParams);
            }
        });
    }

    /**
     * pop的背景
     */
    public class TipWindowBackground extends Drawable {
        /**
         * This is an inner, non-static class because draw() calls the enclosing window's dip2px,
         * which needs that window's content view to be set.
         */
        private Paint paint = new Paint();
        private Path pointerContent = new Path();
        private Path pointer = new Path();
        private RectF contentRect = new RectF();
        private int color = Color.WHITE;
        private int borderColor = BORDER_COLOR;//边框的颜色
        private boolean isUpPointer = true;
        /**
         * Defaults are in pixels; show() replaces all of them except the colours through the
         * setters.
         */
        private int pointerHeight = 24;
        private int cornerRadius = 15;
        private int anchorViewCenterX = 60;

        public TipWindowBackground() {
            paint.setAntiAlias(true);
        }


        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            int left = dip2px(1);
            int right = width - dip2px(1);
            int top, bottom;
            pointer.reset();
            pointerContent.reset();

            //pointer是三角形边框的路线，而pointerContent是背景色的路线，目的是避免两条路线重合
            if (isUpPointer) {
                // For an upward arrow the body starts pointerHeight down and the tip sits at y 0.
                // The arrow's base is 2 × pointerHeight wide, centred on anchorViewCenterX. The
                // fill triangle reaches 2dp below the body's top edge, into the body.
                top = pointerHeight;
                bottom = height - left;
                pointer.moveTo(anchorViewCenterX - pointerHeight, top);
                pointerContent.moveTo(anchorViewCenterX - pointerHeight, top + dip2px(2));
                pointer.lineTo(anchorViewCenterX, 0);
                pointerContent.lineTo(anchorViewCenterX, 0);
                pointer.lineTo(anchorViewCenterX + pointerHeight, top);
                pointerContent.lineTo(anchorViewCenterX + pointerHeight, top + dip2px(2));
                pointerContent.close();
            } else {
                // For a downward arrow the body ends pointerHeight above the bottom and the tip
                // sits on the bottom edge. Here the fill triangle reaches 1dp up into the body.
                top = left;
                bottom = height - pointerHeight;
                pointer.moveTo(anchorViewCenterX - pointerHeight, bottom);
                pointerContent.moveTo(anchorViewCenterX - pointerHeight, bottom - dip2px(1));
                pointer.lineTo(anchorViewCenterX, height);
                pointerContent.lineTo(anchorViewCenterX, height);
                pointer.lineTo(anchorViewCenterX + pointerHeight, bottom);
                pointerContent.lineTo(anchorViewCenterX + pointerHeight, bottom - dip2px(1));
                pointerContent.close();
            }
            contentRect.set(left, top, right, bottom);
            // The 0.5dp stroke width is rounded to whole pixels, for example 1.375 + 0.5 gives 1px
            // at density 2.75.
            paint.setStrokeWidth(dip2px(0.5f));

            // Order matters: body fill, body border, then the arrow fill, which paints over the
            // border segment under the arrow's base. Last come the arrow's two slanted edges.
            // pointer is never closed, so no line is drawn across that base.
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint);//背景
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, paint);//边框

            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(pointerContent, paint);//背景
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(pointer, paint);//边框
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
            // Reported as translucent because the area around the rounded corners and beside the
            // arrow is left unpainted.
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * Setters return this for chaining. Sizes are in pixels, and the arrow's x is measured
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

}
