/*
 * Lets the user pick a number on a ruler and reports it through confirm or cancel. The Builder
 * creates the dialog and sets the ruler's colour and start value. It then seeds the dialog's value
 * with that start value and attaches a change listener that keeps value in step with the ruler.
 * The confirm and cancel callbacks each forward to the optional OnRecordMessageListener, then
 * close the dialog.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.widget.ruleview.RulerView;

public class RecordMessageDialog extends BaseCustomDialog {

    @BindView(R.id.rulerView)
    RulerView rulerView;
    OnRecordMessageListener onRecordMessageListener;
    /**
     * Confirm sends this field, not the ruler default. It holds the builder default until the
     * ruler reports a change.
     */
    float value = 60;

    public RecordMessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        LayoutInflater.from(contentView.getContext()).inflate(R.layout.record_message_dialog, contentView, true);
        // Installed after the layout is inflated. Both paths notify first and dismiss second, and
        // a missing listener only skips the notification.
        dialogButtonClickListener = new DefaultDialogButtonClickListener() {
            @Override
            public void onConfirmClick() {
                if (onRecordMessageListener != null) {
                    onRecordMessageListener.onConfirmClick(value);
                }
                RecordMessageDialog.this.dismiss();

            }

            @Override
            public void onCancelClick() {
                if (onRecordMessageListener != null) {
                    onRecordMessageListener.onCancelClick();
                }
                RecordMessageDialog.this.dismiss();
            }
        };
    }

    public static class Builder extends BaseBuilder<RecordMessageDialog> {
        OnRecordMessageListener onRecordMessageListener;
        int themeColor = 0;
        float defaultValue = 60;
        String unit = "Kg";

        public Builder OnRecordMessageListener(OnRecordMessageListener onRecordMessageListener) {
            this.onRecordMessageListener = onRecordMessageListener;
            return this;
        }

        public Builder defaultValue(float defaultValue) {
            // When SpHelper reports isJin, the given value is doubled before it is stored, so
            // defaultValue(30) stores 60; otherwise it is stored unchanged. The setting is read
            // when this method is called, not at build.
            if (SpHelper.getInstance().isJin()) {  //斤要特殊处理
                this.defaultValue = defaultValue * 2;
            } else {
                this.defaultValue = defaultValue;
            }
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder themeColor(int color) {
            this.themeColor = color;
            return this;
        }

        @Override
        public RecordMessageDialog build() {
            // rulerView is used right after construction, so it must already be bound when the
            // constructor returns.
            RecordMessageDialog dialog = new RecordMessageDialog(context);
            dialog.setButtonTexts(buttonTexts);
            dialog.onRecordMessageListener = onRecordMessageListener;
            dialog.rulerView.setThemeColor(themeColor);
            dialog.rulerView.setDefaultValue(defaultValue);
            // Seeded before the listener is attached, so confirming without moving the ruler sends
            // the default.
            dialog.value = defaultValue;
            dialog.rulerView.notifyView();
            // Every ruler change overwrites dialog.value, and confirm reads the latest one.
            dialog.rulerView.setValueChangeListener(new RulerView.OnValueChangeListener() {
                @Override
                public void onValueChange(float value) {
                    dialog.value = value;
                }
            });
            return dialog;
        }
    }

    public interface OnRecordMessageListener {
        void onConfirmClick(float currentValue);

        void onCancelClick();
    }
}
