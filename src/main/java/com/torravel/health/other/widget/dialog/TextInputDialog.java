/*
 * Asks for one line of text in a bordered, centered EditText with cancel and confirm buttons, and
 * closes only when allowed. The constructor installs a button listener. The second button (index
 * 1) asks TextInputConfirmListener to accept the text and dismisses only when it returns true,
 * while any other button dismisses at once. build turns autoDismiss off and applies the builder's
 * text, title, gravity and size. Each dismissal hides the soft keyboard first.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.torravel.health.other.ui.UIUtils;

public class TextInputDialog extends BaseCustomDialog {

    private EditText editText;
    TextInputConfirmListener textInputConfirmListener;

    public TextInputDialog(Context context) {
        super(context);
        dialogButtonClickListener = new DialogButtonClickListener() {
            @Override
            public void onClick(int which) {
                if (which == 1) {
                    // The listener must be set before confirm is tapped. Returning false keeps the
                    // dialog open, so the user can correct the input.
                    if (textInputConfirmListener.onConfirm(editText.getText().toString())) {
                        TextInputDialog.this.dismiss();
                    }
                } else {
                    TextInputDialog.this.dismiss();
                }
            }
        };
        // editText already exists here, so the keyboard is opened for it during construction.
        openInput(editText);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window closes, on every dismissal path.
        hideInput();
        super.dismiss();
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        editText = new EditText(getContext());
        int marge = UIUtils.dpToPx(15);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 15dp on the left, right and top, and 30dp below.
        params.leftMargin = params.rightMargin = params.topMargin = marge;
        params.bottomMargin = marge * 2;
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.CENTER);
        // Typed or pasted input stops at 15 characters.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(15)};
        editText.setFilters(filters);
        editText.setMinimumWidth(contentView.getMinimumWidth());
        contentView.addView(editText);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(UIUtils.dpToPx(5));
        gradientDrawable.setStroke(UIUtils.dpToPx(1), Color.GRAY);
        editText.setBackground(gradientDrawable);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public static class Builder extends BaseBuilder<TextInputDialog> {
        private String text, title;
        TextInputConfirmListener textInputConfirmListener;
        private int gravity = Gravity.LEFT | Gravity.START, textSize = 13;

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder textInputConfirmListener(TextInputConfirmListener textInputConfirmListener) {
            this.textInputConfirmListener = textInputConfirmListener;
            return this;
        }

        @Override
        public TextInputDialog build() {
            TextInputDialog dialog = new TextInputDialog(context);
            // Index 1 is the second text, which matches the confirm branch in the constructor.
            dialog.setButtonTexts(new String[]{"取消", "确定"});
            dialog.setText(text);
            dialog.setTitle(title);
            // Replaces the centered gravity set in initContentView; the builder default is
            // left/start.
            dialog.editText.setGravity(gravity);
            // The int widens to the float overload, so the size is in sp; the default is 13.
            dialog.editText.setTextSize(textSize);
            // Turned off so that closing is left to the button listener installed in the
            // constructor.
            dialog.autoDismiss = false;
            dialog.textInputConfirmListener = textInputConfirmListener;
            return dialog;
        }
    }

    public interface TextInputConfirmListener {
        boolean onConfirm(String text);
    }
}
