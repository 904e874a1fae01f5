package com.torravel.health.airhealth.view.behavior;

/**
 * The invite-friends screen as its presenter drives it: busy while the invitations go out, then
 * sent or failed.
 */
public interface SelfCircleInviteFriendView {
    void showLoading();

    void hideLoading();

    void onInviteSuccess();

    void onInviteFailed();
}
