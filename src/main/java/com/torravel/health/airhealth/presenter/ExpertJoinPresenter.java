package com.torravel.health.airhealth.presenter;

import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.airhealth.view.behavior.ExpertJoinView;

/**
 * Sends an application to join as a health expert.
 */
public interface ExpertJoinPresenter {

    void attachView(ExpertJoinView view);

    void submit(ApplyInfo info);
}
