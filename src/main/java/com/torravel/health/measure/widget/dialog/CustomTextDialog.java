/*
 * Shows one line of text with two buttons and forwards confirm or cancel to an
 * OnCheckMessageListener. TextBuilder creates the dialog and sets its listener, button texts, text
 * and text color, and stops the dialog from closing on an outside touch. The button handler is
 * created while the content view is inflated. Each handler runs the base default handling first,
 * then the listener, then dismiss.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;

public class CustomTextDialog extends BaseCustomDialog {

    @BindView(R.id.text_hint)
    TextView mTextView;
    private Context mContext;
    OnCheckMessageListener onCheckMessageListener;

    public CustomTextDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void initContentView(FrameLayout parentView) {
        LayoutInflater.from(parentView.getContext()).inflate(R.layout.custom_text_dialog, parentView, true);
        dialogButtonClickListener = new BaseDialog.DefaultDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                super.onCancelClick();
                // The dialog closes here only when a listener is set; with none, only the base
                // onCancelClick() runs.
                if (onCheckMessageListener != null) {
                    onCheckMessageListener.onCancelClick();
                    CustomTextDialog.this.dismiss();
                }
            }

            @Override
            public void onConfirmClick() {
                super.onConfirmClick();
                // Confirm follows the same rule: listener first, then dismiss, and neither without
                // a listener.
                if (onCheckMessageListener != null) {
                    onCheckMessageListener.onConfirmClick();
                    CustomTextDialog.this.dismiss();
                }
            }
        };
    }


    public static class TextBuilder extends BaseDialog.BaseBuilder<CustomTextDialog> {
        private OnCheckMessageListener mListener;
        /**
         * Passed straight to setTextColor as an ARGB int; text starts as an empty string until
         * setText is called.
         */
        int themeColor = 0;
        String text = "";

        @Override
        public CustomTextDialog build() {
            CustomTextDialog customTextDialog = new CustomTextDialog(context);
            customTextDialog.onCheckMessageListener = mListener;
            // buttonTexts comes from BaseBuilder and is passed through unchanged.
            customTextDialog.setButtonTexts(this.buttonTexts);
            //设置对话框点击外部不可关闭
            customTextDialog.setCanceledOnTouchOutside(false);
            //设置文字颜色
            customTextDialog.mTextView.setTextColor(themeColor);
            //设置文字
            customTextDialog.mTextView.setText(text);
            return customTextDialog;
        }

        public TextBuilder onCheckMessageListener(OnCheckMessageListener onCheckMessageListener) {
            this.mListener = onCheckMessageListener;
            return this;
        }

        public TextBuilder setText(String s) {
            this.text = s;
            return this;
        }

        public TextBuilder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }
    }

    public interface OnCheckMessageListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
