package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.system.view.adapter.itemadapter.Visitable;

import java.util.List;

public interface FeedBackView extends INavigateView {
    public static final String SEND_TO_TYPE = "SEND_TO_TYPE";

    /**
     * Hands the view a list of items; the two flags control scrolling to the end and clearing.
     */
    void sendModels(List<Visitable> models, boolean isScrollToEnd, boolean isClear);

    void sendFeedBackSuccess();

}
