/*
 * Declares the user guide screen's presenter, which needs only view attachment and initial data
 * loading.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IUserGuideView;

public interface UserGuidePresenter extends InitDataPresenter ,SetViewPresenter<IUserGuideView>{
}
