/*
 * Holds one user record as bound by Gson, with each field tied to a server key by @SerializedName,
 * so several names differ from their keys: serverId is user_id, alias is remark, chatId is
 * username_im and goal is weight_goal. UserJsonMapper fills it with a Gson that reads dates as
 * yyyy-MM-dd and copies it into User. Wrapper fields stay null when a key is missing, while
 * waistline and hip are primitives and stay 0. The two fluent methods set a value and return this
 * for chaining.
 */
package com.torravel.health.domain.user.mapper;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
public class UserJsonEntity {
    @SerializedName("user_id")
    private Long serverId;
    @SerializedName("account_name")
    private String accountName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("height")
    private Integer height;
    @SerializedName("gender")
    private Byte gender;
    /**
     * Parsed with the date format of the Gson that reads this class, which is yyyy-MM-dd in
     * UserJsonMapper; a string that format cannot parse makes fromJson throw.
     */
    @SerializedName("birthday")
    private Date birthday;
    @SerializedName("sign")
    private String sign;
    /**
     * UserJsonMapper reads this only when groupFlag is 0, where a value of 1 picks the baby type
     * and anything else the local type. It is unboxed there, so it must not be null in that case.
     */
    @SerializedName("category_type")
    private Integer categoryType;
    @SerializedName("current_goal_weight")
    private Float curGoalWeight;
    @SerializedName("weight_goal")
    private Float goal;
    @SerializedName("remark")
    private String alias;
    /**
     * Primitive, so a missing or JSON-null waistline key leaves 0 rather than null; hip below
     * behaves the same way.
     */
    @SerializedName("waistline")
    private int waistline;
    @SerializedName("hip")
    private int hip;
    @SerializedName("score")
    private Float score;
    /**
     * Copied into User in lower case, so for example UserA becomes usera.
     */
    @SerializedName("username_im")
    private String chatId;
    /**
     * Drives the user type in UserJsonMapper: 0 means local or baby, 1 means remote, and any other
     * value means friend. It is unboxed there, so it must not be null.
     */
    @SerializedName("group_flag")
    private Integer groupFlag;
    /**
     * These four counts are not copied into User by UserJsonMapper.
     */
    @SerializedName("user_count")
    private Integer userCount;
    @SerializedName("topic_count")
    private Integer topicCount;
    @SerializedName("class_count")
    private Integer classCount;
    @SerializedName("club_count")
    private Integer clubCount;

    public String getAccountName() {
        return accountName;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public String getChatId() {
        return chatId;
    }

    public Integer getClassCount() {
        return classCount;
    }

    public Integer getClubCount() {
        return clubCount;
    }

    public Float getCurGoalWeight() {
        return curGoalWeight;
    }

    public Byte getGender() {
        return gender;
    }

    public Float getGoal() {
        return goal;
    }

    public Integer getGroupFlag() {
        return groupFlag;
    }

    public Integer getHeight() {
        return height;
    }

    public int getHip() {
        return hip;
    }

    public String getPhone() {
        return phone;
    }

    public Float getScore() {
        return score;
    }

    public Long getServerId() {
        return serverId;
    }

    public String getSign() {
        return sign;
    }

    public Integer getTopicCount() {
        return topicCount;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public int getWaistline() {
        return waistline;
    }

    /**
     * Fluent form of setHip that returns this so calls can be chained, as in
     * entity.hip(90).waistline(70).
     */
    public UserJsonEntity hip(int hip) {
        this.hip = hip;
        return this;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setClassCount(Integer classCount) {
        this.classCount = classCount;
    }

    public void setClubCount(Integer clubCount) {
        this.clubCount = clubCount;
    }

    public void setCurGoalWeight(Float curGoalWeight) {
        this.curGoalWeight = curGoalWeight;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setGoal(Float goal) {
        this.goal = goal;
    }

    public void setGroupFlag(Integer groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setHip(int hip) {
        this.hip = hip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTopicCount(Integer topicCount) {
        this.topicCount = topicCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public UserJsonEntity waistline(int waistline) {
        this.waistline = waistline;
        return this;
    }



}
