/*
 * Groups members under an id and name; memberNum is stored independently and is not computed from
 * the list.
 */
package com.torravel.health.domain.airhealth;

import java.util.List;

public class CircleMemberGroup {
    public long groupId;
    public String groupName;
    public int memberNum;
    public List<CircleMember> circleMemberList;
}
