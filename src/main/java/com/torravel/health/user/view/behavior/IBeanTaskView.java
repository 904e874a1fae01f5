/*
 * View contract that renders BeanTaskModel tasks together with a bean total passed as a string,
 * plus one key.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.BeanTaskModel;

import java.util.List;

public interface IBeanTaskView extends INavigateView,ILoadDataView{
    void render(List<BeanTaskModel> beanTaskModelList,String totalBean);
    String KEY_BEAN_MODEL="key_bean_model";
}
