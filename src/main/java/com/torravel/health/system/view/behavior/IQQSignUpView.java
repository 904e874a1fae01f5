package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

/**
 * The QQ sign-up screen; closes itself once sign-up succeeds.
 */
public interface IQQSignUpView extends INavigateView{
    void finish();
}
