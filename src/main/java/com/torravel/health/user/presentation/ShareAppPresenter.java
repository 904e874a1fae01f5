/*
 * Declares a presenter that takes a view and starts sharing the app.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.view.behavior.IShareAppView;

public interface ShareAppPresenter extends SetViewPresenter<IShareAppView> {
    void shareApp();
}
