package com.torravel.health.system.presenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMConversation;
import com.torravel.health.system.view.contract.ChatView;

/**
 * Pages the stored history of one conversation into the chat screen.
 */
public interface ChatPresenter {
    void attachView(ChatView view);

    void setConversation(EMConversation conversation);

    /** Loads the page of messages older than those shown, then ends the pull-down refresh. */
    void loadMoreMessages(SwipeRefreshLayout refreshLayout);
}
