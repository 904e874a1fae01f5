/*
 * Contract the presenter drives: phone and code fields, the countdown button, a status icon that
 * may be null, and the send type forwarded to the server.
 */
package com.torravel.health.other.sms;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.torravel.health.base.view.behavior.INavigateView;

/**
 * mob短信方式
 */
public interface ISmsCodeView extends INavigateView{
    EditText getPhoneEditText();
    EditText getVerificationCodeEditText();
    CodeButton getCodeBtn();
    void openInput(EditText vText);

    ImageView getVerificationCodeStatusIv();

    int getSendType();

    ViewGroup getLocationRly();
}
