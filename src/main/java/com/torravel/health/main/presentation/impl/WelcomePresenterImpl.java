/*
 * Shows a service notice on the welcome screen when a stored flag asks for it. initData clears the
 * flag and fetches the notice on a new thread. When the response status is -1, the notice text is
 * posted back through the Handler to the view. setView must happen before that post runs.
 */
package com.torravel.health.main.presentation.impl;

import android.os.Handler;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.behavior.IWelcomeView;

import com.google.gson.JsonObject;

public class WelcomePresenterImpl implements WelcomePresenter {

    private IWelcomeView mIWelcomeView;
    private ApiConnection mApiConnection = ApiConnection.getInstance();
    private String mNotice;
    SpHelper spHelper = SpHelper.getInstance();


    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this presenter must be
     * created on a thread that has one, such as the main thread.
     */
    private Handler mHandler = new Handler();

    public void initData() {

        if (spHelper.getBoolean("key_sp_app_notice", false)) {
            // The flag is cleared before fetching, so a failed or empty fetch is not retried until
            // the flag is set again.
            spHelper.getConfigEditor().putBoolean("key_sp_app_notice", false).apply();
            new Thread(noticeRunnable).start();
        }
    }


    private Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            JsonObject node = mApiConnection.getServiceNoticeInfo();
            if (node == null) {
                return;
            }
            int status = node.get("status").getAsInt();

            if (status == -1) {
                mNotice = node.get("notice").getAsString();
                mHandler.post(saveNoticeRunnable);
            }

        }
    };


    //显示公告
    private Runnable saveNoticeRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty notice string shows no dialog.
            if (!mNotice.isEmpty()) {
                mIWelcomeView.showNoticeDialog(mNotice);
            }
        }
    };


    @Override
    public void setView(IWelcomeView view) {
        mIWelcomeView = view;
    }

}
