/*
 * Presenter contract for the welcome screen, taking an IWelcomeView through setView.
 */
package com.torravel.health.main.presentation.impl;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.main.view.behavior.IWelcomeView;

public interface WelcomePresenter extends SetViewPresenter<IWelcomeView> {

}
