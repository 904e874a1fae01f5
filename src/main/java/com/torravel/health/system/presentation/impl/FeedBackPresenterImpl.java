/*
 * Loads feedback records page by page and sends new feedback, turning each JSON record into a list
 * item for FeedBackView. Three fetch methods share the lastTime/preTime cursor pair sent with
 * every SystemCase.getFeedBackList call, and the preAtTime value read back from responses.
 * getFeedBackList does the first load, getLoadMoreFeedBackList moves preTime to the last seen
 * pre_at to get the next page, and getRefreshFeedBackList clears both cursors to start over.
 * setView must precede any call.
 */
package com.torravel.health.system.presentation.impl;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressSubscriber;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.bizcase.SystemCase;
import com.torravel.health.system.view.adapter.itemadapter.BannerBean;
import com.torravel.health.system.view.adapter.itemadapter.ContentBean;
import com.torravel.health.system.view.adapter.itemadapter.Visitable;
import com.torravel.health.system.view.behavior.FeedBackView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
public class FeedBackPresenterImpl implements SetViewPresenter<FeedBackView> {
    FeedBackView feedBackView;
    SystemCase systemCase=new SystemCase();
    /**
     * Request cursors sent as the two getFeedBackList arguments; both start empty, which is
     * exactly what the first load and a refresh send.
     */
    private String lastTime="";
    private String preTime="";
    /**
     * Values read from responses: pre_at becomes the preTime of the next load-more.
     */
    private String lastAtTime="";
    private String preAtTime="";
    private String firstTime;
    private boolean isRefresh=false;
    private boolean isLoadMore=false;
    /**
     * A record with res_id 0 becomes a BannerBean titled with its type_name; any other value
     * becomes a ContentBean with only time and content. A missing field throws, since Gson's get
     * returns null for it.
     */
    private Visitable transform(JsonObject unit){
        if (unit.get("res_id").getAsInt()==0) {
            String title=unit.get("type_name").getAsString();
            String content=unit.get("content").getAsString();
            String time=unit.get("created_at").getAsString();
            return  new BannerBean(title,time,content);
        }else {
            String content=unit.get("content").getAsString();
            String time=unit.get("created_at").getAsString();
            return new ContentBean(time,content);
        }
    }
    /**
     * The three list builders differ only in the flags they pass to sendModels: false/false here,
     * false/true for load-more and true/false for refresh.
     */
    private void transformList(JsonArray jsonArrayWrapper){
        List<Visitable> models=new ArrayList<Visitable>();
        models.clear();
        for (JsonElement unit:jsonArrayWrapper){
            Visitable visitable=transform(unit.getAsJsonObject());
            models.add(visitable);
        }
        feedBackView.sendModels(models,false,false);
    }
    private void transformListLoadMore(JsonArray jsonArrayWrapper){
        List<Visitable> models=new ArrayList<Visitable>();
        models.clear();
        for (JsonElement unit:jsonArrayWrapper){
            Visitable visitable=transform(unit.getAsJsonObject());
            models.add(visitable);
        }
        feedBackView.sendModels(models,false,true);
    }
    private void transformListRefresh(JsonArray jsonArrayWrapper){
        List<Visitable> models=new ArrayList<Visitable>();
        models.clear();
        for (JsonElement unit:jsonArrayWrapper){
            Visitable visitable=transform(unit.getAsJsonObject());
            models.add(visitable);
        }
        feedBackView.sendModels(models,true,false);
    }
    public void getFeedBackList( final boolean isRefresh,final boolean isLoadMore){
        this.isRefresh=isRefresh;
        this.isLoadMore=isLoadMore;
        // Sends the current cursors, so on a fresh presenter both arguments are empty strings.
        systemCase.getFeedBackList(lastTime,preTime).subscribe(new ProgressSubscriber<JsonObject>(feedBackView) {
            @Override
            public void onNext(JsonObject jsonNode) {
                // Only a plain first load records the cursors from the response; the captured
                // parameters are read here, not the fields.
                if (!isRefresh&&!isLoadMore) {
                    lastAtTime=jsonNode.get("last_at").getAsString();
                    preAtTime=jsonNode.get("pre_at").getAsString();
                }
                // A response without a feedbacks array throws here.
                JsonArray jsonArrayWrapper=jsonNode.get("feedbacks").getAsJsonArray();
                transformList(jsonArrayWrapper);
            }
        });
    }
    public void getLoadMoreFeedBackList( final boolean isRefresh,final boolean isLoadMore){
        this.isRefresh=isRefresh;
        this.isLoadMore=isLoadMore;
        if (!isRefresh&&isLoadMore){
            // Trace: the first load gets pre_at "A", so load-more sends preTime "A" and gets
            // pre_at "B", and the next load-more sends "B". If that reply again says "B", preTime
            // now equals preAtTime and the no-more-data tip is shown, though the request below
            // still goes out.
            if ( preTime.equals(preAtTime)&&!preTime.isEmpty()){
                String tips=feedBackView.getContext().getResources().getString(R.string.not_more_data);
                ToastMaker.show(feedBackView.getContext(),tips);
            }
            // Asks for the page behind the last pre_at; lastTime is cleared so that only preTime
            // steers the request.
            preTime=preAtTime;
            lastTime="";
        }
        systemCase.getFeedBackList(lastTime,preTime).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // The cursor advances only in load-more mode; with other flag pairs, the reply is
                // still passed to transformListLoadMore.
                if(!isRefresh&&isLoadMore)
               preAtTime=jsonNode.get("pre_at").getAsString();
                JsonArray jsonArrayWrapper=jsonNode.get("feedbacks").getAsJsonArray();
                transformListLoadMore(jsonArrayWrapper);
            }
        });
    }
    public void getRefreshFeedBackList( boolean isRefresh, boolean isLoadMore){
        this.isRefresh=isRefresh;
        this.isLoadMore=isLoadMore;
        // Clearing both cursors makes this request the same as a first load.
        if (isRefresh&&!isLoadMore){
            lastTime="";
            preTime="";
        }
        systemCase.getFeedBackList(lastTime,preTime).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // Page 1 again: the next load-more asks for the page after it.
                preAtTime=jsonNode.get("pre_at").getAsString();
                JsonArray jsonArrayWrapper=jsonNode.get("feedbacks").getAsJsonArray();
                transformListRefresh(jsonArrayWrapper);
            }
        });
    }
    public void sendFeedBack(String content, int typeId){
        systemCase.sendFeedBack(content,typeId).subscribe(new ProgressSubscriber<JsonObject>(feedBackView){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(feedBackView.getContext(),feedBackView.getContext().getResources().getString(R.string.send_feedback_failed));
            }

            @Override
            public void onNext(JsonObject jsonNode) {
                // The response body is not read; only success is reported to the view.
                feedBackView.sendFeedBackSuccess();
            }
        });
    }
    @Override
    public void setView(FeedBackView feedBackView) {
        this.feedBackView=feedBackView;
    }
}
