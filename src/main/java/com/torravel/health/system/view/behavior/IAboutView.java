/*
 * About-screen view: navigation plus a callback to show that a newer version exists.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IAboutView extends INavigateView {
    void showNewVersion();
}
