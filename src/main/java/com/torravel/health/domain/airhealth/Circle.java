/*
 * Holds one circle record that Gson fills from JSON, and the getters and setters simply read and
 * write each field. Each @SerializedName maps a wire key to a Java field with a different name,
 * for example "club_id" to serverId and "member_count" to peopleNumber. Renaming a Java field is
 * harmless to parsing, but changing an annotation's string breaks the mapping for that key. Every
 * field is a boxed type or a String, so a key missing from the JSON leaves its field null rather
 * than zero.
 */
package com.torravel.health.domain.airhealth;

import com.google.gson.annotations.SerializedName;

public class Circle {
    @SerializedName("club_id")
    private Long serverId;
    @SerializedName("club_name")
    private String name;
    @SerializedName("member_count")
    private Integer peopleNumber;
    @SerializedName("topic_count")
    private Integer topicNumber;
    @SerializedName("class_count")
    private Integer classNumber;
    @SerializedName("club_code")
    private String circleCode;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("description")
    private String description;
    @SerializedName("username_im")
    private String chatId;
    @SerializedName("club_type")
    private Integer circleType;
    @SerializedName("club_category_id")
    private Integer circleCategory;
    @SerializedName("manage_flag")
    private Integer manageFlag;
    @SerializedName("club_status")
    private Integer joinStatus;
    @SerializedName("back_images")
    private String circleBgUrl; // 圈子背景
    @SerializedName("club_purview")
    private Integer circlePermission;
    @SerializedName("created_at")
    private String createdTime;

    public String getAvatar() {
        return avatar;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCircleBgUrl() {
        return circleBgUrl;
    }

    public Integer getCircleCategory() {
        return circleCategory;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public Integer getCirclePermission() {
        return circlePermission;
    }

    public Integer getCircleType() {
        return circleType;
    }

    public Integer getClassNumber() {
        return classNumber;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getJoinStatus() {
        return joinStatus;
    }

    public Integer getManageFlag() {
        return manageFlag;
    }

    public String getName() {
        return name;
    }

    public Integer getPeopleNumber() {
        return peopleNumber;
    }

    public Long getServerId() {
        return serverId;
    }

    public Integer getTopicNumber() {
        return topicNumber;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCircleBgUrl(String circleBgUrl) {
        this.circleBgUrl = circleBgUrl;
    }

    public void setCircleCategory(Integer circleCategory) {
        this.circleCategory = circleCategory;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public void setCirclePermission(Integer circlePermission) {
        this.circlePermission = circlePermission;
    }

    public void setCircleType(Integer circleType) {
        this.circleType = circleType;
    }

    public void setClassNumber(Integer classNumber) {
        this.classNumber = classNumber;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setManageFlag(Integer manageFlag) {
        this.manageFlag = manageFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleNumber(Integer peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setTopicNumber(Integer topicNumber) {
        this.topicNumber = topicNumber;
    }

    /**
     * Leaves every field null. Gson can build the object through this constructor before it sets
     * fields from the JSON.
     */
    public Circle() {
    }

    /**
     * Sets only the id and leaves all other fields null.
     */
    public Circle(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * All parameters are positional and follow the field declaration order. Several Integer and
     * String parameters sit side by side, so passing two of them in the wrong order still compiles
     * and silently puts values in the wrong fields.
     */
    public Circle(Long serverId, String name, Integer peopleNumber, Integer topicNumber, Integer classNumber, String circleCode, String avatar, String description, String chatId, Integer circleType, Integer circleCategory, Integer manageFlag, Integer joinStatus, String circleBgUrl, Integer circlePermission, String createdTime) {
        this.serverId = serverId;
        this.name = name;
        this.peopleNumber = peopleNumber;
        this.topicNumber = topicNumber;
        this.classNumber = classNumber;
        this.circleCode = circleCode;
        this.avatar = avatar;
        this.description = description;
        this.chatId = chatId;
        this.circleType = circleType;
        this.circleCategory = circleCategory;
        this.manageFlag = manageFlag;
        this.joinStatus = joinStatus;
        this.circleBgUrl = circleBgUrl;
        this.circlePermission = circlePermission;
        this.createdTime = createdTime;
    }
}
