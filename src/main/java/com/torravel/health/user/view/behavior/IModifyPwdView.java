/*
 * Navigating view contract that declares no members of its own.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IModifyPwdView extends INavigateView{
}
