/*
 * Countdown button for resending a verification code. beginTimer starts a background thread that,
 * once a second, posts the remaining seconds to the button text on the UI thread, and at the end
 * restores the resend label and enables the button. clear stops the countdown and makes updates
 * already posted do nothing; it also runs when the view leaves the window. Each beginTimer
 * replaces the running thread, and the old thread exits once timer no longer refers to it.
 */
package com.torravel.health.other.sms;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;

import android.widget.Button;

public class CodeButton extends Button implements Runnable {
    private boolean loop;
    private boolean clearFlag;
    private boolean isClick;
    private volatile Thread timer;

    public CodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void beginTimer() {
        loop = true;
        clearFlag = false;
        timer = new Thread(this);
        timer.start();
    }

    public void clear() {
        clearFlag = true;
        loop = false;
    }

    public void initThemeColor(int color) {
        // mutate keeps the new colour from reaching other views that share this background; a
        // background that is not a GradientDrawable fails the cast.
        GradientDrawable myGrad = (GradientDrawable) getBackground().mutate();
        myGrad.setColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clear();
    }

    public void reset() {
        setText("重新发送");
        setEnabled(true);
    }

    @Override
    public void run() {
        // Shows 59, 58, ... 1, one per second; after 1 is shown i reaches 0 and the loop ends, so
        // reset runs about 59 seconds after beginTimer.
        int i = 59;
        final Thread self = Thread.currentThread();
        while (loop && timer == self) {
            SystemClock.sleep(1000);
            if (clearFlag || timer != self) return;
            final int cur = i--;
            post(new Runnable() {
                @Override
                public void run() {
                    if (!clearFlag && timer == self) {
                        setText(cur + "");
                    }
                }
            });

            if (i == 0) break;
        }

        post(new Runnable() {
            @Override
            public void run() {
                if (!clearFlag && timer == self) {
                    reset();
                }
            }
        });

    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
