package com.torravel.health.airhealth.view.behavior;

import com.torravel.health.airhealth.model.ApplyInfo;

/**
 * The institution application form: shown as progress once the application is sent.
 */
public interface CircleJoinView {

    void showApplyInfo(ApplyInfo applyInfo);
}
