/*
 * Holds the current user's profile in public fields with no accessors; unset numbers are zero and
 * unset strings are null.
 */
package com.torravel.health.domain.airhealth;

/**
 * 圈内用户自己
 */
public class SelfCircleMember {
    public long serverId;
    public String avatarUrl;
    public String accountName;
    public int roleType;
    public int gender;
    public String sign;
    public int manageFlag;
    public String chatId;
}
