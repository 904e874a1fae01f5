/*
 * Infers whether the soft keyboard is open from changes in the height this layout is asked to
 * fill, and reports the result to a KeyboardListener.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class InputLinearLayout extends LinearLayout {

    private KeyboardListener keyboardListener;

    public InputLinearLayout(Context context) {
        super(context);
    }

    public InputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写onMeasure方法，当键盘输出的时候可以监听高度改变
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getMeasuredHeight still holds the previous pass's result here, because super.onMeasure
        // runs last. Comparing it with the new spec size tells whether the layout shrank. For
        // example, a previous height of 1800 px and a new size of 1000 px reports show. Any pass
        // where the layout does not shrink, including one where the height is unchanged, reports
        // hide.
        if (keyboardListener != null) {
            int defaultHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if (getMeasuredHeight() > defaultHeight) {
                keyboardListener.show();
            } else {
                keyboardListener.hide();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardListener{
        void show();
        void hide();
    }
}
