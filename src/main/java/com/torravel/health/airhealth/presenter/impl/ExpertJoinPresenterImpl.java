/*
 * Sends an expert application and records that it was sent. submit passes the info's type, contact
 * name and phone with a fixed request type of "0". On success the reply is parsed as an ApplyInfo
 * and handed to the view. Before that, the EXPERT_APPLY_CODE setting is written as 1, which is the
 * key ApplyJoinPresenterImpl.getIntValue can read back.
 */
package com.torravel.health.airhealth.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.presenter.ApplyJoinPresenter;
import com.torravel.health.airhealth.presenter.ExpertJoinPresenter;
import com.torravel.health.airhealth.view.behavior.ExpertJoinView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.QNApiKt;
import com.torravel.health.domain.airhealth.net.ApplyJoinApi;
import com.torravel.health.domain.airhealth.net.impl.ApplyJoinApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;

/**
 * applies/save with request_type "0" (expert): the qualification goes as the content. Once sent,
 * the expert tab shows the application's progress from then on.
 */
public class ExpertJoinPresenterImpl implements ExpertJoinPresenter {

    private ExpertJoinView view;
    private final ApplyJoinApi applyJoinApi = new ApplyJoinApiImpl(ApiConnection.getInstance());

    @Override
    public void attachView(ExpertJoinView view) {
        this.view = view;
    }

    @Override
    public void submit(ApplyInfo info) {
        QNApiKt.prepareThread(applyJoinApi.expertsJoin(info.type, info.contactName, info.phone, "0"))
                .subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
                    @Override
                    public void onNext(JsonObject json) {
                        ApplyInfo sent = new Gson().fromJson(json, ApplyInfo.class);
                        // The reply's describe is copied into type, the same field that submit
                        // sent the qualification from.
                        sent.type = sent.describe;
                        // apply() stores the flag without waiting for the write. The flag is set
                        // before the view is updated.
                        SpHelper.getInstance().getConfigEditor().putInt(ApplyJoinPresenter.EXPERT_APPLY_CODE, 1).apply();
                        view.showJoinInfo(sent);
                    }
                });
    }
}
