/*
 * View contract for a paged bean record list. render takes one page of tasks with its page number,
 * page size and a string total, and two keys are defined.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.BeanTaskModel;

import java.util.List;

public interface IBeanRecordView extends INavigateView,ILoadDataView{
    void render(List<BeanTaskModel> beanTaskModelList, int currentPage, int pageSize,String totalBean);
    String KEY_BEAN_MODEL="key_bean_model";
    String KEY_BEAN_MODEL_FLAG="key_bean_model_flag";
}
