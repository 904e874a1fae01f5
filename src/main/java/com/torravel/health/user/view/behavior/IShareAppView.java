/*
 * View contract that renders a name string and defines model and title keys, alongside loading and
 * navigation.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;

public interface IShareAppView extends INavigateView, ILoadDataView{
    void render(String name);
    String KEY_MODEL = "key_model";
    String KEY_TITLE = "key_title";
}
