/*
 * Loads the user's application of one kind and hands it to the attached ApplyView. loadApplyInfo
 * requests it through ApplyJoinApi on threads set by QNApiKt.prepareThread, and Gson turns each
 * JSON reply into an ApplyInfo. attachView must be called first, since onNext uses the view field.
 */
package com.torravel.health.airhealth.presentation.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.presentation.ApplyPresenter;
import com.torravel.health.airhealth.view.behavior.ApplyView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.QNApiKt;
import com.torravel.health.domain.airhealth.net.ApplyJoinApi;
import com.torravel.health.domain.airhealth.net.impl.ApplyJoinApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;

/**
 * applies/status: the application I sent of the kind asked for, with its progress.
 */
public class ApplyPresenterImpl implements ApplyPresenter {

    private ApplyView view;
    private final ApplyJoinApi applyJoinApi = new ApplyJoinApiImpl(ApiConnection.getInstance());

    @Override
    public void attachView(ApplyView view) {
        this.view = view;
    }

    @Override
    public void loadApplyInfo(String stateCode) {
        QNApiKt.prepareThread(applyJoinApi.applyProgress(stateCode)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                // Gson maps the reply's keys onto ApplyInfo's SerializedName fields, so
                // request_type fills state. type has no annotation and is read from a key named
                // type.
                view.showApplyInfo(new Gson().fromJson(json, ApplyInfo.class));
            }
        });
    }
}
