// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): the chat client: sign-in keeps the user on this device (there is no chat server to check it); the chat manager holds the conversations.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;
    private volatile Context context;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, Object options) {
        this.context = context.getApplicationContext();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        // With no chat server there is no password to check: only a user name is needed.
        if (username == null || username.isEmpty()) {
            if (callback != null) callback.onError(101, "invalid user name");
            return;
        }
        currentUser = username;
        if (callback != null) callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
