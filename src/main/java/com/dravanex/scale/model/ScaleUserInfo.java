package com.dravanex.scale.model;

/**
 * Who a reading is for: the app's user id, the scale type it was measured on and, for a user the
 * scale itself keeps, that user's token on the scale.
 */
public class ScaleUserInfo {
    private final int scaleType;
    private final String userId;
    private final String userToken;

    public ScaleUserInfo(int scaleType, String userId, String userToken) {
        this.scaleType = scaleType;
        this.userId = userId;
        this.userToken = userToken;
    }

    public int getScaleType() {
        return scaleType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }
}
