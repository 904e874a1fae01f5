/*
 * Builds a single column of centimetre labels with the base column helper and maps the chosen row
 * back to a height on confirm. The Builder carries the range, default and listener, and themes the
 * confirm button.
 */
package com.torravel.health.other.widget.datapicker;

import android.content.Context;
import android.view.View;

/**
 * One column of heights in whole centimetres, minHeight to maxHeight (80 to 230 unless set).
 * Confirming hands the chosen height to the HeightChooseListener and closes the dialog.
 */
public class HeightPickerDialog extends BaseDataPickerDialog {

    public interface HeightChooseListener {
        void onChoose(int height);
    }

    HeightPickerDialog(Context context, final int minHeight, int maxHeight, int defaultHeight,
                       final HeightChooseListener listener) {
        super(context);
        // With the defaults this is 151 rows, 80cm to 230cm, and 165 becomes index 85; a default
        // outside the range is clamped to the nearer end. minHeight must not exceed maxHeight, or
        // the label array would have a negative size and construction would throw.
        init(column("", minHeight, maxHeight, defaultHeight, "cm"));
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The picker value is a row index, so minHeight is added back: index 85 with a
                    // minimum of 80 gives 165.
                    listener.onChoose(minHeight + getValue(0));
                }
                dismiss();
            }
        });
    }

    public static class Builder extends BaseDataPickerDialog.Builder<Builder> {
        private int minHeight = 80;
        private int maxHeight = 230;
        private int defaultHeight = 165;
        private HeightChooseListener heightChooseListener;

        public Builder minHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder defaultHeight(int defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        public Builder heightChooseListener(HeightChooseListener heightChooseListener) {
            this.heightChooseListener = heightChooseListener;
            return this;
        }

        public HeightPickerDialog build() {
            return themed(new HeightPickerDialog(context, minHeight, maxHeight, defaultHeight,
                    heightChooseListener));
        }
    }
}
