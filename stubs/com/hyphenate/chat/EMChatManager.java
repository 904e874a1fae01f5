// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): the conversations on this device and message sending: with no chat server, a sent message is kept in its conversation (status SUCCESS once stored) and goes no further; listeners hear of each change.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /**
     * Runs to the end on the calling thread and reports through onMessageChanged. The SDK's
     * sendMessage returns at once and reports the outcome later through the message's status
     * callback.
     */
    public void sendMessage(EMMessage message) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            message.setStatus(EMMessage.Status.FAIL);
        } else {
            message.setStatus(EMMessage.Status.INPROGRESS);
            getConversation(message.conversationId(), typeOf(message.getChatType()), true).insertMessage(message);
            message.setStatus(EMMessage.Status.SUCCESS);
        }
        for (EMMessageListener l : listeners) l.onMessageChanged(message, message.status());
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return Collections.unmodifiableMap(new HashMap<>(conversations));
    }

    /**
     * deleteMessages is ignored here: the conversation and its messages leave the map together,
     * whereas the SDK uses the flag to decide whether stored messages are removed too.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation c : conversations.values()) count += c.getUnreadMsgCount();
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation c : conversations.values()) c.markAllMessagesAsRead();
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Hands messages that arrived on this device to their conversations and the listeners. */
    public void receiveMessages(List<EMMessage> messages) {
        for (EMMessage m : messages) getConversation(m.conversationId(), typeOf(m.getChatType()), true).insertMessage(m);
        List<EMMessage> copy = new ArrayList<>(messages);
        for (EMMessageListener l : listeners) l.onMessageReceived(copy);
    }
}
