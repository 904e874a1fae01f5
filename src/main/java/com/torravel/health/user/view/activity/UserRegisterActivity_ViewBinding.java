/*
 * Connects ten clickable views in a UserRegisterActivity layout to the activity's matching handler
 * methods. The constructor looks up each id, wraps the handler call in a debouncing listener and
 * keeps the view. unbind later removes every listener and drops the references to the activity and
 * the views. The activity's own view fields are not touched here; only click handling is wired.
 */
package com.torravel.health.user.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private UserRegisterActivity target;

    /**
     * Each bound view is kept so unbind can remove its listener.
     */
    private View codeBtnView;
    private View qqRegisterBtnView;
    private View weixinRegisterBtnView;
    private View weiboRegisterBtnView;
    private View countryNumberView;
    private View speechVerificationTvView;
    private View userProtocolView;
    private View privacyPolicyView;
    private View nextBtnView;
    private View agreeView;

    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        // Uses the window's decor view as the root, so every id below is searched for in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the quoted text names the
        // handler in that error message.
        view = Utils.findRequiredView(source, R.id.codeBtn, "method 'onClickCodeButton'");
        codeBtnView = view;
        // The debouncing listener drops rapid repeated clicks and forwards the accepted ones to
        // doClick, so a fast double tap on codeBtn does not start two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCodeButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.qqRegisterBtn, "method 'onClickQQqRegisterBtn'");
        qqRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQQqRegisterBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.weixinRegisterBtn, "method 'onClickWeixinRegisterBtn'");
        weixinRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeixinRegisterBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.weiboRegisterBtn, "method 'onClickWeiboRegisterBtn'");
        weiboRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeiboRegisterBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.countryNumber, "method 'onClickLocationRly'");
        countryNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocationRly();
            }
        });
        view = Utils.findRequiredView(source, R.id.speechVerificationTv, "method 'onClickSpeech'");
        speechVerificationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSpeech();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClickProtocol'");
        userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClickPrivicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onClickNextBtn'");
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNextBtn();
            }
        });
        // The agree view toggles isChecked on every accepted click, so each tap that gets through
        // flips the agreement state once.
        view = Utils.findRequiredView(source, R.id.agree, "method 'onClickAgree'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgree();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call fails here with IllegalStateException instead of hitting the already
        // nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call stops at the check above.
        target = null;

        // Removing the listeners stops later clicks from reaching the activity, and nulling the
        // fields drops this binder's references to the views.
        codeBtnView.setOnClickListener(null);
        codeBtnView = null;
        qqRegisterBtnView.setOnClickListener(null);
        qqRegisterBtnView = null;
        weixinRegisterBtnView.setOnClickListener(null);
        weixinRegisterBtnView = null;
        weiboRegisterBtnView.setOnClickListener(null);
        weiboRegisterBtnView = null;
        countryNumberView.setOnClickListener(null);
        countryNumberView = null;
        speechVerificationTvView.setOnClickListener(null);
        speechVerificationTvView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
