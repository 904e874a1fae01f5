/*
 * Draws a 60×25dp two-way toggle: a light gray pill background, a white 30dp highlight box at the
 * selected end, and icon bitmaps decoded from drawable resources. checkStatus true puts the knob
 * at rightX with the circle_compare_female_choose icon following it; false puts it at leftX with
 * circle_compare_male_choose. nowX is the drawn knob position. onTouch drags nowX during a gesture
 * and, on release, always flips the state, telling the listener before setChecked moves the knob.
 * Construction starts in the true state without a callback.
 */
package com.torravel.health.other.widget.switchbutton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

/**
 * 对比页面,性别切换开关
 */
public class SwitchGenderButton extends View implements View.OnTouchListener{
    private Paint paint;
    private RectF bgRect;
    private float height;//控件高度
    private float radius;//半径
    private float centerY;//y轴中心点
    private float dp;//1dp对应的像素
    private float width;
    private float leftX;//x轴左边界
    private float rightX;//x轴右边界
    private boolean checkStatus = false;//状态
    private ChangeStateListener changeListener;
    /**
     * Loaded once in initStyle from a colour resource and used for the whole background.
     */
    private int bgColor;//背景颜色值
    private float nowX;
    /**
     * Fixed copies of the rest positions; onDraw uses them to keep the unselected icon still while
     * the selected one follows nowX.
     */
    private float originalLeft;
    private float originalRight;

    public interface ChangeStateListener {
        void onChangeState(boolean checkStatus);
    }

    public SwitchGenderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
        setOnTouchListener(this);
        setChecked(true);
    }

    /**
     * 状态切换
     */
    private void changeStatus() {
        onChangeStatus(!checkStatus);
        setChecked(!checkStatus);
    }

    /**
     * 绘制样式初始化
     */
    private void initStyle() {
        dp = UIUtils.dpToPx(1);
        width = UIUtils.dpToPx(60);
        height = UIUtils.dpToPx(25);

        bgColor = getResources().getColor(R.color.color_gray_e5e5e5);
        bgRect = new RectF(dp, dp, width - dp, height - dp);

        // Example with 1dp = 3px: width 180, height 75, radius 34.5, leftX 37.5, rightX 142.5,
        // centerY 37.5.
        radius = height / 2 - dp;
        leftX = radius + dp;
        originalLeft = radius + dp;
        rightX = width - dp - radius;
        originalRight = width - dp - radius;
        centerY = height / 2;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(UIUtils.dpToPx(1));

    }

    /**
     * 回调
     */
    private void onChangeStatus(boolean checkStatus) {
        if (changeListener != null) {
            changeListener.onChangeState(checkStatus);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 背景
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // rx is radius + dp and ry is radius, so the corners are a little wider than they are
        // tall.
        canvas.drawRoundRect(bgRect, radius+dp, radius, paint);
        Paint p = new Paint();
        if (nowX > leftX) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
            RectF bgRectIn = new RectF(dp, dp, nowX - dp + radius, height - dp);
            canvas.drawRoundRect(bgRectIn, radius+dp, radius, paint);

        }

        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        float offset = UIUtils.dpToPx(30);
        float startX;
        float endX;
        // The highlight box sits at the left end while the knob is at or before leftX and at the
        // right end otherwise, so it jumps sides instead of sliding; with 1dp = 3px it spans 3..90
        // on the left or 90..177 on the right.
        if(nowX<=leftX){
            startX = dp;
            endX = startX + offset;
        }
        else{
            endX = width;
            startX = endX -offset;
        }
        RectF rect = new RectF(startX, dp, endX - dp, height - dp);
        canvas.drawRoundRect(rect, radius+dp, radius, paint);

        // A white fill over the same box covers the interior of the gray outline, leaving only its
        // edge visible.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius+dp, radius, paint);

        // Pulls each icon 3dp toward the middle of its box: added on the left side, subtracted on
        // the right.
        int circleOffSet = UIUtils.dpToPx(3);
        if(nowX>leftX){
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.circle_compare_male);
            float leftOffSet = bm.getWidth()/2;
            // Each bitmap is centred vertically in the view and horizontally on its anchor x.
            float topOffSet = (height-bm.getHeight())/2;

            // The unselected icon stays at the fixed left rest position.
            canvas.drawBitmap(bm, originalLeft - leftOffSet +circleOffSet, topOffSet, p);

            Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.circle_compare_female_choose);
            leftOffSet = bm2.getWidth()/2;
            topOffSet = (height-bm2.getHeight())/2;
            // The selected icon tracks nowX, so it moves with the finger while dragging.
            canvas.drawBitmap(bm2, nowX - leftOffSet - circleOffSet, topOffSet, p);
        }
        else{
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.circle_compare_female);
            float leftOffSet = bm.getWidth()/2;
            float topOffSet = (height-bm.getHeight())/2;
            // Mirror case: the unselected icon stays at the fixed right rest position.
            canvas.drawBitmap(bm, originalRight - leftOffSet -circleOffSet, topOffSet, p);

            Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.circle_compare_male_choose);
            leftOffSet = bm2.getWidth()/2;
            topOffSet = (height-bm2.getHeight())/2;
            canvas.drawBitmap(bm2, nowX - leftOffSet + circleOffSet, topOffSet, p);
        }
    }

    public void setChangeListener(ChangeStateListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setChecked(boolean checkStatus) {
        if (!checkStatus) {
            nowX = leftX;
        } else {
            nowX = rightX;
        }
        // invalidate() redraws the view at the new position for every caller.
        this.checkStatus = checkStatus;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父布局大的时候按照自己的大小显示
        int w = (int) width;
        int h = (int) height;
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Moves the knob straight to the finger without clamping; the next move or the
                // release corrects it.
                nowX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                nowX = motionEvent.getX();
                // Clamp the dragged knob to the track so it never leaves leftX..rightX.
                if(nowX<leftX){
                    nowX = leftX;
                    invalidate();
                    return true;
                }
                if(nowX>rightX){
                    nowX = rightX;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture puts the knob back at the current state's position without
                // notifying the listener.
                setChecked(checkStatus);
                break;
            case MotionEvent.ACTION_UP:
                // 状态切换
                if(checkStatus ){
                    onChangeStatus(false);
                    setChecked(false);
                } else {
                    if (!checkStatus) {
                        onChangeStatus(true);
                    }
                    setChecked(true);
                }
                break;
        }
        // Redraw and consume every event so the rest of the gesture keeps arriving here.
        invalidate();
        return true;
    }
}
