/*
 * Declares a presenter that takes a view and loads bean tasks for a given BeanModel.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.view.behavior.IBeanTaskView;

public interface BeanTaskPresenter extends SetViewPresenter<IBeanTaskView> {
    void getTask(BeanModel beanModel);
}
