/*
 * Builds a dialog that shows a centred message above the base dialog's buttons and can reveal a
 * link line that opens a URL. The Builder collects the message, URL, link flag and button color.
 * build then creates the dialog, copies the color onto it, sets the text and passes the dialog to
 * initBaseProperties. createBtn reads the copied color, so the color must be on the dialog before
 * any button is made.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torravel.health.other.ui.UIUtils;

/**
 * A message with buttons (cancel/confirm unless others are given); optionally a link line under
 * the message that opens messageUrl.
 */
public class MessageDialog extends BaseCustomDialog {

    TextView messageTv;
    int buttonColor;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        // build writes to messageTv straight after the constructor, so this view must exist by the
        // time the constructor returns.
        messageTv = new TextView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves 20dp of space on every side of the message, converted to pixels for this screen.
        int margin = UIUtils.dpToPx(20);
        params.setMargins(margin, margin, margin, margin);
        messageTv.setLayoutParams(params);
        messageTv.setGravity(Gravity.CENTER);
        messageTv.setTextSize(15);
        contentView.addView(messageTv);
    }

    @Override
    public Button createBtn() {
        Button button = super.createBtn();
        // A color of 0 means none was given, so the button keeps the text color the base gives it.
        if (buttonColor != 0) {
            button.setTextColor(buttonColor);
        }
        return button;
    }

    public static class Builder extends BaseBuilder<MessageDialog> {
        CharSequence message;
        String messageUrl;
        boolean showJumpTv;
        int buttonColor;

        public Builder() {
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageBuilder(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageUrl(String messageUrl) {
            this.messageUrl = messageUrl;
            return this;
        }

        public Builder setShowJumpTv(boolean showJumpTv) {
            this.showJumpTv = showJumpTv;
            return this;
        }

        /**
         * Buttons with their text in color.
         */
        public Builder setButtonTexts(int color, String[] buttonTexts) {
            this.buttonColor = color;
            setButtonTexts(buttonTexts);
            return this;
        }

        @Override
        public MessageDialog build() {
            initDefaultValue();
            final MessageDialog dialog = new MessageDialog(context);
            // The color is copied before initBaseProperties, so any button createBtn makes from
            // here on gets it.
            dialog.buttonColor = buttonColor;
            dialog.messageTv.setText(message);
            initBaseProperties(dialog);
            // The link line appears only when it was asked for and a URL exists; otherwise it
            // stays as the base dialog left it.
            if (showJumpTv && messageUrl != null) {
                dialog.jumpTv.setVisibility(View.VISIBLE);
                dialog.jumpTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL string is parsed as given and opened with the builder's context
                        // through a view intent.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(messageUrl)));
                    }
                });
            }
            return dialog;
        }
    }
}
