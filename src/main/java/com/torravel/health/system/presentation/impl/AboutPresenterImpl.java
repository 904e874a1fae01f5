/*
 * Drives the about screen. checkVersion asks NewVersionCase for a newer release, then either opens
 * UpgradeActivity or shows a toast. initData shows a new-version mark from a stored flag, then
 * registers the presenter itself, a BroadcastReceiver, for "action_new_version" local broadcasts
 * so that later announcements also reach the view; destroy removes that registration. setView must
 * run first, because every path reads aboutView.
 */
package com.torravel.health.system.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.main.view.activity.UpgradeActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.bizcase.NewVersionCase;
import com.torravel.health.system.presentation.AboutPresenter;
import com.torravel.health.system.view.behavior.IAboutView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AboutPresenterImpl extends BroadcastReceiver implements AboutPresenter {

    IAboutView aboutView;

    SpHelper spHelper=SpHelper.getInstance();
    NewVersionCase newVersionCase=new NewVersionCase();

    @Override
    public void checkVersion() {
        newVersionCase.checkVersion().subscribe(new DefaultSubscriber<VersionData>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A BizErrorException is treated as "no newer version" and toasts the
                // already-latest text, and a MyNetworkException toasts its own message. Any other
                // error gets only the DefaultSubscriber handling.
                if(e instanceof BizErrorException){
                    ToastMaker.show(aboutView.getContext(),"当前已经是最新版本");
                }else if(e instanceof MyNetworkException){
                    ToastMaker.show(aboutView.getContext(),e.getMessage());
                }
            }

            @Override
            public void onNext(VersionData versionData) {
                // A null payload opens nothing; otherwise the version data reaches UpgradeActivity
                // through its call intent.
                if(versionData!=null) {
                    aboutView.getContext().startActivity(UpgradeActivity.getCallIntent(aboutView.getContext(), versionData));
                }
            }
        });

    }

    /**
     * Nothing to do on resume or pause; the receiver stays registered from initData until destroy.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void destroy() {
        // Unregisters from the same LocalBroadcastManager that initData registers with. aboutView must
        // already be set.
        LocalBroadcastManager.getInstance(aboutView.getContext()).unregisterReceiver(this);
    }

    @Override
    public void initData() {
        // The stored flag lets the mark show at once, since the receiver registered below only
        // sees broadcasts sent after registration.
        if(this.spHelper.getBoolean("new_version",false,true)){
            this.aboutView.showNewVersion();
        }
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("action_new_version");

        LocalBroadcastManager.getInstance(aboutView.getContext()).registerReceiver(this,intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored: any broadcast that matches the "action_new_version"
        // filter just shows the mark.
        this.aboutView.showNewVersion();
    }

    @Override
    public void setView(IAboutView iAboutView) {
        this.aboutView=iAboutView;
    }
}
