/*
 * Renders four bean task lists on the view, one per key: key_daily_task, key_new_hand_task,
 * key_flexible_task and key_more_task. Each list is built by UserInfoCase.getModel from a
 * BeanModel. getTask first requests task data from UserInfoCase and builds and renders the lists
 * once a value arrives. initData builds the same lists without a request and renders them only
 * when at least one is non-empty.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.presentation.BeanTaskPresenter;
import com.torravel.health.user.view.behavior.IBeanTaskView;

import java.util.List;

import com.google.gson.JsonObject;
public class BeanTaskPresenterImpl implements BeanTaskPresenter {
    IBeanTaskView beanTaskView;
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;

    BeanModel beanModel;

    @Override
    public void setView(IBeanTaskView view) {
        this.beanTaskView = view;
    }

    @Override
    public void getTask(final BeanModel beanModel) {
        this.beanModel = beanModel;
        userInfoCase.getTask().subscribe(new DefaultSubscriber<JsonObject>(beanTaskView) {
            @Override
            public void onError(Throwable e) {
                // Only the DefaultSubscriber handling runs here; nothing is rendered when the
                // request fails.
                super.onError(e);
            }

            @Override
            public void onNext(JsonObject jsonNode) {
                //获得四种不同的状态下的list集合
                List<BeanTaskModel> task_list_model = userInfoCase.getModel(beanModel, "key_daily_task");
                // The lists are built from the BeanModel passed to getTask; the received JSON
                // value is not read in this method.
                List<BeanTaskModel> expert_list_model = userInfoCase.getModel(beanModel, "key_new_hand_task");
                List<BeanTaskModel> already_list_model = userInfoCase.getModel(beanModel, "key_flexible_task");
                List<BeanTaskModel> no_view_list_model = userInfoCase.getModel(beanModel, "key_more_task");

                // The four render calls are made in this fixed order, each tagged with its key.
                beanTaskView.render(task_list_model,"key_daily_task");
                beanTaskView.render(expert_list_model,"key_new_hand_task");
                beanTaskView.render(already_list_model,"key_flexible_task");
                beanTaskView.render(no_view_list_model,"key_more_task");
            }
        });
    }

    /**
     * Renders from a BeanModel already held, with no network call. Example: daily empty and
     * new-hand holding 2 items, so all four lists are rendered, the empty ones too. If all four
     * are empty nothing is rendered and the view keeps what it showed.
     */
    public void initData(BeanModel beanModel) {
        List<BeanTaskModel> task_list_model = userInfoCase.getModel(beanModel, "key_daily_task");
        List<BeanTaskModel> expert_list_model = userInfoCase.getModel(beanModel, "key_new_hand_task");
        List<BeanTaskModel> already_list_model = userInfoCase.getModel(beanModel, "key_flexible_task");
        List<BeanTaskModel> no_view_list_model = userInfoCase.getModel(beanModel, "key_more_task");

        if (task_list_model.size()!=0||expert_list_model.size()!=0||already_list_model.size()!=0||no_view_list_model.size()!=0){
            beanTaskView.render(task_list_model,"key_daily_task");
            beanTaskView.render(expert_list_model,"key_new_hand_task");
            beanTaskView.render(already_list_model,"key_flexible_task");
            beanTaskView.render(no_view_list_model,"key_more_task");
        }
    }

}
