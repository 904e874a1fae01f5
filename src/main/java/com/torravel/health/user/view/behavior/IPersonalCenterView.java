/*
 * View contract for the personal centre: renders a BeanModel, reloads current-user data, and
 * receives signSuccess with a success flag.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.BeanModel;

public interface IPersonalCenterView extends INavigateView{
    void render(BeanModel beanModel);
    void initCurUserData();
    void signSuccess(BeanModel beanModel,boolean isSuccess);
}
