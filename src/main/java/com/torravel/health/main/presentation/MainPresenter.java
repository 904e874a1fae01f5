/*
 * Contract for the main screen presenter: lifecycle hooks, view binding, notice sync, home page
 * lookup, and a data setup that is told whether this is the first creation.
 */
package com.torravel.health.main.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.main.view.behavior.IMainView;

public interface MainPresenter extends LifeCyclePresenter, SetViewPresenter<IMainView> {
  void synNotice();
  int getAppHomePage();
  void initData(boolean isCreate);
}
