package com.torravel.health.other.widget.datapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.torravel.health.databinding.DataPickerBaseDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one string column per PickerData side by side (data_picker_base_dialog). Cancel
 * closes it; the confirm button is left to the subclass. getValue(i) is the index chosen in
 * column i, and onValueChange tells the subclass when a column moves.
 */
public class BaseDataPickerDialog extends Dialog {

    public static class PickerData {
        public String[] strings;
        /** Index shown first; -1 for an empty column. */
        public int defaultValue;

        public PickerData(String[] strings) {
            this.strings = strings;
        }
    }

    protected final DataPickerBaseDialogBinding binding;
    private final List<NumberPicker> pickers = new ArrayList<>();

    public BaseDataPickerDialog(Context context) {
        super(context);
        binding = DataPickerBaseDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void init(PickerData... data) {
        binding.pickerContainer.removeAllViews();
        pickers.clear();
        for (int i = 0; i < data.length; i++) {
            final int pickerIndex = i;
            NumberPicker picker = new NumberPicker(getContext());
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    BaseDataPickerDialog.this.onValueChange(pickerIndex, newVal);
                }
            });
            pickers.add(picker);
            binding.pickerContainer.addView(picker);
            resetStringPick(i, data[i]);
        }
    }

    public void resetStringPick(int pickerIndex, PickerData data) {
        NumberPicker picker = pickers.get(pickerIndex);
        // An empty column shows one blank row, as NumberPicker needs at least one value.
        String[] strings = data.strings.length == 0 ? new String[]{""} : data.strings;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(strings.length - 1);
        picker.setDisplayedValues(strings);
        picker.setValue(Math.max(0, data.defaultValue));
    }

    /**
     * A column of whole numbers min..max, each shown as prefix + n + unit, with the value nearest
     * to def in that range shown first.
     */
    static PickerData column(String prefix, int min, int max, int def, String unit) {
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = prefix + (min + i) + unit;
        }
        PickerData data = new PickerData(values);
        data.defaultValue = Math.min(Math.max(def, min), max) - min;
        return data;
    }

    public int getValue(int pickerIndex) {
        return pickers.get(pickerIndex).getValue();
    }

    protected void onValueChange(int pickerIndex, int value) {
    }

    /** What every picker's builder takes: the context, and a colour for the confirm button. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        int themeColor;
        Context context;

        public B themeColor(int themeColor) {
            this.themeColor = themeColor;
            return (B) this;
        }

        public B context(Context context) {
            this.context = context;
            return (B) this;
        }

        /** The dialog, its confirm button in the theme colour when one was given. */
        <D extends BaseDataPickerDialog> D themed(D dialog) {
            if (themeColor != 0) {
                dialog.binding.confirmBtn.setTextColor(themeColor);
            }
            return dialog;
        }
    }
}
