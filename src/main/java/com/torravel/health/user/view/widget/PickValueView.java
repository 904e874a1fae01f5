package com.torravel.health.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks one value out of a list (GirthRecordAdapter's girth rows). The listener gets the picked
 * value as its first value; the other two stay null for a one-column pick.
 */
public class PickValueView extends LinearLayout {

    public interface OnSelectedChangeListener {
        void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue);
    }

    private final NumberPicker mPicker;
    private Object[] mValueData = new Object[0];
    private OnSelectedChangeListener mListener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null) {
                mListener.onSelected(this, mValueData[newVal], null, null);
            }
        });
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows valueData and selects defaultValue (the first entry when it is not in the list).
     */
    public void setValueData(Object[] valueData, Object defaultValue) {
        mValueData = valueData;
        String[] shown = new String[valueData.length];
        int selected = 0;
        for (int i = 0; i < valueData.length; i++) {
            shown[i] = String.valueOf(valueData[i]);
            if (valueData[i] != null && valueData[i].equals(defaultValue)) {
                selected = i;
            }
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(0, valueData.length - 1));
        mPicker.setDisplayedValues(shown.length == 0 ? null : shown);
        mPicker.setValue(selected);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        mListener = listener;
    }
}
