/*
 * Digit keypad view that inflates its own layout, wires ten digit keys and a back key to one click
 * handler, and forwards each press to a single KeyListener. The constructor inflates the layout
 * before looking up the keys, so initThemeColor and clicks work only after construction. A
 * listener must be set through setKeyListener before any key is tapped.
 */
package com.torravel.health.other.widget.lockpwdview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

public class LockPwdKeyboard extends LinearLayout implements View.OnClickListener {

    private KeyListener keyListener;

    private TextView mKeys[];
    
    private TextView mBackKey;

    private int themeColor;

    public LockPwdKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.system_device_lock_pwd_keyboard,this,true);
        initViews();
    }

    private void initViews() {
        // Array slot i is filled from the key_i view, but clicks send the key's displayed text
        // rather than its index.
        mKeys = new TextView[10];
        mKeys[0] = super.findViewById(R.id.key_0);
        mKeys[1] = super.findViewById(R.id.key_1);
        mKeys[2] = super.findViewById(R.id.key_2);
        mKeys[3] = super.findViewById(R.id.key_3);
        mKeys[4] = super.findViewById(R.id.key_4);
        mKeys[5] = super.findViewById(R.id.key_5);
        mKeys[6] = super.findViewById(R.id.key_6);
        mKeys[7] = super.findViewById(R.id.key_7);
        mKeys[8] = super.findViewById(R.id.key_8);
        mKeys[9] = super.findViewById(R.id.key_9);

        for (int i = 0; i < mKeys.length; i++) {
            mKeys[i].setOnClickListener(this);
        }

        mBackKey = super.findViewById(R.id.key_back);
        mBackKey.setOnClickListener(this);
    }

    public void initThemeColor(int themeColor){
        this.themeColor = themeColor;
        mBackKey.setTextColor(themeColor);
        for (int i = 0;i < mKeys.length;i++){
            mKeys[i].setTextColor(themeColor);
        }
    }

    @Override
    public void onClick(View v) {
        // An identity comparison picks out the back key. Every other view registered with this
        // handler is a digit TextView, so the cast below holds.
        if (v == mBackKey) {
            keyListener.onBackKey();
        } else {
            TextView key = (TextView) v;
            // The digit passed on is whatever text the layout shows on that key.
            keyListener.onInputKey(key.getText().toString());
        }
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public interface KeyListener {
        public void onBackKey();

        public void onInputKey(String num);
    }
}
