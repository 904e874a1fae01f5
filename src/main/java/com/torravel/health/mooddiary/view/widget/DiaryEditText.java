/*
 * An emoji-capable edit text that also acts as its own TextWatcher. beforeTextChanged keeps the
 * text as it was before the edit. afterTextChanged checks that saved text's length against 1000.
 * Only when the text is over the limit and a listener is registered does it notify the listener,
 * delete the current selection range from the edited text, set the text again, and put the cursor
 * back at the old selection end.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.rockerhieu.emojicon.EmojiconEditText;

/**
 判断EditText中的字符长度,如果超过1000个字符,则不能继续输入,并通知监听器
 */

public class DiaryEditText extends EmojiconEditText implements TextWatcher {
    private CharSequence cs;
    private OnDiaryEditTextListener onDiaryEditTextListener;
    private int number = 0;
    private int selectionStart;
    private int selectionEnd;

    public DiaryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiaryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryEditText(Context context) {
        super(context);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved for afterTextChanged, which reads its length.
        cs = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes straight through to the EditText behavior; no checks happen here.
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        number = s.length();//记录输入的长度
        // The selection is read before any change so the cursor can be restored afterwards.
        selectionStart = this.getSelectionStart();//获取光标的位置
        selectionEnd = this.getSelectionEnd();//获取光标的位置
        // With no listener registered, the length check never trims anything.
        if (cs.length() > 1000 && onDiaryEditTextListener != null) {//当输入长度大于1000之后,即将截取字符串
            onDiaryEditTextListener.onDiaryEditText();//通知监听器
            s.delete(selectionStart, selectionEnd);
            setText(s);//设置显示内容
            number = s.length();//获取当前显示的字符串长度
            setSelection(selectionEnd);//设置当前光标
        }
    }

    public void setOnDiaryEditTextListener(OnDiaryEditTextListener onDiaryEditTextListener) {
        this.onDiaryEditTextListener = onDiaryEditTextListener;
    }

    public interface OnDiaryEditTextListener {
        public void onDiaryEditText();
    }
}
