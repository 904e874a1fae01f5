package com.torravel.health.other.widget.datapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Hour and minute picker (hours 0-23, minutes 0-59). Confirming hands both values to the
 * TimeChoseListener and closes the dialog; cancelling only closes it.
 */
public class TimePickerDialog extends Dialog {

    public interface TimeChoseListener {
        void onChoose(int hour, int minute);
    }

    final NumberPicker hourPicker;
    final NumberPicker minutePicker;
    final TextView sureBtn;
    final TextView cancelBtn;
    TimeChoseListener timeChoseListener;

    TimePickerDialog(Context context, int themeColor) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        pickers.addView(hourPicker);
        pickers.addView(label(context, "时"));
        pickers.addView(minutePicker);
        pickers.addView(label(context, "分"));
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(context);
        cancelBtn = button(context, "取消", 0xFF666666);
        sureBtn = button(context, "确定", themeColor == 0 ? 0xFF333333 : themeColor | 0xFF000000);
        buttons.addView(cancelBtn);
        buttons.addView(sureBtn);
        root.addView(buttons);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeChoseListener != null) {
                    timeChoseListener.onChoose(hourPicker.getValue(), minutePicker.getValue());
                }
                dismiss();
            }
        });
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        return tv;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public static class Builder {
        private int defaultHour;
        private int defaultMinute;
        private TimeChoseListener timeChoseListener;
        private int themeColor;
        private Context context;

        public Builder defaultHour(int defaultHour) {
            this.defaultHour = defaultHour;
            return this;
        }

        public Builder defaultMinute(int defaultMinute) {
            this.defaultMinute = defaultMinute;
            return this;
        }

        public Builder TimeChoseListener(TimeChoseListener timeChoseListener) {
            this.timeChoseListener = timeChoseListener;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog(context, themeColor);
            dialog.hourPicker.setValue(defaultHour);
            dialog.minutePicker.setValue(defaultMinute);
            dialog.timeChoseListener = timeChoseListener;
            return dialog;
        }
    }
}
