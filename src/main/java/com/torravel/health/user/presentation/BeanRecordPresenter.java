/*
 * Declares the presenter for the bean record list. It takes a view and serves pages of
 * BeanTaskModel to the list framework through IAsyncDataSource; initFlag selects which records are
 * requested.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.view.behavior.IBeanRecordView;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public interface BeanRecordPresenter extends SetViewPresenter<IBeanRecordView>, IAsyncDataSource<List<BeanTaskModel>> {
    /**
     * The flag is passed to every record request in the implementation, so it must be set before
     * the first refresh.
     */
    void initFlag(int flag);

    @Override
    boolean hasMore();

    @Override
    RequestHandle loadMore(ResponseSender<List<BeanTaskModel>> responseSender);

    @Override
    RequestHandle refresh(ResponseSender<List<BeanTaskModel>> responseSender);
}
