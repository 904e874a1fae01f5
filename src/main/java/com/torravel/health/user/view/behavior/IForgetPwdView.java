/*
 * Navigation view that is notified once a password change succeeds.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IForgetPwdView extends INavigateView{
    void modifySuccess();
}
