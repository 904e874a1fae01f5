package com.torravel.health.airhealth.presentation;

import com.torravel.health.airhealth.view.behavior.ApplyView;

/**
 * Loads my application of one kind: "1" institution, "0" health expert.
 */
public interface ApplyPresenter {

    void attachView(ApplyView view);

    void loadApplyInfo(String stateCode);
}
