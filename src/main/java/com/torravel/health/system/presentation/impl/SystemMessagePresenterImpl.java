/*
 * Presenter for the system message screen. It loads local notices from NoticeCase, splits them
 * into notices that need user action and plain notices, and passes both lists to the view.
 * initData registers it for the local "notice_update" broadcast and destroy unregisters it. Each
 * such broadcast re-runs the split. setView must come first, because both methods take the view's
 * context.
 */
package com.torravel.health.system.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.system.NoticeModel;
import com.torravel.health.system.bizcase.NoticeCase;
import com.torravel.health.system.presentation.SystemMessagePresenter;
import com.torravel.health.system.view.behavior.ISystemMessageView;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Extends BroadcastReceiver so that the presenter itself can be registered with
 * LocalBroadcastManager.
 */
public class SystemMessagePresenterImpl extends BroadcastReceiver implements SystemMessagePresenter {

    NoticeCase noticeCase = new NoticeCase();
    ISystemMessageView systemMessageView;

    private List<NoticeModel> notices;
    private List<NoticeModel> operates;

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("notice_update");
        LocalBroadcastManager.getInstance(systemMessageView.getContext()).registerReceiver(this, filter);

        refreshData();
    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(systemMessageView.getContext()).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshData();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public void refreshData() {
        List<NoticeModel> localNotice = noticeCase.getLocalNotice();

        // New lists are made on each refresh, so lists already given to the view are never changed
        // afterwards by this class.
        operates = new ArrayList<>();
        notices = new ArrayList<>();

        for (NoticeModel notice : localNotice) {
            // The two checks are independent. A notice that matches both goes into both lists, and
            // one that matches neither is left out.
            if (notice.needOperate()) {
                operates.add(notice);
            }

            if (notice.noticeMessage()) {
                notices.add(notice);
            }
        }

        systemMessageView.showOperateMessage(operates);
        systemMessageView.showNoticeMessage(notices);

    }

    @Override
    public void setView(ISystemMessageView iView) {
        this.systemMessageView = iView;
    }
}
