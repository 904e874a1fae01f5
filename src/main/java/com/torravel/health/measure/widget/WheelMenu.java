/*
 * Turns an image with the finger and snaps it to slices. A touch down records the finger's angle
 * about the centre, each move adds the change to the view's rotation, and release rounds to the
 * nearest slice and reports a new selection. After each snap the rotation equals minus the
 * selected index times the slice angle.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A wheel picture divided into equal slices that the user turns with a finger; on release it
 * snaps to the nearest slice, and the slice at the top is the selection.
 */
public class WheelMenu extends ImageView {

    public interface WheelChangeListener {
        void onSelectionChange(int selectedPosition);
    }

    private int divCount = 1;
    private int selectedPosition;
    private float lastAngle;
    private WheelChangeListener wheelChangeListener;

    public WheelMenu(Context context) {
        super(context);
    }

    public WheelMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivCount(int divCount) {
        // Counts below 1 become 1, so divAngle never divides by zero, and the current selection is
        // snapped again to the new slice size.
        this.divCount = Math.max(1, divCount);
        snapTo(selectedPosition);
    }

    public void setWheelImage(int resId) {
        setImageResource(resId);
    }

    public void setDefaultPosition(int position) {
        snapTo(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setWheelChangeListener(WheelChangeListener wheelChangeListener) {
        this.wheelChangeListener = wheelChangeListener;
    }

    private float divAngle() {
        return 360f / divCount;
    }

    private void snapTo(int position) {
        // Wraps any index into 0 to divCount - 1, negatives too: with 6 slices, -1 becomes 5 and 7
        // becomes 1, and slice 2 is shown at -120 degrees.
        selectedPosition = ((position % divCount) + divCount) % divCount;
        setRotation(-selectedPosition * divAngle());
    }

    private float angleOf(MotionEvent e) {
        double dx = e.getX() - getWidth() / 2.0;
        double dy = e.getY() - getHeight() / 2.0;
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angleOf(event);
                getParent().requestDisallowInterceptTouchEvent(true); // a page scrolling around the wheel leaves the turn to it
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = angleOf(event);
                // lastAngle stays at its down value. Touch points arrive in the view's rotated
                // frame, so each move's angle already has the rotation added so far taken off. The
                // result is the start rotation plus the finger's whole turn.
                setRotation(getRotation() + angle - lastAngle);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Math.round rounds halves up. With 6 slices, a rotation of 30 gives -0.5 and
                // slice 0, while 40 gives -0.67, which rounds to -1 and wraps to slice 5.
                int position = Math.round(-getRotation() / divAngle());
                int old = selectedPosition;
                snapTo(position);
                if (wheelChangeListener != null && old != selectedPosition) {
                    wheelChangeListener.onSelectionChange(selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
