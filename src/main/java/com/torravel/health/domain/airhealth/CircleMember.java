/*
 * Holds one circle member in public fields; it carries a long groupId field, the same name and
 * type as in CircleMemberGroup.
 */
package com.torravel.health.domain.airhealth;

/**
 * 圈子内成员
 */
public class CircleMember {
    public String name;
    public String avatarUrl;
    public long memberId;
    public int joinFlag;
    public int gender;
    //角色类型
    public int roleType;

    public long groupId;
}
