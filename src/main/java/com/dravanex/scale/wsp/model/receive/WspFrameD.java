package com.dravanex.scale.wsp.model.receive;

import com.dravanex.scale.wsp.model.send.UserKey;

import java.util.List;

/**
 * Frame D (0xA4) of the dual-mode channel: the users the scale keeps (slot and key each).
 */
public class WspFrameD {
    private final List<UserKey> users;

    public WspFrameD(List<UserKey> users) {
        this.users = users;
    }

    public List<UserKey> getUsers() {
        return users;
    }

    @Override
    public String toString() {
        return "WspFrameD{users=" + users + "}";
    }
}
