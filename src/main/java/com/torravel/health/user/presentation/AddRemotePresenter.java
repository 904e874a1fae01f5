/*
 * Declares the presenter for the add-remote-user screen. It takes a view, and serves paged user
 * search results to the list framework through IAsyncDataSource. It fetches the permission list
 * for a target user and sends an add request carrying a remark and the chosen permissions.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.behavior.IAddRemoteView;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public interface AddRemotePresenter extends SetViewPresenter<IAddRemoteView>,IAsyncDataSource<List<UserModel>>{
    /**
     * Sets the search text that later refresh and loadMore calls use; in the implementation shown
     * it sends no request itself.
     */
    void getUserList(String content);
    void doAdd(int toUserId, String remark, INavigateView navigateView, List<ListPermissionModel> permissions);
    void getPermission(int toUserId);
    @Override
    boolean hasMore();
    @Override
    RequestHandle loadMore(ResponseSender<List<UserModel>> responseSender);
    @Override
    RequestHandle refresh(ResponseSender<List<UserModel>> responseSender);
}
