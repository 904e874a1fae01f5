package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.view.behavior.FriendAttentionCircleView;

/**
 * Loads the circles a user belongs to.
 */
public interface FriendAttentionCirclePresenter {

    void setView(FriendAttentionCircleView view);

    void loadAttentionCircles(long userId);
}
