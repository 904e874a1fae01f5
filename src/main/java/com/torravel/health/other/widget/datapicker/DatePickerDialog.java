/*
 * Puts a platform DatePicker in the base dialog's picker container instead of string columns, and
 * wires the confirm button itself. The Builder collects an optional range, default day and
 * listener. build applies them to the picker after construction and then themes the confirm button
 * through the base builder.
 */
package com.torravel.health.other.widget.datapicker;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day spinners limited to minDate..maxDate when set. The default day is given
 * with a 1-based month and is today when unset. Confirming hands the chosen day (at midnight) to
 * the DateChooseListener and closes the dialog.
 */
public class DatePickerDialog extends BaseDataPickerDialog {

    public interface DateChooseListener {
        void onChoose(Date date);
    }

    final DatePicker datePicker;

    DatePickerDialog(Context context, final DateChooseListener listener) {
        super(context);
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        binding.pickerContainer.addView(datePicker);
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Calendar cal = Calendar.getInstance();
                    // clear() resets the time fields first, so the Date is midnight of the chosen
                    // day rather than carrying the current time of day.
                    cal.clear();
                    // DatePicker months are 0-based like Calendar's, so they pass through
                    // unchanged.
                    cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onChoose(cal.getTime());
                }
                dismiss();
            }
        });
    }

    public static class Builder extends BaseDataPickerDialog.Builder<Builder> {
        private int defaultYear;
        private int defaultMonth;
        private int defaultDay;
        private Date minDate;
        private Date maxDate;
        private DateChooseListener dateChooseListener;

        public Builder defaultYear(int defaultYear) {
            this.defaultYear = defaultYear;
            return this;
        }

        public Builder defaultMonth(int defaultMonth) {
            this.defaultMonth = defaultMonth;
            return this;
        }

        public Builder defaultDay(int defaultDay) {
            this.defaultDay = defaultDay;
            return this;
        }

        public Builder minDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder maxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder dateChooseListener(DateChooseListener dateChooseListener) {
            this.dateChooseListener = dateChooseListener;
            return this;
        }

        public DatePickerDialog build() {
            DatePickerDialog dialog = new DatePickerDialog(context, dateChooseListener);
            // Either bound may be left null, which leaves that side of the range open.
            if (maxDate != null) {
                dialog.datePicker.setMaxDate(maxDate.getTime());
            }
            if (minDate != null) {
                dialog.datePicker.setMinDate(minDate.getTime());
            }
            // A year of 0 means no default was given, so the picker stays on its initial date. The
            // month is kept 1-based here: defaultMonth 3 becomes index 2, March.
            if (defaultYear != 0) {
                dialog.datePicker.updateDate(defaultYear, defaultMonth - 1, defaultDay);
            }
            return themed(dialog);
        }
    }
}
