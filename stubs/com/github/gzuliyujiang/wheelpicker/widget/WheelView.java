// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker; served only by JitPack): the wheel of an option picker (a NumberPicker with the wheel's text, selection and curtain settings).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Wraps the platform NumberPicker instead of AndroidPicker's own drawn WheelView. Its text size
 * and colour setters do nothing below API 29, and the selected-item setters restyle every row. The
 * curtain tints the whole wheel instead of the selected row, and item space only pads its top and
 * bottom.
 */
public class WheelView extends FrameLayout {
    private final NumberPicker picker;
    private List<?> data;
    private int curtainColor = 0x88FFFFFF;
    private int curtainRadius;
    private boolean curtainEnabled;

    public WheelView(Context context) {
        super(context);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setData(List<?> items, int selected) {
        data = items;
        String[] labels = new String[Math.max(1, items == null ? 0 : items.size())];
        labels[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    public int getCurrentPosition() {
        return picker.getValue();
    }

    public Object getCurrentItem() {
        return data == null || data.isEmpty() ? null : data.get(picker.getValue());
    }

    public void setItemSpace(int space) {
        picker.setPadding(picker.getPaddingLeft(), space / 2, picker.getPaddingRight(), space / 2);
    }

    public void setIndicatorEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT >= 29) picker.setSelectionDividerHeight(enabled ? 1 : 0);
    }

    public void setCyclicEnabled(boolean enabled) {
        picker.setWrapSelectorWheel(enabled);
    }

    public void setTextSize(int px) {
        if (Build.VERSION.SDK_INT >= 29) picker.setTextSize(px);
    }

    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) picker.setTextColor(color);
    }

    public void setSelectedTextSize(int px) {
        setTextSize(px);
    }

    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        applyCurtain();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        applyCurtain();
    }

    public void setCurtainRadius(int radius) {
        curtainRadius = radius;
        applyCurtain();
    }

    private void applyCurtain() {
        if (!curtainEnabled) {
            picker.setBackground(null);
            return;
        }
        GradientDrawable curtain = new GradientDrawable();
        curtain.setColor(curtainColor);
        curtain.setCornerRadius(curtainRadius);
        picker.setBackground(curtain);
    }
}
