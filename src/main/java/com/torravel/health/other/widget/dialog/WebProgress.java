/*
 * Blocking loading dialog with an animated logo, a text line and a cancel button. The constructor
 * sets the layout, centers the window, binds the views and makes the dialog non-cancelable. Only
 * the cancel button or a call to dismiss closes it. show starts the logo animation each time it
 * runs.
 */
package com.torravel.health.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;

public class WebProgress extends Dialog {

    @BindView(R.id.ProgressLogoIv)
    ImageView mProgressLogoIv;
    @BindView(R.id.LoadingTv)
    TextView mLoadingTv;

    @BindView(R.id.cancelBtn)
    Button mCancelBtn;

    private Runnable showCancelTask;
    private Runnable cancelAction;

    public WebProgress(Context context) {
        super(context, R.style.customProgressDialog);
        setContentView(R.layout.web_progress_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        ButterKnife.bind(this);
        setCancelable(false);
    }

    public static WebProgress createDialog(Context context) {
        return new WebProgress(context);
    }

    @Override
    public void show() {
        super.show();
        // The animation is reloaded and restarted on every show call.
        mProgressLogoIv.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.cancelBtn)
    public void onCancelBtnClick() {
        dismiss();
    }

    public WebProgress setCancelAction(Runnable cancelAction) {
        // Returns this so the call can be chained after createDialog.
        this.cancelAction = cancelAction;
        return this;
    }

    public void setLoadingStr(String text) {
        // Views are bound in the constructor, so this works before show.
        mLoadingTv.setText(text);
    }
}
