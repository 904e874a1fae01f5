package com.torravel.health.airhealth.view.behavior;

import com.torravel.health.airhealth.model.CircleModel;

import java.util.List;

/**
 * Shows the circles a friend belongs to.
 */
public interface FriendAttentionCircleView {

    void onAttentionCirclesLoaded(List<CircleModel> circles);
}
