/*
 * Adds one callback to INavigateView, which shows a notice dialog with a message.
 */
package com.torravel.health.main.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IWelcomeView extends INavigateView{
    void showNoticeDialog(String msg);
}
