/*
 * Fills the base dialog with two 30 to 200 columns, labelled for waistline and hip, and turns the
 * two chosen row indexes back into centimetres on confirm. The Builder supplies the defaults and
 * the listener and themes the confirm button.
 */
package com.torravel.health.other.widget.datapicker;

import android.content.Context;
import android.view.View;

/**
 * Two columns, waistline and hip, in whole centimetres from 30 to 200 (70 and 90 unless set).
 * Confirming hands both to the WhrChooseListener and closes the dialog; the caller checks the
 * ratio.
 */
public class WhrPickerDialog extends BaseDataPickerDialog {

    private static final int MIN = 30;
    private static final int MAX = 200;

    public interface WhrChooseListener {
        void onChoose(int waistline, int hip);
    }

    WhrPickerDialog(Context context, int defaultWaistline, int defaultHip,
                    final WhrChooseListener listener) {
        super(context);
        // Each column has 171 rows. The default 70 is index 40 and 90 is index 60; defaults
        // outside 30..200 are clamped.
        init(column("腰围", MIN, MAX, defaultWaistline, "cm"), column("臀围", MIN, MAX, defaultHip, "cm"));
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // MIN is added back to each index, so row 40 gives 70.
                    listener.onChoose(MIN + getValue(0), MIN + getValue(1));
                }
                dismiss();
            }
        });
    }

    public static class Builder extends BaseDataPickerDialog.Builder<Builder> {
        private int defaultWaistline = 70;
        private int defaultHip = 90;
        private WhrChooseListener whrChooseListener;

        public Builder defaultWaistline(int defaultWaistline) {
            this.defaultWaistline = defaultWaistline;
            return this;
        }

        public Builder defaultHip(int defaultHip) {
            this.defaultHip = defaultHip;
            return this;
        }

        public Builder whrChooseListener(WhrChooseListener whrChooseListener) {
            this.whrChooseListener = whrChooseListener;
            return this;
        }

        public WhrPickerDialog build() {
            return themed(new WhrPickerDialog(context, defaultWaistline, defaultHip, whrChooseListener));
        }
    }
}
