/*
 * Contract for the launch screen presenter: it binds an ILauncherView and initialises data, and it
 * defines the three destination codes its implementation emits to pick the next screen.
 */
package com.torravel.health.main.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.main.view.behavior.ILauncherView;

public interface LauncherPresenter extends InitDataPresenter, SetViewPresenter<ILauncherView> {
    //页面指示
    int PAGE_VIEW_ACTIVITY = 0;
    int LOGIN_ACTIVITY = 1;
    int MAIN_ACTIVITY = 2;
}
