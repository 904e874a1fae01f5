/*
 * Sends invitations to a circle for the picked friends. inviteFriends collects each member's
 * userId into a JSON array and sends it as a string in user_list along with club_id, with a
 * loading state shown around the request. Success and failure both hide the loading state first.
 * Failure also shows a toast, which casts the view to Activity, and then tells the view.
 */
package com.torravel.health.airhealth.presenter.impl;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.airhealth.presenter.SelfCircleInvitePresenter;
import com.torravel.health.airhealth.view.behavior.SelfCircleInviteFriendView;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.other.toast.ToastMaker;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the invitations (clubs/invite_friend: the circle and the ids of the picked friends, as a
 * JSON array in user_list).
 */
public class SelfCircleInvitePresenterImpl implements SelfCircleInvitePresenter {

    private SelfCircleInviteFriendView view;
    private final CircleRepositoryImpl circles = new CircleRepositoryImpl();

    @Override
    public void setView(SelfCircleInviteFriendView view) {
        this.view = view;
    }

    @Override
    public void inviteFriends(List<RemindMember> members, CircleModel circle) {
        JsonArray ids = new JsonArray();
        for (RemindMember member : members) {
            // This uses userId, not memberId. For example, ids 3 and 7 give user_list "[3,7]", and
            // an empty pick gives "[]".
            ids.add(member.userId);
        }
        AjaxParams params = new AjaxParams();
        params.put("club_id", circle.getCircleId());
        params.put("user_list", ids.toString());
        // Shown before subscribing, so each outcome must hide it.
        view.showLoading();
        circles.sendInviteFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    view.hideLoading();
                    view.onInviteSuccess();
                }, error -> {
                    view.hideLoading();
                    ToastMaker.show((Activity) view, String.valueOf(error.getMessage()));
                    view.onInviteFailed();
                });
    }
}
