/*
 * Presenter contract for a first-level sport query screen that reacts to head-tab changes and
 * lifecycle calls. It pages through keyword searches and collected items, both narrowed by a
 * category.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.SportFirstQueryView;
import com.torravel.health.other.widget.headtab.HeadTabs;

public interface SportFirstQueryPresenter extends LifeCyclePresenter, SetViewPresenter<SportFirstQueryView>, HeadTabs.TabChangeListener {
    void initData(int type);

    void getSearchSportList(int page, String keyword, int category);

    void getSelectFoodSportCollects(int page,int category);
}
