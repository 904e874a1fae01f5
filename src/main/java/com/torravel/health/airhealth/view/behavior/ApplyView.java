package com.torravel.health.airhealth.view.behavior;

import com.torravel.health.airhealth.model.ApplyInfo;
import com.torravel.health.other.widget.titlebar.TitleBar;

/**
 * Shows the progress of an application already sent.
 */
public interface ApplyView {

    void showApplyInfo(ApplyInfo applyInfo);

    TitleBar getTitleBar();
}
