/*
 * Binds an account name to the current master user. UserStore.BindAccount is called with only the
 * account set and the first three arguments null. On a success status the view shows the new
 * account and the master user's local UserDao row is updated; a non-success status changes
 * nothing.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.ApiResult;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.presentation.QQLoginPresenter;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.store.UserStore;
import com.torravel.health.user.view.behavior.IQQLoginView;

public class QQLoginPresenterImpl implements QQLoginPresenter {
    IQQLoginView qqLoginView;
    UserStore userStore = UserStore.INSTANCE;

    @Override
    public void setView(IQQLoginView qqLoginView) {
        this.qqLoginView = qqLoginView;
    }

    @Override
    public void BindAccount(final String account) {
        userStore.BindAccount(null, null, null, account).subscribe(new DefaultSubscriber<ApiResult.Status>() {
            @Override
            public void onNext(ApiResult.Status status) {
                // The base onNext runs before the status is checked.
                super.onNext(status);
                if (status.isSuccess()) {
                    qqLoginView.BindAccount(account);
                    // The view is updated before the local write. Both use the same account
                    // string, and the row is found by the master user's serverId.
                    UserDao.INSTANCE.updateAccount(CurUser.getMasterUser().serverId,account);

                }
            }
        });
    }
}
