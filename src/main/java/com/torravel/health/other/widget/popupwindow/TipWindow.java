/*
 * Shows a balloon tooltip in a caller-chosen background colour above or below an anchor view.
 * Placement follows the same steps as TipPopupWindow: pad for the corners and arrow, measure,
 * centre on the anchor, shift inside the visible frame, and flip vertically if needed. Unlike that
 * class, it pads only by the corner radius and uses WINDOW_PADDING as the margin from the frame
 * edges. It draws with the top-level TipWindowBackground and leaves the activity window's alpha
 * alone. The content view must be set, with an Activity as its context, before show.
 */
package com.torravel.health.other.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Baloon tooltip 样式窗口
 */
public class TipWindow extends PopupWindow {
    /**
     * 小箭头高
     */
    public final static int POINTER_HEIGHT = 8;
    /**
     * 圆角
     */
    public final static int CORNER_RADIUS = 5;
    /**
     * 整个矩形的内边距
     */
    public final static int WINDOW_PADDING = 3;


    public TipWindow() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public int dip2px(float dip) {
        // This throws when no content view is set. Rounding is half up: 8dp at density 2.75 gives
        // 22 + 0.5, which becomes 22px.
        final float scale = getContentView().getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * With atTop true the tooltip goes below the anchor with its arrow on top. With false it goes
     * above the anchor with the arrow at the bottom.
     */
    public void show(View anchorView, int color, boolean atTop) {
        View contentView = getContentView();

        int cornerRadius = dip2px(CORNER_RADIUS);
        int pointerHeight = dip2px(POINTER_HEIGHT);

        int topPadding = atTop ? pointerHeight + cornerRadius : cornerRadius;
        int bottomPadding = atTop ? cornerRadius : pointerHeight + cornerRadius;

        getContentView().setPadding(cornerRadius,
                topPadding, cornerRadius,
                bottomPadding);

        try {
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

        decorView.getWindowVisibleDisplayFrame(rect);
        //限制pop出去后四边的大小
        int appLeft = rect.left + dip2px(WINDOW_PADDING);
        int appTop = rect.top + dip2px(WINDOW_PADDING);
        int appRight = rect.right - dip2px(WINDOW_PADDING);
        int appBottom = rect.bottom - dip2px(WINDOW_PADDING);

        Rect outer = new Rect();
        contentView.getWindowVisibleDisplayFrame(outer);
        // This offset centres the tooltip on the anchor, then the branches below shift it right or
        // left by the amount it would cross the margin.
        int xOffset = (anchorViewWidth - popupWidth) / 2;
        int popupLeft = locations[0] + xOffset;
        int popupRight = popupLeft + popupWidth;
        // 是否需要移动View
        if (popupLeft < appLeft) {//放在里面
            xOffset = appLeft - locations[0];
        } else if (popupRight > appRight) {
            xOffset -= popupRight - appRight;
        }

        int centerX = anchorViewWidth / 2 - xOffset;

        //pop是否需要改变向上和向下
        int yOffset = !atTop ? -(popupHeight + anchorViewHeight) : 0;
        int popupTop = locations[1] + yOffset + anchorViewHeight;
        int popupyBottom = popupTop + popupHeight;

        // Flipping swaps the top and bottom padding so the arrow room follows the tooltip's new
        // side. Their sum, and so the measured height, stays the same.
        if (popupTop < appTop) {
            yOffset = 0;
            getContentView().setPadding(cornerRadius,
                    bottomPadding, cornerRadius,
                    topPadding);
        } else if (popupyBottom > appBottom) {
            yOffset = -(popupHeight + anchorViewHeight);
            getContentView().setPadding(cornerRadius,
                    bottomPadding, cornerRadius,
                    topPadding);
        }

        boolean isUpPointer = yOffset >= 0;

        TipWindowBackground drawable = new TipWindowBackground();
        drawable.setCornerRadius(cornerRadius)
                .setPointerHeight(pointerHeight)
                .setColor(color)
                .setUpPointer(isUpPointer)
                .setAnchorViewCenterX(centerX);
        setBackgroundDrawable(drawable);
        showAsDropDown(anchorView, xOffset, yOffset);
    }

    /**
     * The text is white, and its width is capped at 60% of the screen width. context must be an
     * Activity, since show() casts the content view's context to one.
     */
    public static void show(Context context, String text, View anchorView, int color, boolean atTop) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        textView.setMaxWidth((int) (dm.widthPixels * 0.6f));
        TipWindow popupWindow = new TipWindow();
        popupWindow.setContentView(textView);
        popupWindow.show(anchorView, color, atTop);
    }

}
