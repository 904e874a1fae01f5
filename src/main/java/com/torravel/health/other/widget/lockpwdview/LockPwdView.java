/*
 * Combines the keypad and the PIN indicator into one lock view: key presses edit the indicator,
 * and when four digits are in, the full PIN goes to the LockPwdListener. The enable flag then
 * blocks digit input until the indicator's delayed reset finishes, so each entry is reported once.
 * The listener also decides whether a forgot-password link replaces the bottom text.
 */
package com.torravel.health.other.widget.lockpwdview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;

public class LockPwdView extends LinearLayout implements LockPwdKeyboard.KeyListener, View.OnClickListener {

    @BindView(R.id.lockPwdText)
    LockPwdTextView text;
    @BindView(R.id.keyboard)
    LockPwdKeyboard keybooard;

    @BindView(R.id.topTextView)
    TextView topTextView;
    @BindView(R.id.bottomTextView)
    TextView bottomText;
    @BindView(R.id.forgetTextView)
    TextView forgetText;


    private LockPwdListener lockPwdListener;

    /**
     * Cleared when the PIN is complete and set again by the reset callback. While it is false,
     * digit keys do nothing, but the back key still deletes.
     */
    private boolean enable = true;

    private int themeColor;

    public LockPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view and the fields bound before the keypad field
        // below is used.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.system_device_lock_pwd, this, true));

        keybooard.setKeyListener(this);
    }

    public void initThemeColor(int themeColor){
        this.themeColor = themeColor;
        keybooard.initThemeColor(themeColor);
        text.initThemeColor(themeColor);
        topTextView.setTextColor(this.themeColor);
        forgetText.setTextColor(themeColor);
        bottomText.setTextColor(themeColor);
    }


    @Override
    public void onBackKey() {
        text.deleteNumber();
    }

    @Override
    public void onClick(View v) {
        if (v == forgetText) {
            lockPwdListener.onForgetTextClick();
        }
    }

    @Override
    public void onInputKey(String num) {
        if (enable) {
            int len = text.inputNumber(num);
            if (len == 4) {
                // Reported before the reset is scheduled, so toString still holds all four digits.
                lockPwdListener.onInputCompleted(text.toString());
                enable = false;
                text.reset(new Runnable() {
                    @Override
                    public void run() {
                        enable = true;
                    }
                });
            }
        }
    }

    public void setBottomText(String text) {
        bottomText.setText(text);
    }

    public void setLockPwdListener(LockPwdListener lockPwdListener) {
        this.lockPwdListener = lockPwdListener;
        // The listener must be non-null here. The forget link is shown and wired only when
        // showForgetText returns true; otherwise the layout's default visibility stays.
        if (lockPwdListener.showForgetText()){
            bottomText.setVisibility(View.GONE);
            forgetText.setVisibility(View.VISIBLE);
            forgetText.setOnClickListener(this);
        }
    }

    public void setTopText(String text) {
        topTextView.setText(text);
    }

    public static interface LockPwdListener {
        public void onForgetTextClick();

        public boolean showForgetText();

        public void onInputCompleted(String pwd);
    }
}
