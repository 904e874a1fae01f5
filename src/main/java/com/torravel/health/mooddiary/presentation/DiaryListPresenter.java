/*
 * Contract for the diary list screen's presenter, combining data initialisation, binding to an
 * IDiaryListView and lifecycle callbacks in one interface.
 */
package com.torravel.health.mooddiary.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.mooddiary.view.behaivor.IDiaryListView;

public interface DiaryListPresenter extends InitDataPresenter, SetViewPresenter<IDiaryListView>,LifeCyclePresenter{
}
