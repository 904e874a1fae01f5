/*
 * Extends DotViewPager with an automatic slideshow that advances one page every 5 seconds after a
 * 500 ms start, wrapping from the last page to the first. begin starts a Timer whose background
 * task posts each page change to the view's handler. stop cancels the Timer and dereferences
 * timer, so it must follow a call to begin.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torravel.health.other.widget.viewpager.DotViewPager;

import java.util.Timer;
import java.util.TimerTask;

//轮播组件
public class CarouselViewPager extends DotViewPager {
    public CarouselViewPager(Context context, AttributeSet attr){
        super(context, attr);
    }

    private Timer timer;

    public void begin(){
        timer = new Timer();
        timer.schedule(new TimerTask(){
            @Override
            public void run() {
                // With fewer than two pages there is nothing to rotate.
                if(getPageCount()< 2) return;

                int currentPosition = viewPager.getCurrentItem();
                int pageCount = getPageCount();
                int positionNext = currentPosition + 1;
                // The index wraps around, e.g. with 3 pages position 2 moves to 0.
                if (positionNext == pageCount) {
                    positionNext = 0;
                }
                // getHandler returns null while the view is detached, so those ticks are skipped;
                // the change is posted because the timer thread must not touch the view directly.
                if(getHandler() != null){
                    final int index = positionNext;
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Passing true animates the scroll to the next page.
                            viewPager.setCurrentItem(index, true);
                        }
                    });
                }
            }
        }, 500, 5000);
    }
    public void stop(){
        timer.cancel();
        timer = null;
    }
}
