/*
 * Item touch listener whose lock flag decides interception. While locked, onInterceptTouchEvent
 * returns true, so the RecyclerView routes the gesture here and onTouchEvent calls onClick on each
 * ACTION_UP. While unlocked, gestures reach the children normally.
 */
package com.torravel.health.other.widget.recyclerview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MyOnItemTouchListener implements RecyclerView.OnItemTouchListener{
    boolean isLock = false;
    public void lock() {
        isLock = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return isLock;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if(e.getAction()== MotionEvent.ACTION_UP){
            onClick();
        }
    }

    public void unLock() {
        isLock = false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onClick();
}
