/*
 * Draws a fixed-size 50×25dp on/off switch: a gray rounded track, a theme-coloured fill reaching
 * up to the knob, and a white round knob centred at nowX. The state is held in checkStatus, while
 * nowX is the knob's drawn x position. setChecked snaps nowX to leftX or rightX, and onTouch moves
 * it with the finger and settles the state on release. The listener hears of a change before
 * setChecked updates the field, and the view starts in the on state without a callback.
 */
package com.torravel.health.other.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torravel.health.other.ui.UIUtils;

/**
 * 切换开关
 */
public class SwitchButton extends View implements View.OnTouchListener{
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
     * Starts at 0, which Android reads as fully transparent, so the on-fill stays invisible until
     * setThemeColor is called.
     */
    private int themeColor;//颜色值
    private int targetId = -1;
    /**
     * When true, onTouch returns false and the switch ignores touches; setTouchDisable sets it and
     * getTouchDiable reads it.
     */
    private boolean touchAble;
    /**
     * Set on ACTION_DOWN; a release within 100 ms of it counts as a tap that toggles.
     */
    private long downTime;//控制点击事件
    /**
     * Knob centre x in view pixels; it can lie outside leftX..rightX right after ACTION_DOWN,
     * since only ACTION_MOVE clamps it.
     */
    private float nowX;

    public interface ChangeStateListener {
        void onChangeState(boolean checkStatus);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
        setOnTouchListener(this);
        // Starts on: places the knob at rightX without calling the listener.
        setChecked(true);
    }

    /**
     * 状态切换
     */
    private void changeStatus() {
        // The listener runs first, so isCheckStatus() inside the callback still returns the old
        // state.
        onChangeStatus(!checkStatus);
        setChecked(!checkStatus);
    }

    /**
     * 绘制样式初始化
     */
    private void initStyle() {
        dp = UIUtils.dpToPx(1);
        width = UIUtils.dpToPx(50);
        height = UIUtils.dpToPx(25);
        // Inset by 1dp on every side so the 1dp stroke stays inside the view bounds.
        bgRect = new RectF(dp, dp, width - dp, height - dp);
        // Example with 1dp = 3px: width 150, height 75, radius 34.5, leftX 37.5, rightX 112.5,
        // centerY 37.5.
        radius = height / 2 - dp;
        leftX = radius + dp;
        rightX = width - dp - radius;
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


    public ChangeStateListener getChangeListener() {
        return changeListener;
    }

    public boolean getTouchDiable() {
        return touchAble;
    }


    public boolean isCheckStatus() {
        return checkStatus;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(bgRect, radius, radius, paint);
        // The fill is drawn only once the knob is past the left stop; its right edge, nowX +
        // radius - dp, follows the knob, so the colour grows while dragging.
        if (nowX > leftX) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(themeColor);
            RectF bgRectIn = new RectF(dp, dp, nowX - dp + radius, height - dp);
            canvas.drawRoundRect(bgRectIn, radius, radius, paint);
        }
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(nowX, centerY, radius, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Shrinking by half a dp keeps the white fill inside the gray ring just drawn.
        canvas.drawCircle(nowX, centerY, radius - dp / 2, paint);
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
        this.checkStatus = checkStatus;
        invalidate();
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        invalidate();
    }

    public void setTouchDisable(boolean touchAble) {
        this.touchAble = touchAble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父布局大的时候按照自己的大小显示
        int w = (int) width;
        // The parent's measure specs are ignored, so the switch is always 50×25dp whatever the
        // layout asks for.
        int h = (int) height;
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(touchAble){
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Jumps the knob to the finger without clamping; the next move or the release
                // corrects it.
                nowX = motionEvent.getX();
                downTime = System.currentTimeMillis();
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
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long clickTime = System.currentTimeMillis()-downTime;
                // A release within 100 ms of the press is a tap and flips the state wherever the
                // knob is.
                if(clickTime<100){
                    changeStatus();
                    break;
                }
                // A slower release snaps to the nearer half: with width 150 px, nowX 80 turns on
                // and 60 turns off; the listener fires only if that differs from the current
                // state.
                if (nowX <(width / 2) ){
                    // 如果当前是开关状态，则回调关闭（为了防止多次回调）
                    if (checkStatus) {
                        onChangeStatus(false);
                    }
                    // 点击关闭的处理
                    setChecked(false);
                } else {
                    // 点击开启的处理
                    // 如果当前是关闭状态，则回调开启（为了防止多次回调）
                    if (!checkStatus) {
                        onChangeStatus(true);
                    }
                    setChecked(true);
                }
                break;
        }
        // Redraw and consume every event so the view keeps receiving the rest of the gesture.
        invalidate();
        return true;
    }
}
