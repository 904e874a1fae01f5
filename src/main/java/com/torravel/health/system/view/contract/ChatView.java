package com.torravel.health.system.view.contract;

/**
 * The chat screen as its presenter sees it: older messages have been loaded into the conversation.
 */
public interface ChatView {
    void showHistoryMessages();
}
