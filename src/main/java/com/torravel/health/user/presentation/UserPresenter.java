package com.torravel.health.user.presentation;

import android.app.Activity;

import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.view.behavior.IPersonalCenterView;

/**
 * The personal centre: my beans, the day's sign-in, my profile as the server has it, logging out.
 */
public interface UserPresenter {

    void setView(IPersonalCenterView view);

    void loadData();

    void syncUserInfo();

    void sign(int beanType, int taskId, int associateId, BeanModel beanModel);

    void logout(Activity activity);
}
