package com.dravanex.scale.manager;

import com.dravanex.scale.wsp.model.send.UserKey;

import java.util.List;

/**
 * Users the app wants deleted from the wsp scale the next time it connects.
 */
public class UserCache {
    private static final UserCache INSTANCE = new UserCache();
    private volatile List<UserKey> userList;

    public static UserCache getInstance() {
        return INSTANCE;
    }

    public List<UserKey> getUserList() {
        return userList;
    }

    public void setUserList(List<UserKey> userList) {
        this.userList = userList;
    }
}
