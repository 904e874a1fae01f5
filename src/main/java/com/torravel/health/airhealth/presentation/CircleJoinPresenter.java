package com.torravel.health.airhealth.presentation;

import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.view.behavior.CircleJoinView;

/**
 * Sends an application to join as an institution.
 */
public interface CircleJoinPresenter {

    void attachView(CircleJoinView view);

    void submitApply(ApplyInfo applyInfo);
}
