/*
 * Declares the presenter for IAppHomePageView, which reads and saves the app home page position.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IAppHomePageView;

public interface AppHomePagePresenter extends SetViewPresenter<IAppHomePageView> {
    int getAppHomePage();
    void saveHomePage(int position);
}
