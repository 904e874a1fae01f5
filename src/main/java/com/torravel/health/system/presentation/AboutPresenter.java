/*
 * Declares the about screen's presenter, which attaches an IAboutView, loads initial data, follows
 * lifecycle callbacks and can check for a new version.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.IAboutView;

public interface AboutPresenter extends InitDataPresenter,LifeCyclePresenter,SetViewPresenter<IAboutView>{
    void checkVersion();
}
