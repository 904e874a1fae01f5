/*
 * Declares the callbacks of a screen that shows a diary list and also handles navigation and
 * data-loading states.
 */
package com.torravel.health.mooddiary.view.behaivor;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.mooddiary.model.DiaryModel;

import java.util.List;

public interface IDiaryListView extends INavigateView, ILoadDataView {
    void render(List<DiaryModel> diaries);
}
