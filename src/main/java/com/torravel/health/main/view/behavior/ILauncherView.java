/*
 * Declares two callbacks on top of INavigateView, each showing an image given by URL.
 */
package com.torravel.health.main.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface ILauncherView extends INavigateView {
    void showManufactorImage(String url);
    void showHolidayImage(String url);
}
