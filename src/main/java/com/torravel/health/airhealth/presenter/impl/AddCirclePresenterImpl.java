/*
 * Drives the join-a-circle screen through three server calls on one CircleApi: the circle's
 * details, the permissions joining asks for, and the join request itself. attachView must run
 * before any load, because every response handler reports to the stored view. loadPermissions
 * turns each purview entry into a CirclePermission and marks the required ones in a parallel int
 * array. joinCircle sends each permission's flag with its current state, and on success closes the
 * screen, which treats the view as an Activity.
 */
package com.torravel.health.airhealth.presenter.impl;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CirclePermission;
import com.torravel.health.airhealth.presenter.AddCirclePresenter;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.QNApiKt;
import com.torravel.health.clubcircle.apiresult.CircleConditionResult;
import com.torravel.health.clubcircle.apiresult.PurViewModel;
import com.torravel.health.domain.airhealth.net.CircleApi;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.user.view.contract.PermissionView;

import java.util.ArrayList;
import java.util.List;

/**
 * clubs/detail for the circle, clubs/join_premise for the permissions it asks (user_purview),
 * clubs/join_exit with each permission's flag set to the state I chose; the screen closes once
 * the circle has the request.
 */
public class AddCirclePresenterImpl implements AddCirclePresenter {

    private PermissionView view;
    private final CircleApi circleApi = new CircleApiImpl(ApiConnection.getInstance());

    @Override
    public void attachView(PermissionView view) {
        this.view = view;
    }

    @Override
    public void loadCircleInfo(long circleId) {
        QNApiKt.prepareThread(circleApi.getCircleDetail(circleId)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                view.showPermissions(new Gson().fromJson(json, CircleModel.class));
            }
        });
    }

    @Override
    public void loadPermissions(long circleId) {
        QNApiKt.prepareThread(circleApi.getAddCircleCondition(circleId)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                List<PurViewModel> purviews = new Gson().fromJson(json, CircleConditionResult.class).getPurviewList();
                // One slot per purview, in the server's order. A slot is 1 only where
                // getRequired() is exactly 1, so a value of 2 counts as not required. Both view
                // calls get the same order, so index i of the array matches permissions.get(i).
                int[] required = new int[purviews.size()];
                List<CirclePermission> permissions = new ArrayList<>();
                for (int i = 0; i < required.length; i++) {
                    required[i] = purviews.get(i).getRequired() == 1 ? 1 : 0;
                    CirclePermission permission = new CirclePermission();
                    permission.flag = purviews.get(i).getNameFlag();
                    permission.permissionName = purviews.get(i).getName();
                    permission.required = required[i] == 1;
                    // The shown state and the picked state both start at the server's value.
                    // joinCircle reads state, not selectState.
                    permission.selectState = permission.state = purviews.get(i).getValue();
                    permissions.add(permission);
                }
                view.setPermissions(permissions);
                view.setCheckedPermissions(required);
            }
        });
    }

    @Override
    public void joinCircle(int requestFlag, CircleModel circle, List<CirclePermission> permissions) {
        AjaxParams params = new AjaxParams();
        params.put("request_flag", requestFlag);
        params.put("club_id", circle.getCircleId());
        // role_type is always sent as 0. Then each permission adds a key named by its own flag,
        // carrying its state.
        params.put("role_type", 0);
        for (CirclePermission permission : permissions) {
            params.put(permission.flag, permission.state);
        }
        QNApiKt.prepareThread(circleApi.getCircleJoin(params)).subscribe(new DefaultSubscriber<JsonObject>(BaseApplication.getAppContext()) {
            @Override
            public void onNext(JsonObject json) {
                ((Activity) view).finish();
            }
        });
    }
}
