/*
 * Keeps the app home page position in preferences under "app_home_page". getAppHomePage returns
 * what saveHomePage last wrote, or 0 if nothing was ever saved.
 */
package com.torravel.health.system.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.presentation.AppHomePagePresenter;
import com.torravel.health.system.view.behavior.IAppHomePageView;

public class AppHomePagePresenterImpl implements AppHomePagePresenter {
    private IAppHomePageView iAppHomePageView;
    SpHelper spHelper=SpHelper.getInstance();

    @Override
    public int getAppHomePage() {
        return spHelper.getInt("app_home_page",0,true);
    }

    @Override
    public void saveHomePage(int position) {
        SharedPreferences.Editor editor = this.spHelper.getPersistentEditor();
        editor.putInt("app_home_page", position);
        // commit writes synchronously before returning; its boolean success result is ignored.
        editor.commit();
    }

    @Override
    public void setView(IAppHomePageView iAppHomePageView) {
        this.iAppHomePageView=iAppHomePageView;
    }

}
