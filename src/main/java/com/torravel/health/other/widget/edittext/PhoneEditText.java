/*
 * Formats phone input by inserting a space after the third and seventh digits while the user
 * types. It shows a clear icon on the right while focused and non-empty, and tints a left icon
 * with a theme color. The view is its own focus listener and text watcher: beforeTextChanged keeps
 * the old text, onTextChanged keeps the new text and updates the icon, and afterTextChanged
 * compares their lengths to decide whether to insert a separator. A callback is told when the text
 * leaves its full 13-character length.
 */
package com.torravel.health.other.widget.edittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torravel.health.R;
import com.torravel.health.other.image.ImageUtils;

public class PhoneEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private GradientDrawable backgroundDrawable;
    /**
     * beforText and nowText hold the text before and after each change so afterTextChanged can
     * tell typing from deleting.
     */
    private String beforText = "";
    private String nowText = "";
    private int themeColor;

    private Drawable mClearDrawable;

    private boolean hasFocus;
    private String devider = " ";

    /**
     * Only the right compound drawable is swapped; the left, top and bottom ones are kept as they
     * are.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public interface ClearSmsCodeCallback {
        void onClearCode(boolean isClear);
    }

    private ClearSmsCodeCallback clearCodeCallback;

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        nowText = getText().toString();

        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        } else {
            setClearIconVisible(false);
        }
        // 13 characters is 11 digits plus two spaces; remembering that length lets
        // afterTextChanged spot the first edit away from it.
        if (s.length() == 13) {
            lenght = s.length();
        }
    }

    private int lenght;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        beforText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, deleting one character from a 13-character number gives length 12, so
        // lenght drops to 12 and the callback fires once until the text reaches 13 again.
        if (lenght == 13 && s.length() != lenght) {
            lenght--;
            if (clearCodeCallback != null) {
                clearCodeCallback.onClearCode(true);
            }
        }
        // Grouping runs only when the text grew or kept its length, so deleting back across a
        // space does not put the space back.
        if (nowText.length() >= beforText.length()) {
            // Typing a fourth character turns "1234" into "123 4".
            if (s.length() == 4) {
                StringBuffer sb = new StringBuffer();
                String front = getText().toString().substring(0, 3);
                String last = getText().toString().substring(3, 4);
                front = sb.append(front).append(devider).append(last).toString();
                // setText calls these watcher methods again; the new length of 5 matches neither 4
                // nor 9, so the insertion does not repeat.
                setText(front);
                Editable etext = getText();
                if (etext instanceof Spannable) {
                    // Moves the cursor to the end, since replacing the text with setText does not
                    // keep it there.
                    Selection.setSelection((Spannable) etext, etext.length());
                }
            }
            // For example, "123 45678" (9 characters) becomes "123 4567 8".
            if (s.length() == 9) {
                StringBuffer sb = new StringBuffer();
                String front = getText().toString().substring(0, 8);
                String last = getText().toString().substring(8, 9);
                front = sb.append(front).append(devider).append(last).toString();
                setText(front);
                Editable etext = getText();
                if (etext instanceof Spannable) {
                    Selection.setSelection((Spannable) etext, etext.length());
                }
            }
        }
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomEditText();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomEditText();
    }

    /**
     * 初始化
     */
    private void initCustomEditText() {

        // A right drawable given in XML is used as the clear icon; otherwise delete_selector is
        // loaded.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.delete_selector);
        }

        // setCompoundDrawables uses the drawable's own bounds, so they are set here from its
        // intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        // Removing first keeps the watcher from being added twice when initThemeColor runs this
        // setup again.
        removeTextChangedListener(this);
        addTextChangedListener(this);
        // From the second call on, the left icon read here is the recolored one set by the
        // previous call.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getCompoundDrawablesRelative()[0];
        if (bitmapDrawable == null) {
            bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.air_join_call_phone);
        }
        Bitmap bitmap = ImageUtils.replaceColorPix(themeColor, bitmapDrawable.getBitmap());
        Drawable drawable = new BitmapDrawable(getResources(),bitmap);
        drawable.setBounds(0,0,bitmap.getWidth(),bitmap.getHeight());
        setCompoundDrawablesRelative(drawable,null,null,null);

        backgroundDrawable = (GradientDrawable) this.getBackground();
    }

    /**
     * Stores the color, then reruns the whole setup so the left icon is rebuilt with it.
     */
    public void initThemeColor(int themeColor){
        this.themeColor = themeColor;
        initCustomEditText();
    }

    public ClearSmsCodeCallback getClearCodeCallback() {
        return clearCodeCallback;
    }

    public void setClearCodeCallback(ClearSmsCodeCallback clearCodeCallback) {
        this.clearCodeCallback = clearCodeCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearDrawable != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int x = (int) event.getX();
                    // The touch counts as a hit when it lifts inside the right padding area, which
                    // holds the clear icon, and before the inner padding edge.
                    boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight())) &&
                            (x < (getWidth() - getPaddingRight()));

                    int bottom = (new Rect().height());
                    int y = (int) event.getY();
                    int u = (getHeight() - bottom) / 2;
                    int v = u + bottom;
                    boolean isInnerHeight = y > u;

                    // only the horizontal position decides whether the clear icon was hit
                    if (isInnerWidth)
                        setText("");
                    break;
            }
        }
        // The event still goes to EditText, so normal cursor and focus handling happen after the
        // clear.
        return super.onTouchEvent(event);
    }
}
