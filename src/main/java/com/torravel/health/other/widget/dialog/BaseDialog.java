/*
 * Base for framed dialogs. The constructor inflates the layout named by getResId, finds the title
 * and content frame, lets the subclass fill the content and then binds the button bar. BaseBuilder
 * subclasses create the dialog in build and copy the shared settings onto it through
 * initBaseProperties: button texts, click listener, auto-dismiss and cancelable. A button click
 * reports its index to dialogButtonClickListener and closes the dialog while autoDismiss is true.
 * DefaultDialogButtonClickListener and DialogListener turn those indexes into cancel and confirm
 * calls.
 */
package com.torravel.health.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Dialog frame: an optional title, the subclass's content (initContentView) and a bar of buttons
 * (setButtonTexts). A button click goes to dialogButtonClickListener with its index and then
 * dismisses the dialog unless autoDismiss is off.
 */
public abstract class BaseDialog extends Dialog {

    @BindView(R.id.dialog_btn_bar)
    LinearLayout dialogBtnBar;

    protected TextView titleTv;
    protected DialogButtonClickListener dialogButtonClickListener;
    protected boolean autoDismiss = true;

    public BaseDialog(Context context) {
        super(context, R.style.myDialogTheme);
        setContentView(getResId());
        titleTv = findViewById(R.id.dialog_title);
        // This runs inside the superclass constructor and before ButterKnife.bind. So dialogBtnBar
        // and any field initialisers of the subclass are not yet set when initContentView runs.
        initContentView(findViewById(R.id.dialog_content));
        ButterKnife.bind(this);
    }

    protected int getResId() {
        return R.layout.base_dialog;
    }

    protected abstract void initContentView(FrameLayout contentView);

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
            // A null or empty title hides the title row, so no blank space is left.
            titleTv.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public Button createBtn() {
        Button button = new Button(getContext());
        // Zero width with weight 1 makes the buttons share the bar equally; two buttons take half
        // each.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setBackground(null);
        button.setTextColor(Color.parseColor("#333333"));
        return button;
    }

    public void setButtonTexts(String[] buttonTexts) {
        // Earlier buttons are removed, so a second call replaces the bar; null leaves it empty.
        dialogBtnBar.removeAllViews();
        if (buttonTexts == null) {
            return;
        }
        for (int i = 0; i < buttonTexts.length; i++) {
            // Each click listener keeps its own copy of the index.
            final int index = i;
            Button button = createBtn();
            button.setText(buttonTexts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogButtonClickListener != null) {
                        dialogButtonClickListener.onClick(index);
                    }
                    // autoDismiss is read at click time, so changing it after the buttons are
                    // built still takes effect.
                    if (autoDismiss) {
                        dismiss();
                    }
                }
            });
            dialogBtnBar.addView(button);
        }
    }

    public void openInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideInput() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * A click on the button at index which (0 = the first, the left one).
     */
    public interface DialogButtonClickListener {
        void onClick(int which);
    }

    /**
     * Two-button listener: index 0 is cancel, any other index confirm.
     */
    public static class DefaultDialogButtonClickListener implements DialogButtonClickListener {
        @Override
        public void onClick(int which) {
            // Follows the default two-button order, where the left button is cancel. With three
            // buttons, both index 1 and index 2 go to confirm.
            if (which == 0) {
                onCancelClick();
            } else {
                onConfirmClick();
            }
        }

        public void onConfirmClick() {
        }

        public void onCancelClick() {
        }
    }

    /**
     * Confirm-style listener: the last button is the positive one, any other the negative one.
     */
    public static class DialogListener {
        /**
         * DialogListener does not implement DialogButtonClickListener, so a builder has to map
         * button indexes to these calls.
         */
        public void onPositiveClick() {
        }

        public void onNegativeClick() {
        }
    }

    public abstract static class BaseBuilder<T extends BaseDialog> {
        protected Context context;
        protected String[] buttonTexts;
        protected DialogButtonClickListener dialogButtonClickListener;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;

        /**
         * These setters return BaseBuilder<T>, so subclass builders override the ones they want to
         * keep chaining with to return their own type.
         */
        public BaseBuilder<T> setContext(Context context) {
            this.context = context;
            return this;
        }

        public BaseBuilder<T> setButtonTexts(String[] buttonTexts) {
            this.buttonTexts = buttonTexts;
            return this;
        }

        public BaseBuilder<T> setButtonTexts(String buttonText) {
            return setButtonTexts(new String[]{buttonText});
        }

        public BaseBuilder<T> setDialogButtonClickListener(DialogButtonClickListener listener) {
            this.dialogButtonClickListener = listener;
            return this;
        }

        public BaseBuilder<T> setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public BaseBuilder<T> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Cancel and confirm buttons unless others were given.
         */
        protected void initDefaultValue() {
            // Only null brings in the default; an empty array leaves the bar without buttons.
            if (buttonTexts == null) {
                buttonTexts = new String[]{"取消", "确定"};
            }
        }

        protected void initBaseProperties(T dialog) {
            dialog.setButtonTexts(buttonTexts);
            // A null builder listener keeps whatever listener the dialog already has.
            if (dialogButtonClickListener != null) {
                dialog.dialogButtonClickListener = dialogButtonClickListener;
            }
            dialog.autoDismiss = autoDismiss;
            dialog.setCancelable(cancelable);
        }

        public abstract T build();

        /**
         * Builds and shows in one call, and returns the dialog so the caller can dismiss it later.
         */
        public T show() {
            T dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
