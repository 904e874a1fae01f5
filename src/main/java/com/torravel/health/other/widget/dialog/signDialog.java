/*
 * Shows a dialog that inflates the sign_dialog layout into the base dialog's content container and
 * fills its image and bottom text from values gathered by a nested Builder. Builder.build creates
 * the dialog, applies the base properties, then sets the text and image resource on the bound
 * views. When auto-dismiss is on, it also schedules a dismiss 1200 ms later on a Handler.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;

public class signDialog extends BaseCustomDialog {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.bottomTv)
    TextView bottomTv;

    public signDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentContainer) {
        // Passing attachToRoot as true adds the inflated layout straight into the container
        // supplied by the base dialog.
        LayoutInflater.from(contentContainer.getContext()).inflate(R.layout.sign_dialog, contentContainer, true);
    }

    public static class Builder extends BaseDialog.BaseBuilder<signDialog> {
        private String bottomText;
        private int imageResId;
        private boolean autoDismiss;

        public Builder bottomText(String bottomText) {
            this.bottomText = bottomText;
            return this;
        }
        public Builder imageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }
        @Override
        public Builder setAutoDismiss(boolean autoDismiss) {
            // Stores the flag in this builder's own field, which build reads to decide on the
            // delayed dismiss.
            this.autoDismiss  =autoDismiss;
            return this;
        }
        @Override
        public signDialog build() {
            initDefaultValue();
            final signDialog dialog = new signDialog(context);
            super.initBaseProperties(dialog);
            // bottomTv and imageView are set by signDialog_ViewBinding, so the binding must have
            // run by this point or these calls fail on null fields.
            dialog.bottomTv.setText(bottomText);
            dialog.imageView.setImageResource(imageResId);
            if (autoDismiss) {
                // A Handler created without a Looper uses the calling thread's looper, so build
                // must run on a thread that has one, such as the main thread.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                       dialog.dismiss();
                    }

                }, 1200);
            }
            return dialog;
        }
    }
}
