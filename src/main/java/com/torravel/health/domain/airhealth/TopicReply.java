/*
 * Holds one reply under a topic, filled by Gson from JSON keys through @SerializedName. topicId,
 * groupId and imageUrl carry no annotation, so Gson matches them by their Java field names.
 * Besides the author fields, it holds the reply it answers and that reply's user, name and role,
 * all of which stay null when the keys are missing. replyTime is a java.util.Date parsed from
 * "created_at", so the Gson instance's date handling decides whether the server's text parses.
 */
package com.torravel.health.domain.airhealth;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TopicReply {
    @SerializedName("id")
    private Long serverId;
    /**
     * Not annotated, so it is read from a JSON key named exactly "topicId".
     */
    private Long topicId;
    private Long groupId;
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("account_name")
    private String name;
    @SerializedName("role_type")
    private Integer roleType;
    @SerializedName("manage_flag")
    private Integer manageFlag;
    @SerializedName("verify_flag")
    private Integer verifyFlag;
    @SerializedName("club_flag")
    private Integer clubFlag;
    @SerializedName("expert_flag")
    private Integer expertFlag;
    @SerializedName("re_id")
    private Long toReplyId;
    @SerializedName("topic_to")
    private Long toUserId;
    @SerializedName("topic_to_name")
    private String toName;
    @SerializedName("topic_to_role_type")
    private Integer toRoleType;
    @SerializedName("created_at")
    private Date replyTime;
    private String imageUrl;
    @SerializedName("content")
    private String content;

    public Integer getClubFlag() {
        return clubFlag;
    }

    public String getContent() {
        return content;
    }

    public Integer getExpertFlag() {
        return expertFlag;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getManageFlag() {
        return manageFlag;
    }

    public String getName() {
        return name;
    }

    public Date getReplyTime() {
        return replyTime;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public Long getServerId() {
        return serverId;
    }

    public String getToName() {
        return toName;
    }

    public Long getToReplyId() {
        return toReplyId;
    }

    public Integer getToRoleType() {
        return toRoleType;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getVerifyFlag() {
        return verifyFlag;
    }

    public void setClubFlag(Integer clubFlag) {
        this.clubFlag = clubFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpertFlag(Integer expertFlag) {
        this.expertFlag = expertFlag;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setManageFlag(Integer manageFlag) {
        this.manageFlag = manageFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToReplyId(Long toReplyId) {
        this.toReplyId = toReplyId;
    }

    public void setToRoleType(Integer toRoleType) {
        this.toRoleType = toRoleType;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVerifyFlag(Integer verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    /**
     * Leaves every field null; Gson can use it before assigning fields.
     */
    public TopicReply(){}
    public TopicReply(Long id){this.serverId=id;}

    /**
     * Parameters follow field declaration order. Several Long and Integer arguments are adjacent,
     * for example userId and toReplyId, so mixing them up compiles and stores values under the
     * wrong fields.
     */
    public TopicReply(Long serverId, Long topicId, Long groupId, Long userId, String name, Integer roleType, Integer manageFlag, Integer verifyFlag, Integer clubFlag, Integer expertFlag, Long toReplyId, Long toUserId, String toName, Integer toRoleType, Date replyTime, String imageUrl, String content) {
        this.serverId = serverId;
        this.topicId = topicId;
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.roleType = roleType;
        this.manageFlag = manageFlag;
        this.verifyFlag = verifyFlag;
        this.clubFlag = clubFlag;
        this.expertFlag = expertFlag;
        this.toReplyId = toReplyId;
        this.toUserId = toUserId;
        this.toName = toName;
        this.toRoleType = toRoleType;
        this.replyTime = replyTime;
        this.imageUrl = imageUrl;
        this.content = content;
    }
}
