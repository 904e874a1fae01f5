/*
 * Presenter for the main screen that is also its own local broadcast receiver. initData registers
 * it for notice, message, version, theme and user-list actions. On first creation it also starts
 * the user list download, and when a remote-notice flag is stored it fetches the notice on a
 * worker thread and shows it through mHandler. onReceive turns each action into a view update or a
 * chart data update, and destroy unregisters. setView must come before initData, since
 * registration uses mainView's context.
 */
package com.torravel.health.main.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.torravel.health.chart.bizcase.GetChartDataCase;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.main.presentation.MainPresenter;
import com.torravel.health.main.view.behavior.IMainView;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.user.bizcase.GetUserListCase;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

public class MainPresenterImpl extends BroadcastReceiver implements MainPresenter {

    //迁移对话框显示
    public static final String MIGRATION_DIALOG_SHOW_LAST_TIME = "migration_dialog_show_last_time";

    public static final int MIGRATION_DIALOG_TYPE_BIND_PHONE = 4;
    public static final int MIGRATION_DIALOG_TYPE_5 = 5;
    public static final int MIGRATION_DIALOG_TYPE_6 = 6;
    public static final int MIGRATION_DIALOG_TYPE_7 = 7;
    public static final int MIGRATION_DIALOG_NONE = -1;

    GetUserListCase getUserListCase = new GetUserListCase();
    GetChartDataCase getChartDataCase = GetChartDataCase.INSTANCE;
    ApiConnection mApiConnection = ApiConnection.getInstance();
    IMainView mainView;

    SpHelper spHelper = SpHelper.getInstance();
    /**
     * Last notice flag received; -2 is both the start value and the fallback when the extra is
     * missing, and only values of 0 or more turn on the circle red dot.
     */
    int noticeFlag = -2;

    @Override
    public void setView(IMainView mainView) {
        this.mainView = mainView;
    }


    @Override
    public void synNotice() {
    }


    @Override
    public int getAppHomePage() {
        return spHelper.getInt("app_home_page", 0, true);
    }
    private String mNotice;
    /**
     * Bound to the thread that constructs the presenter, so saveNoticeRunnable runs there, while
     * noticeRunnable runs on a plain thread and hands off through this handler before touching the
     * view.
     */
    private Handler mHandler = new Handler();
    //远程获取的消息通知Runnable
    private Runnable noticeRunnable =new Runnable() {
        @Override
        public void run() {
            // Network call on the worker thread; a null result ends quietly. Only status -1
            // carries a notice, which is stored in mNotice before posting so the posted runnable
            // can read it.
            JsonObject obj = mApiConnection.getServiceNoticeInfo();
            if (obj == null) {
                return;
            }

            if (obj.get("status").getAsInt() == -1) {
                mNotice = obj.get("notice").getAsString();
                mHandler.post(saveNoticeRunnable);
            }
        }
    };
    private Runnable saveNoticeRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty notice text shows no dialog.
            if (!mNotice.isEmpty()) {
                mainView.showNoticeDialog(mNotice);
            }

        }
    };
    @Override
    public void initData(boolean isCreate) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice_update");
        intentFilter.addAction("action_admin_message_update");
        intentFilter.addAction("action_user_message_update");
        intentFilter.addAction(VersionData.ACTION_NEW_VERSION);
        intentFilter.addAction("action_new_message_broadcast");
        intentFilter.addAction("theme_color_change");
        intentFilter.addAction("action_user_list_update");
        intentFilter.setPriority(10);
        LocalBroadcastManager.getInstance(mainView.getContext()).registerReceiver(this, intentFilter);

        // The receiver is registered on every call, but notice sync and the user list download run
        // only when isCreate is true.
        if (isCreate) {
            synNotice();
            getUserListCase.downloadUserListAndSendBroadcast();
        }

        // The flag is cleared before the fetch starts, so one stored flag triggers one fetch even
        // if initData runs again.
        boolean app_notice = spHelper.getBoolean("key_sp_app_notice",false);
        if (app_notice){
            // 如果有远程发布消息
            spHelper.getConfigEditor().putBoolean("key_sp_app_notice",false).apply();
            new Thread(noticeRunnable).start();

        }
    }



    /**
     * Only turns the dot on; a false value leaves the current state as it is.
     */
    void initSystemTabReddot() {
        boolean newVersion = spHelper.getBoolean(VersionData.ACTION_NEW_VERSION, false);
        if (newVersion) {
            mainView.showSystemRedDot(true);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction().equals("notice_update")) {
            noticeFlag = intent.getIntExtra("notice_flag", -2);
            mainView.showCircleRedDot(noticeFlag >= 0);
        } else if (intent.getAction().equals("action_admin_message_update")) {
            initSystemTabReddot();
        } else if (intent.getAction().equals(VersionData.ACTION_NEW_VERSION)) {
            initSystemTabReddot();
        } else if (intent.getAction().equals("action_new_message_broadcast")) {
            // Re-broadcasts as the admin or user message action, depending on the from extra
            // compared ignoring case. The admin action comes back to this receiver and refreshes
            // the system tab dot.
            String from = intent.getStringExtra("from");
            if(from.equalsIgnoreCase("admin")){
                LocalBroadcastManager.getInstance(mainView.getContext()).sendBroadcast(new Intent("action_admin_message_update"));
            }else{
                LocalBroadcastManager.getInstance(mainView.getContext()).sendBroadcast(new Intent("action_user_message_update"));
            }
        } else if (intent.getAction().equals("action_measured_data_update")) {
            // A single record is preferred; without one, the list extra is passed on instead.
            MeasuredDataModel measuredData = intent.getParcelableExtra("key_measured_data");
            if (measuredData != null) {
                getChartDataCase.updateChartData(measuredData);
            } else {
                ArrayList<MeasuredDataModel> dataModelList = intent.getParcelableArrayListExtra("key_measured_data_list");
                getChartDataCase.updateChartData(dataModelList);
            }
        } else if (intent.getAction().equals("theme_color_change")) {
            mainView.changTabHostColor();
        } else if (intent.getAction().equals("action_user_list_update")) {
            mainView.userDataChange();
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Skips unregistering when setView was never called, so a null view is not dereferenced.
        if (mainView != null) {
            LocalBroadcastManager.getInstance(mainView.getContext()).unregisterReceiver(this);
        }
    }
}
