/*
 * Contract for the invite screen: the view is set first, then inviteFriends sends the picked
 * members to the given circle.
 */
package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.airhealth.view.behavior.SelfCircleInviteFriendView;

import java.util.List;

/**
 * Invites the picked friends into a circle.
 */
public interface SelfCircleInvitePresenter {

    void setView(SelfCircleInviteFriendView view);

    void inviteFriends(List<RemindMember> members, CircleModel circle);
}
