/*
 * Navigate view whose two int flags pick the app's start page: 0 for measuring, 1 for the flight
 * doctor.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IAppHomePageView extends INavigateView {
    //app首页 设置是测量，或者是航医 flag
    public static final int FLAG_APP_HOME_PAGE_MEASURE = 0;
    public static final int FLAG_APP_HOME_PAGE_AIRHEALTH = 1;

}
