/*
 * Submits an institution application and shows the server's reply. submitApply passes five
 * ApplyInfo fields to ApplyJoinApi.createJoin on threads set by QNApiKt.prepareThread. On success
 * it records the submission through SpHelper, then maps the reply into an ApplyInfo for the
 * attached view. attachView must be called before any reply arrives.
 */
package com.torravel.health.airhealth.presentation.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.presentation.CircleJoinPresenter;
import com.torravel.health.airhealth.presenter.ApplyJoinPresenter;
import com.torravel.health.airhealth.view.behavior.CircleJoinView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.QNApiKt;
import com.torravel.health.domain.airhealth.net.ApplyJoinApi;
import com.torravel.health.domain.airhealth.net.impl.ApplyJoinApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;

/**
 * applies/save with the institution's name, contact, phone and description (request_type = the
 * form's state). Once sent, the institution tab shows the application's progress from then on.
 */
public class CircleJoinPresenterImpl implements CircleJoinPresenter {

    private CircleJoinView view;
    private final ApplyJoinApi applyJoinApi = new ApplyJoinApiImpl(ApiConnection.getInstance());

    @Override
    public void attachView(CircleJoinView view) {
        this.view = view;
    }

    @Override
    public void submitApply(ApplyInfo applyInfo) {
        // Only joinName, contactName, phone, describe and state are sent. ApplyInfo's type, status
        // and progress are not part of this request.
        QNApiKt.prepareThread(applyJoinApi.createJoin(applyInfo.joinName, applyInfo.contactName, applyInfo.phone,
                applyInfo.describe, applyInfo.state)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                // Stores 1 under CIRCLE_APPLY_CODE before the view updates, so the key holds a
                // non-zero code once any submission has succeeded.
                SpHelper.getInstance().getConfigEditor().putInt(ApplyJoinPresenter.CIRCLE_APPLY_CODE, 1).apply();
                view.showApplyInfo(new Gson().fromJson(json, ApplyInfo.class));
            }
        });
    }
}
