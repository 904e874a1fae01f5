/*
 * Declares the system message screen's presenter; it adds nothing beyond view attachment, initial
 * data loading and lifecycle callbacks.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.view.behavior.ISystemMessageView;

public interface SystemMessagePresenter extends InitDataPresenter,SetViewPresenter<ISystemMessageView>,LifeCyclePresenter {

}
