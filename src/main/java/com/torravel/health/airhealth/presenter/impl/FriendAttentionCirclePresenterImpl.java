/*
 * Fetches the circles of a given user and hands them to the view. loadAttentionCircles calls the
 * circle API, reads the club_list array out of the reply and parses it with Gson into CircleModel
 * objects. setView must come first, since the reply goes to the stored view.
 */
package com.torravel.health.airhealth.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.presenter.FriendAttentionCirclePresenter;
import com.torravel.health.airhealth.view.behavior.FriendAttentionCircleView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.QNApiKt;
import com.torravel.health.domain.airhealth.net.CircleApi;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;

import java.util.List;

/**
 * clubs/attention_list: the circles of one user (club_list).
 */
public class FriendAttentionCirclePresenterImpl implements FriendAttentionCirclePresenter {

    private FriendAttentionCircleView view;
    private final CircleApi circleApi = new CircleApiImpl(ApiConnection.getInstance());

    @Override
    public void setView(FriendAttentionCircleView view) {
        this.view = view;
    }

    @Override
    public void loadAttentionCircles(long userId) {
        QNApiKt.prepareThread(circleApi.getAttentionList(userId)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                // The anonymous TypeToken subclass keeps the generic List<CircleModel> type; a
                // plain List.class would give Gson maps instead of models. If club_list is absent,
                // Gson returns null.
                List<CircleModel> circles = new Gson().fromJson(json.get("club_list"), new TypeToken<List<CircleModel>>() {
                }.getType());
                view.onAttentionCirclesLoaded(circles);
            }
        });
    }
}
