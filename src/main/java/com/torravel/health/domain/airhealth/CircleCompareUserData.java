/*
 * Holds one compared user inside a circle in public fields; unset numeric fields read as zero.
 */
package com.torravel.health.domain.airhealth;

/**
 * 圈子内对比用户参数
 */
public class CircleCompareUserData {
    public String accountName;
    public String avatarUrl;
    public float keyValue;
    public long userId;
    public int gender;
    public int roleType;
    //是否是用户自己
    public int isUserItself;

    //用户圈内排名
    public int ranking;
}
