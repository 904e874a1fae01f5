/*
 * Builds a MessageDialog showing the given text. When a DialogListener is set, build turns button
 * indexes into positive and negative calls, then copies the shared builder settings onto the
 * dialog.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;

/**
 * A message with confirm-style buttons (cancel/confirm unless others are given); the clicks go to
 * a DialogListener.
 */
public class ConfirmDialog extends MessageDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static class ConfirmDialogBuilder extends BaseBuilder<ConfirmDialog> {
        String content;
        DialogListener listener;

        public ConfirmDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ConfirmDialogBuilder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Overridden only to narrow the return type, so chained calls keep the
         * ConfirmDialogBuilder setters.
         */
        @Override
        public ConfirmDialogBuilder setContext(Context context) {
            super.setContext(context);
            return this;
        }

        @Override
        public ConfirmDialogBuilder setButtonTexts(String[] buttonTexts) {
            super.setButtonTexts(buttonTexts);
            return this;
        }

        @Override
        public ConfirmDialog build() {
            // Runs first so that buttonTexts is not null when its length is read below.
            initDefaultValue();
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.messageTv.setText(content);
            if (listener != null) {
                // The last index is the positive one. With the default two texts, index 1 confirms
                // and index 0 cancels; with a single text, its only button is positive.
                final int positive = buttonTexts.length - 1;
                // This replaces any listener set through setDialogButtonClickListener, because
                // initBaseProperties copies only this field onto the dialog.
                dialogButtonClickListener = new DialogButtonClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == positive) {
                            listener.onPositiveClick();
                        } else {
                            listener.onNegativeClick();
                        }
                    }
                };
            }
            initBaseProperties(dialog);
            return dialog;
        }
    }
}
