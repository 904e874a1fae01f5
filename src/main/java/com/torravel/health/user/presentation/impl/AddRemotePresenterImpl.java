/*
 * Implements user search with cursor paging, plus the flow that sends an add-remote-user request;
 * all network work goes through the shared UserInfoCase. The paging state is lastTime, the
 * createdTime of the last user received, and hasMore. Refresh clears both, loadMore continues from
 * lastTime, and an empty page turns hasMore off. Each paged request's Subscription is returned
 * wrapped in an ObservableRequestHandler. setView must come before doAdd or getPermission, because
 * both read the view.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.recyclerview.mvchelp.ObservableRequestHandler;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.AddRemotePresenter;
import com.torravel.health.user.view.behavior.IAddRemoteView;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

import rx.Subscription;

public class AddRemotePresenterImpl implements AddRemotePresenter{

    IAddRemoteView view;
    UserInfoCase userInfoCase= UserInfoCase.INSTANCE;
    /**
     * Paging cursor: the createdTime of the last user in the latest non-empty page. Null asks
     * searchUser for the first page.
     */
    String lastTime=null;
    /**
     * Turned off once a page comes back empty; within this class only doRefresh turns it back on.
     */
    boolean hasMore=true;
    String content;
    @Override
    public void getUserList(String content) {
        // Only records the text and rewinds the cursor; the results arrive when the list framework
        // next calls refresh.
        this.content = content;
        lastTime=null;
    }

    @Override
    public void doAdd(final int toUserId, String remark, final INavigateView navigateView,final List<ListPermissionModel> list) {
        // The progress subscriber takes this presenter's view context, while the toast and finish
        // use navigateView. On success the toast shows and navigateView is closed.
        userInfoCase.addRemoteUser(toUserId, remark,list).subscribe(new ProgressBarSubscriber(view.getContext()){
            @Override
            public void onCompleted() {
                super.onCompleted();
                ToastMaker.show(navigateView.getContext(), "发送请求成功");
                navigateView.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only BizErrorException messages are toasted; any other failure reaches only
                // ProgressBarSubscriber's own onError.
                if (e instanceof BizErrorException) {
                    ToastMaker.show(navigateView.getContext(), e.getMessage());
                }
            }
        });
    }

    @Override
    public void getPermission(int toUserId) {
        userInfoCase.getPermission(toUserId).subscribe(new DefaultSubscriber<List<ListPermissionModel>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(view.getContext(),e.getMessage());
            }

            @Override
            public void onNext(List<ListPermissionModel> listPermissionModels) {
                // The permission list goes straight to the view, unfiltered.
                view.rend(listPermissionModels);
            }
        });
    }

    /**
     * Resets lastTime and hasMore, so it always starts from the first page.
     */
    private Subscription doRefresh(final ResponseSender<List<UserModel>> responseSender){
        lastTime=null;
        hasMore=true;
        // lastTime has just been set to null, so this always asks for the first page of results
        // for content.
        return userInfoCase.searchUser(content,lastTime).subscribe(new DefaultSubscriber<List<UserModel>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The Throwable is wrapped in a RuntimeException before being handed to sendError.
                responseSender.sendError(new RuntimeException(e));
            }

            @Override
            public void onNext(List<UserModel> userModels) {
                    // Example: if the last user in the page has createdTime T, lastTime becomes T
                    // and the next loadMore passes T to searchUser. An empty page instead sets
                    // hasMore false and leaves lastTime as it was.
                    if (userModels.size()==0){
                        hasMore=false;
                    }else{
                        lastTime=userModels.get(userModels.size()-1).createdTime;
                    }
                responseSender.sendData(userModels);
            }
        });
    }

    private Subscription doLoadMore(final ResponseSender<List<UserModel>> responseSender){
        // Unlike doRefresh, this keeps lastTime and hasMore, so it continues from the cursor left
        // by the previous page.
        return userInfoCase.searchUser(content,lastTime).subscribe(new DefaultSubscriber<List<UserModel>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseSender.sendError(new RuntimeException(e));
            }

            @Override
            public void onNext(List<UserModel> userModels) {
                if (userModels.size()==0){
                    hasMore=false;
                }else{
                    lastTime=userModels.get(userModels.size()-1).createdTime;
                }
                responseSender.sendData(userModels);
            }
        });
    }

    @Override
    public boolean hasMore() {
        // Read by the list framework; it stays false after an empty page until the next refresh.
        return hasMore;
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserModel>> responseSender) {
        return  new ObservableRequestHandler(doLoadMore(responseSender));
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserModel>> responseSender) {
        return  new ObservableRequestHandler(doRefresh(responseSender));
    }

    @Override
    public void setView(IAddRemoteView view) {
        // Must be set before doAdd or getPermission, which use it for a context and for rendering.
        this.view  = view;
    }
}
