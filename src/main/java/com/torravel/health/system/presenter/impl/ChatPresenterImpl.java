/*
 * Holds the chat view and the conversation set through attachView and setConversation.
 * loadMoreMessages reads the conversation, so setConversation must be called before it. Each load
 * asks the conversation's local store for the page before the oldest message held, then tells the
 * view to show the history.
 */
package com.torravel.health.system.presenter.impl;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.torravel.health.system.presenter.ChatPresenter;
import com.torravel.health.system.view.contract.ChatView;

import java.util.List;

/**
 * Each pull loads up to PAGE_SIZE messages older than the oldest one in memory.
 */
public class ChatPresenterImpl implements ChatPresenter {
    static final int PAGE_SIZE = 10;

    ChatView view;
    EMConversation conversation;

    @Override
    public void attachView(ChatView view) {
        this.view = view;
    }

    @Override
    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void loadMoreMessages(SwipeRefreshLayout refreshLayout) {
        List<EMMessage> shown = conversation.getAllMessages();
        // With no message in memory, the anchor id is null.
        String oldestId = shown.isEmpty() ? null : shown.get(0).getMsgId();
        // Loads only while fewer messages are in memory than the conversation holds in total; with
        // 30 in memory out of 30, nothing is loaded.
        if (shown.size() < conversation.getAllMsgCount()) {
            conversation.loadMoreMsgFromDB(oldestId, PAGE_SIZE);
            if (view != null) view.showHistoryMessages();
        }
        // Runs in both branches, so the refresh spinner stops even when there is nothing more to
        // load.
        refreshLayout.setRefreshing(false);
    }
}
