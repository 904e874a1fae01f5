// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): the messages exchanged with one user, group or room, kept on this device.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    /** Every message of the conversation, oldest first. */
    private final List<EMMessage> stored = new ArrayList<>();
    /** The newest messages loaded into memory, oldest first. */
    private final List<EMMessage> loaded = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(loaded);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : stored) if (m.isUnread()) count++;
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : stored) m.setUnread(false);
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    /** Adds a message in time order. */
    public synchronized boolean insertMessage(EMMessage message) {
        int at = stored.size();
        while (at > 0 && stored.get(at - 1).getMsgTime() > message.getMsgTime()) at--;
        stored.add(at, message);
        int loadedAt = loaded.size();
        while (loadedAt > 0 && loaded.get(loadedAt - 1).getMsgTime() > message.getMsgTime()) loadedAt--;
        loaded.add(loadedAt, message);
        return true;
    }

    public void appendMessage(EMMessage message) {
        insertMessage(message);
    }

    /** Loads up to pageSize older messages before startMsgId (the newest ones when it is null) into memory. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size();
        if (startMsgId != null) {
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        int start = Math.max(0, end - pageSize);
        List<EMMessage> page = new ArrayList<>(stored.subList(start, end));
        for (int i = page.size() - 1; i >= 0; i--) {
            if (!loaded.contains(page.get(i))) loaded.add(0, page.get(i));
        }
        Collections.sort(loaded, (a, b) -> Long.compare(a.getMsgTime(), b.getMsgTime()));
        return page;
    }

    public synchronized void clearAllMessages() {
        stored.clear();
        loaded.clear();
    }
}
