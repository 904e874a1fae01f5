package com.torravel.health.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torravel.health.user.view.adapter.DragListAdapter;

/**
 * ListView whose rows are reordered by a long press followed by a drag; each step over another
 * row moves the dragged row there through the DragListAdapter.
 */
public class DragListView extends ListView {
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            dragPosition = position;
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != AdapterView.INVALID_POSITION) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (target != AdapterView.INVALID_POSITION && target != dragPosition
                            && getAdapter() instanceof DragListAdapter) {
                        ((DragListAdapter) getAdapter()).move(dragPosition, target);
                        dragPosition = target;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragPosition = AdapterView.INVALID_POSITION;
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
