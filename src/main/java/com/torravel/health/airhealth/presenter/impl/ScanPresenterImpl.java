/*
 * Checks a scanned text against the server as a circle code. parseResult trims the text, asks for
 * the circle on an IO thread and handles the reply on the main thread. A reply with club_id opens
 * the club detail link for that code. A null reply, a reply without club_id, or an error shows a
 * toast and restarts scanning, with the view cast to Activity in every case.
 */
package com.torravel.health.airhealth.presenter.impl;

import android.app.Activity;

import com.torravel.health.airhealth.presenter.ScanPresenter;
import com.torravel.health.airhealth.view.contract.ScanView;
import com.torravel.health.airhealth.model.UriModel;
import com.torravel.health.domain.airhealth.net.CircleApi;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.other.toast.ToastMaker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A plain scanned text is taken as a circle code: when the server knows the circle, its
 * dravanex://club/detail link opens; otherwise the user is told and scanning starts again.
 */
public class ScanPresenterImpl implements ScanPresenter {

    private ScanView view;
    CircleApi circleApi;

    @Override
    public void attachView(ScanView view) {
        this.view = view;
    }

    @Override
    public void parseResult(final String text, String rawText) {
        // The API is created on first use and reused afterwards.
        if (circleApi == null) {
            circleApi = new CircleApiImpl(ApiConnection.getInstance());
        }
        circleApi.getScanCircleDetail(text.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(circle -> {
                    if (circle == null || !circle.has("club_id")) {
                        refuse();
                        return;
                    }
                    new UriModel().turnTo("dravanex://club/detail?code=" + text.trim(), (Activity) view);
                }, error -> refuse());
    }

    private void refuse() {
        ToastMaker.show((Activity) view, "未识别二维码");
        view.restartScan();
    }
}
