package com.torravel.health.system.model;

/**
 * The person or group at the other end of a chat, as shown in the chat title.
 */
public class ChatContact {

    public String chatId;
    public String name;
    public String avatar;
    public long serverId;
    public int roleType;
    public byte gender;

    /** The app's own service account ("admin") is marked with role type -1. */
    public boolean isServiceAccount() {
        return roleType == -1;
    }
}
