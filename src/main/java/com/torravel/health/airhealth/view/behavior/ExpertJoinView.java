package com.torravel.health.airhealth.view.behavior;

import com.torravel.health.airhealth.model.ApplyInfo;

/**
 * The health-expert application form: shown as progress once the application is sent.
 */
public interface ExpertJoinView {

    void showJoinInfo(ApplyInfo info);
}
