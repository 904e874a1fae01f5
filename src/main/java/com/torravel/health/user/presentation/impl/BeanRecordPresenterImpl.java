/*
 * Loads bean records page by page through UserInfoCase and turns each JSON response into a list of
 * BeanTaskModel. Each list is both rendered on the view and sent to the list framework's
 * ResponseSender. A response holds a user_bean array plus earn_bean_count and consume_bean_count.
 * The paging cursor lastTime is set by mapper as a side effect, to the updated_at of the last
 * array element. Refresh requests using the date field, and loadMore requests using lastTime.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.other.widget.recyclerview.mvchelp.ObservableRequestHandler;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.presentation.BeanRecordPresenter;
import com.torravel.health.user.view.behavior.IBeanRecordView;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import rx.Subscription;

public class BeanRecordPresenterImpl implements BeanRecordPresenter{

    IBeanRecordView beanRecordView;
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;
    /**
     * Passed to every getRecord call and copied onto each model's EarnOrConsume by mapper; set
     * through initFlag before refreshing.
     */
    int flag;//收入或消费的标记
    /**
     * Written only inside mapper, once per element, so an empty page leaves it unchanged.
     */
    String lastTime;//用于保存每次请求得到的最后一个的时间，用于下次请求
    String date;
    boolean hasMore =true;//是否还有更多数据
    List<BeanTaskModel> listModels = new ArrayList<>();//用户上次返回的已经填充好的数据

    @Override
    public void initFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void setView(IBeanRecordView view) {
        this.beanRecordView = view;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<BeanTaskModel>> responseSender) {
        return new ObservableRequestHandler(doRefresh(responseSender));
    }

    private Subscription doRefresh(final ResponseSender<List<BeanTaskModel>> responseSender) {
        return userInfoCase.getRecord(flag, date)
                .subscribe(new DefaultSubscriber<JsonObject>(beanRecordView){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        responseSender.sendError(new RuntimeException(e));
                    }

                    @Override
                    public void onNext(JsonObject jsonNode) {
                        // Every response, whether from refresh or load-more, carries the two bean
                        // counts, and they are passed to the view with each page.
                        JsonArray wrapper = jsonNode.get("user_bean").getAsJsonArray();
                        int earn_bean_count = jsonNode.get("earn_bean_count").getAsInt();
                        int consume_bean_count = jsonNode.get("consume_bean_count").getAsInt();

                        // mapper also advances lastTime, so the render call below already receives
                        // the cursor for the next page.
                        List<BeanTaskModel> beanTaskModels = mapper(wrapper,flag);

                        beanRecordView.render(beanTaskModels, earn_bean_count, consume_bean_count, lastTime);
                        //当返回的值为空的时候，表示没有更多了
                        if (beanTaskModels.size()==0){
                            hasMore=false;
                        } else {
                            // Unlike doLoadMore, a refresh also turns hasMore back on when the
                            // page has items, so loading resumes after an earlier empty page.
                            hasMore=true;
                        }
                        listModels = beanTaskModels;
                        responseSender.sendData(beanTaskModels);
                    }
                });
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<BeanTaskModel>> responseSender) {
        return new ObservableRequestHandler(doLoadMore(responseSender));
    }

    private Subscription doLoadMore(final ResponseSender<List<BeanTaskModel>> responseSender) {
        // Passes lastTime, which the previous page's mapper call set to that page's last
        // updated_at.
        return userInfoCase.getRecord(flag, lastTime)
                .subscribe(new DefaultSubscriber<JsonObject>(beanRecordView){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        responseSender.sendError(new RuntimeException(e));
                    }

                    @Override
                    public void onNext(JsonObject jsonNode) {
                        JsonArray wrapper = jsonNode.get("user_bean").getAsJsonArray();
                        int earn_bean_count = jsonNode.get("earn_bean_count").getAsInt();
                        int consume_bean_count = jsonNode.get("consume_bean_count").getAsInt();

                        List<BeanTaskModel> beanTaskModels = mapper(wrapper,flag);

                        beanRecordView.render(beanTaskModels,earn_bean_count,consume_bean_count,lastTime);
                        //当返回的值为空的时候，表示没有更多了
                        if (beanTaskModels.size()==0){
                            // Only ever turns hasMore off here; once it is false, only a refresh
                            // with items turns it back on.
                            hasMore=false;
                        }
                        listModels = beanTaskModels;
                        responseSender.sendData(beanTaskModels);
                    }
                });
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    //完成获得数据到填充到具体的model
    public List<BeanTaskModel> mapper(JsonArray wrapper,int EarnOrConsume){
        List<BeanTaskModel> beanTaskModels = new ArrayList<>();
        for (int i = 0; i < wrapper.size(); i++) {
            JsonObject jsonNode = wrapper.get(i).getAsJsonObject();
            BeanTaskModel beanTaskModel = new BeanTaskModel();

            long bean_task_id = jsonNode.get("task_bean_id").getAsLong();
            beanTaskModel.id = bean_task_id;
            beanTaskModel.EarnOrConsume = EarnOrConsume;
            int bean_count = jsonNode.get("bean_count").getAsInt();
            beanTaskModel.bean = bean_count;
            String created_at = jsonNode.get("created_at").getAsString();
            beanTaskModel.time = created_at;

            String updated_at = jsonNode.get("updated_at").getAsString();
            // Overwritten on each pass. Example: elements updated at U1 then U2 leave lastTime at
            // U2, the cursor for the next loadMore.
            lastTime = updated_at;

            String beanName = userInfoCase.getBeanName(bean_task_id);//获得任务元素对应的名称
            beanTaskModel.name =beanName;
            beanTaskModels.add(beanTaskModel);
        }
        return beanTaskModels;
    }
}
