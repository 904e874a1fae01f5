package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.system.view.adapter.itemadapter.Visitable;

import java.util.List;

public interface FeedBackView extends INavigateView {
    public static final String SEND_TO_TYPE = "SEND_TO_TYPE";

    /**
     * Hands the view a list of items; the flags mark a refresh or a load-more.
     */
    void sendModels(List<Visitable> models, boolean isRefresh, boolean isLoadMore);

    void sendFeedBackSuccess();

}
