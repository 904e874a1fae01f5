/*
 * Drives phone verification for an ISmsCodeView. send first asks the app server through
 * SmsCodeApi.sendCode and, once it answers, asks the SMSSDK to deliver a code; the SDK reports
 * back through afterEvent, which starts the button countdown or shows the result. Four typed
 * digits are submitted to the SDK, and a confirmed match locks the form and reports the code to
 * the server. tryCnt, sendPhone, code and checkResult are shared by these paths and cleared by
 * reset whenever the phone text changes after a send. setView must run before any other method,
 * and onDestroy undoes the SDK registration made in the constructor.
 */
package com.torravel.health.other.sms;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.thread.PostExecutionThread;
import com.torravel.health.domain.base.thread.ThreadExecutor;
import com.torravel.health.domain.base.thread.ThreadHelper;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import rx.Subscription;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

public class SmsCodePresenter extends EventHandler implements SetViewPresenter<ISmsCodeView> {
    /**
     * Key for a persisted per-phone count of SDK-confirmed sends: this prefix followed by
     * sendPhone.
     */
    public static final String SP_KEY_SEND_SMS_CNT = "send_sms_cnt_";
    public static final String SP_KEY_SEND_SMS_TIME = "send_sms_time_";

    public static final int SEND_TYPE_PASSWORD = 0;
    public static final int SEND_TYPE_REGISTER = 1;

    /**
     * Four digits last typed into the code field; the retry path of send sets it to null before
     * calling the server.
     */
    String code;
    /**
     * Sends made since the last reset: 0 picks the first-attempt path, and 3 or more refuses to
     * send.
     */
    int tryCnt;
    SpHelper spHelper = SpHelper.getInstance();
    private ISmsCodeView smsCodeView;
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;
    SmsCodeApi smsCodeApi;
    Timer timer;
    boolean mobSuccess;
    /**
     * Phone number of the latest send or voice request; while null, afterEvent ignores every SDK
     * callback.
     */
    String sendPhone;
    /**
     * When set, four typed digits go to the SDK; otherwise they are compared with code locally.
     */
    boolean useMobSMS;

    Subscription subscription;

    /**
     * True once the SDK or the local comparison accepted the code, until the next send or reset.
     */
    boolean checkResult;
    boolean useSpeech;

    private String locationCode = "86";

    public SmsCodePresenter() {
        smsCodeApi = new SmsCodeApi(ApiConnection.getInstance());

        threadExecutor = ThreadHelper.INSTANCE.getJobExecutor();
        postExecutionThread = ThreadHelper.INSTANCE.getUiThread();

        timer = new Timer("mob");

        SMSSDK.registerEventHandler(this);
    }

    /**
     * UI changes go through the main-thread scheduler, so this can be called from an SDK callback
     * thread; checkResult is set right away, before those changes run.
     */
    private void lockViews() {
        AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
            @Override
            public void call() {

                smsCodeView.getPhoneEditText().setEnabled(false);
                smsCodeView.getVerificationCodeEditText().setEnabled(false);
                // Stopping the countdown first keeps its final reset from replacing the success
                // label and re-enabling the button.
                smsCodeView.getCodeBtn().clear();
                smsCodeView.getCodeBtn().setText("验证成功");
                smsCodeView.getCodeBtn().setEnabled(false);
                if (smsCodeView.getVerificationCodeStatusIv() != null) {
                    smsCodeView.getVerificationCodeStatusIv().setImageResource(R.drawable.verification_code_right);
                    smsCodeView.getVerificationCodeStatusIv().setVisibility(View.VISIBLE);
                }
            }
        });
        checkResult = true;
    }

    /**
     * SDK callback for every registered event; result selects success or error, and event says
     * which request it answers.
     */
    @Override
    public void afterEvent(int event, int result, Object data) {
        if (sendPhone == null || smsCodeView.getPhoneEditText() == null) {
            return;
        }
        // -1: 成功, 0: 失败
        if (result == SMSSDK.RESULT_COMPLETE) {
            // 3: 提交验证码
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                // For a submitted code, data is a map holding the phone; success counts only if it
                // matches the digits now in the field.
                String phone = (String) ((Map) data).get("phone");
                if (phone != null && phone.equals(getPhone())) {
                    //验证成功后传给服务器，修改状态
                    smsCodeApi.pushMobSms(smsCodeView.getSendType(),code, phone);
                    lockViews();
                }
            // 2: 获取验证码
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                LogUtils.log("he", "//获取验证码成功");
                SharedPreferences.Editor editor = spHelper.getPersistentEditor();
                String key = SP_KEY_SEND_SMS_CNT + sendPhone;
                // Persisted count for this phone, e.g. a stored 2 becomes 3; apply writes it in
                // the background.
                int smsCnt = spHelper.getInt(key, 0);
                editor.putInt(key, smsCnt + 1);

                editor.apply();
                mobSuccess = true;
                // Drops the first attempt's request so its timeout or empty completion cannot turn
                // the button into a failure after delivery.
                subscription.unsubscribe();
                // A cancelled java.util.Timer cannot schedule again, so a new one replaces it.
                timer.cancel();
                timer = new Timer();
                if (smsCodeView.getCodeBtn() != null) {
                    // The countdown starts only after the SDK confirms the message was sent.
                    smsCodeView.getCodeBtn().beginTimer();
                }
            // 8: 获取语音验证码
            } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                LogUtils.log("he", "//获取语音验证码成功");
            }
        } else if (result == SMSSDK.RESULT_ERROR) {
            // useSpeech stays true once sendSpeech has run, since reset does not clear it, so from
            // then on every SDK error is only logged.
            if (useSpeech) {
                LogUtils.error("he", "免费语音失败",data);
                return;
            }
            LogUtils.error("he", "免费短信失败：",data);
            AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                @Override
                public void call() {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        smsCodeView.getCodeBtn().setEnabled(true);
                        smsCodeView.getCodeBtn().setText("发送失败");

                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // The error icon appears only when the rejected submission belongs to the
                        // number still in the field.
                        if (sendPhone.equals(getPhone())) {
                            checkResult = false;
                            if (smsCodeView.getVerificationCodeStatusIv() != null) {
                                smsCodeView.getVerificationCodeStatusIv().setImageResource(R.drawable.verification_code_error);
                                smsCodeView.getVerificationCodeStatusIv().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
    }

    public boolean checkResult() {
        return checkResult;
    }

    public String getCode() {
        return code;
    }

    /**
     * Spaces are stripped, so "138 0000 0000" becomes "13800000000".
     */
    String getPhone() {
        return smsCodeView.getPhoneEditText().getText().toString().replace(" ", "");
    }

    public void onDestroy() {
        timer.cancel();
        SMSSDK.unregisterEventHandler(this);
    }

    /**
     * Returns the form to its first-send state; with tryCnt 0 the next send takes the
     * first-attempt path.
     */
    public void reset() {
        tryCnt = 0;
        code = null;
        sendPhone = null;
        checkResult = false;
        // clear makes the running countdown stop and drop its pending updates before the label is
        // set.
        smsCodeView.getCodeBtn().clear();
        smsCodeView.getCodeBtn().setText("获取验证码");
        smsCodeView.getCodeBtn().setEnabled(true);
        smsCodeView.getVerificationCodeEditText().setText("");
        smsCodeView.getVerificationCodeEditText().setEnabled(true);
        if (smsCodeView.getVerificationCodeStatusIv() != null) {
            smsCodeView.getVerificationCodeStatusIv().setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns false only when the retry limit is reached. Counting from reset, the first call uses
     * server type 0 with a 15-second timeout, the second uses type 1, the third type 0 again, and
     * a fourth is refused.
     */
    public boolean send() {
        final String phone = getPhone();

        smsCodeView.getVerificationCodeEditText().setEnabled(true);
        checkResult = false;

        mobSuccess = false;

        if (tryCnt == 0) {
            sendPhone = phone;
            useMobSMS = true;
            //第一次用MOB方式发送
            smsCodeView.getCodeBtn().setText("正在发送");
            smsCodeView.getCodeBtn().setEnabled(false);
            // An array lets the callback record that the server answered; if the stream completes
            // without a response, the button shows failure.
            final boolean[] sent = {false};
            // The SDK is asked for a code only after the server has answered.
            subscription = smsCodeApi.sendCode(0, smsCodeView.getSendType(), 1, phone, code).doOnNext(new Action1<JsonObject>() {
                @Override
                public void call(JsonObject node) {
                    sent[0] = true;
                    SMSSDK.getVerificationCode(locationCode, phone);
                }
            }).timeout(15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<JsonObject>() {
                @Override
                public void onCompleted() {
                    if (!sent[0] && smsCodeView.getCodeBtn() != null) {
                        smsCodeView.getCodeBtn().setEnabled(true);
                        smsCodeView.getCodeBtn().setText("发送失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (smsCodeView.getContext() == null) {
                        return;
                    }

                    if (e instanceof BizErrorException) {
                        BizErrorException me = (BizErrorException) e;
                        if (StringUtils.isNotEmpty(me.getMessage())) {
                            ToastMaker.show(smsCodeView.getContext(), me.getMessage());
                        }
                    } else if (e instanceof MyNetworkException) {
                        ToastMaker.show(smsCodeView.getContext(), e.getMessage());
                    }

                    if (smsCodeView.getCodeBtn() != null) {
                        smsCodeView.getCodeBtn().setEnabled(true);
                        smsCodeView.getCodeBtn().setText("发送失败");
                    }
                }
            });

            tryCnt++;
        } else {
            if (tryCnt >= 3) {
                ToastMaker.show(smsCodeView.getContext(), "发送太频繁，请联系客服");
                smsCodeView.getCodeBtn().setEnabled(true);
                smsCodeView.getCodeBtn().setText("发送失败");
                return false;
            }
            smsCodeView.getCodeBtn().setText("正在发送");
            smsCodeView.getCodeBtn().setEnabled(false);

            useMobSMS = true;
            // Cleared before the request, so the server receives a null code on retries.
            code = null;

            int serverType;
            // The second send (tryCnt 1) uses server type 1, the third (tryCnt 2) type 0.
            if (tryCnt == 2) {
                serverType = 0;
            } else {
                serverType = 1;
            }

            // Unlike the first attempt, this request has no timeout and is not kept in
            // subscription, and the SDK call waits for onCompleted.
            smsCodeApi.sendCode(serverType, smsCodeView.getSendType(), 1, phone, code).subscribe(new DefaultSubscriber<JsonObject>() {
                @Override
                public void onCompleted() {
                    SMSSDK.getVerificationCode(locationCode, phone);
                }

                @Override
                public void onError(Throwable e) {
                    smsCodeView.getCodeBtn().setEnabled(true);
                    smsCodeView.getCodeBtn().setText("发送失败");
                }
            });

            tryCnt++;

        }

        smsCodeView.getVerificationCodeEditText().requestFocus();
        return true;
    }

    /**
     * Voice path: skipped once the code is accepted; otherwise it asks the server and then the SDK
     * for a voice call without touching tryCnt or the button.
     */
    public void sendSpeech() {
        if (checkResult) {
            ToastMaker.show(smsCodeView.getContext(), "验证码验证成功,无需再进行语音验证");
        } else {
            useSpeech = true;
            final String phone = getPhone();
            // Setting sendPhone here lets afterEvent handle callbacks even if send was never
            // called.
            sendPhone = phone;
            smsCodeApi.sendCode(0, smsCodeView.getSendType(), 1, phone, code).subscribe(new DefaultSubscriber<JsonObject>() {
                @Override
                public void onCompleted() {
                    SMSSDK.getVoiceVerifyCode(locationCode, phone);
                    ToastMaker.show(smsCodeView.getContext(), "稍后请留意接听电话");

                    if (smsCodeView != null && smsCodeView.getVerificationCodeEditText() != null) {
                        smsCodeView.getVerificationCodeEditText().setEnabled(true);
                        smsCodeView.getVerificationCodeEditText().requestFocus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (smsCodeView.getContext() == null) {
                        return;
                    }

                    if (e instanceof BizErrorException) {
                        BizErrorException me = (BizErrorException) e;
                        if (StringUtils.isNotEmpty(me.getMessage())) {
                            ToastMaker.show(smsCodeView.getContext(), me.getMessage());
                        }
                    } else if (e instanceof MyNetworkException) {
                        ToastMaker.show(smsCodeView.getContext(), e.getMessage());
                    }

                }
            });

        }
    }

    /**
     * Maps location index 0 to 3 to a prefix; any other value keeps the current one.
     */
    public void setCurLocation(int location) {
        switch (location) {
            case 0:
                locationCode = "86";
                break;
            case 1:
                locationCode = "852";
                break;
            case 2:
                locationCode = "853";
                break;
            case 3:
                locationCode = "886";
                break;
        }
    }

    /**
     * The code field stays disabled until send or sendSpeech enables it.
     */
    @Override
    public void setView(ISmsCodeView view) {
        smsCodeView = view;

        smsCodeView.getVerificationCodeEditText().setEnabled(false);

        smsCodeView.getVerificationCodeEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Only a length of exactly four triggers a check, so a fifth digit does not
                // resubmit.
                if (str.length() == 4) {
                    // Both send paths and sendSpeech set a flag, so after any request the SDK
                    // checks the code; before one, code is null and the local comparison fails.
                    if (useMobSMS || useSpeech) {
                        code = str;
                        SMSSDK.submitVerificationCode(locationCode, smsCodeView.getPhoneEditText().getText().toString().replace(" ", ""), code);
                    } else {
                        if(str.equals(code)){
                            lockViews();
                        }else{
                            if (smsCodeView.getVerificationCodeStatusIv() != null) {
                                smsCodeView.getVerificationCodeStatusIv().setImageResource(R.drawable.verification_code_error);
                                smsCodeView.getVerificationCodeStatusIv().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        smsCodeView.getPhoneEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit after a send starts over, including the countdown and the attempt
                // count.
                if (sendPhone != null) {
                    reset();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
