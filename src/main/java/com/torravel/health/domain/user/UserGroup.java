/*
 * Holds one user group's id, name, order, head count and status as a mutable bean with five
 * nullable fields, plain accessors, and constructors that set none, one or all of them.
 */
package com.torravel.health.domain.user;

public class UserGroup {

    /** id */
	private Long serverId;

    /** 群名 */
    private String groupName;

    /** 排序 */
    private Integer groupOrder;

    /** 人数 */
    private Integer groupNum;

    /** 群状态 */
    private Integer groupFlag;

    /**
     * Leaves all five fields null.
     */
    public UserGroup() {
    }

    public Integer getGroupFlag() {
        return groupFlag;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupNum() {
        return groupNum;
    }

    public Integer getGroupOrder() {
        return groupOrder;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setGroupFlag(Integer groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public void setGroupOrder(Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * Sets only serverId; the other four fields stay null.
     */
    public UserGroup(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * groupOrder, groupNum and groupFlag are consecutive Integers, so swapping them compiles
     * silently; keep call sites matching this parameter order.
     */
    public UserGroup(Long serverId, String groupName, Integer groupOrder, Integer groupNum, Integer groupFlag) {
        this.serverId = serverId;
        this.groupName = groupName;
        this.groupOrder = groupOrder;
        this.groupNum = groupNum;
        this.groupFlag = groupFlag;
    }
}
