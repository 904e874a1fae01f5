/*
 * Fills the base dialog with two string columns and returns the chosen row indexes as hour and
 * minute. The Builder assigns the listener to the dialog after the constructor has run, and the
 * click handler reads that field only when confirm is pressed.
 */
package com.torravel.health.other.widget.datapicker;

import android.content.Context;
import android.view.View;

/**
 * Hour and minute picker (hours 0-23, minutes 0-59) on the picker dialog's columns. Confirming
 * hands both values to the TimeChoseListener and closes the dialog; cancelling only closes it.
 */
public class TimePickerDialog extends BaseDataPickerDialog {

    public interface TimeChoseListener {
        void onChoose(int hour, int minute);
    }

    TimeChoseListener timeChoseListener;

    TimePickerDialog(Context context, int themeColor, int hour, int minute) {
        super(context);
        // Both columns start at 0, so a row index equals its value and getValue needs no offset. A
        // default such as hour 30 is clamped to 23.
        init(column("", 0, 23, hour, "时"), column("", 0, 59, minute, "分"));
        if (themeColor != 0) {
            // OR-ing in 0xFF000000 forces full opacity, so an RGB value such as 0x3366CC becomes
            // 0xFF3366CC.
            binding.confirmBtn.setTextColor(themeColor | 0xFF000000);
        }
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeChoseListener != null) {
                    timeChoseListener.onChoose(getValue(0), getValue(1));
                }
                dismiss();
            }
        });
    }

    public static class Builder extends BaseDataPickerDialog.Builder<Builder> {
        /**
         * Unset defaults stay 0, so the picker opens at 00:00.
         */
        private int defaultHour;
        private int defaultMinute;
        private TimeChoseListener timeChoseListener;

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

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog(context, themeColor, defaultHour, defaultMinute);
            dialog.timeChoseListener = timeChoseListener;
            return dialog;
        }
    }
}
