package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.view.behavior.SelfCircleView;
import com.torravel.health.base.view.activity.BaseActivity;

/** A circle's member list: its members, removing one, inviting friends into the circle. */
public interface SelfCirclePresenter {

    void attachView(SelfCircleView view);

    void loadMembers(long circleId);

    void removeMember(long circleId, long memberId, int position);

    /** Loads the friends I can invite and opens the invitation screen with them. */
    void inviteFriends(CircleModel circle, BaseActivity activity);
}
