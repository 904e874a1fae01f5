/*
 * Holds one user's profile and settings as a mutable bean: every field is an object type (wrapper,
 * String or Date), so each can be null, and each has a plain getter and setter that store and
 * return the value as given. Three constructors set no fields, only serverId, or all twenty-nine.
 * The class does no validation, conversion or derivation of any value.
 */
package com.torravel.health.domain.user;

import java.util.Date;

/**
 * 用户基本信息表
 */
public class User {

    /**
     * 也是用户id
     */
    private Long serverId;

    /**
     * 手机
     */
    private String phone;

    /**
     * 用户名
     */
    private String accountName;

    /**
     * 别名
     */
    private String alias;

    /**
     * 身高
     */
    private Integer height;

    /**
     * 性别
     */
    private Byte gender;

    /**
     * 生日
     */
    private Date birthday;

    /**
     * 用户类型
     */
    private Integer userType;

    /**
     * 备注
     */
    private String sign;

    /**
     * 头像地址
     */
    private String avatar;

    /**
     * 识别码
     */
    private String code;

    /**
     * 最新目标
     */
    private Float goal;

    /**
     * 目标日期
     */
    private Date goalDate;

    /**
     * 当前最新目标体重
     */
    private Float curGoalWeight;

    /**
     * 腰围
     */
    private Integer waistline;

    /**
     * 臀围
     */
    private Integer hip;

    /**
     * 穿衣体重
     */
    private Float dressWeight;

    /**
     * 是否开启穿衣体重功能
     */
    private Boolean dressWeightEnable;

    /**
     * 聊天id
     */
    private String chatId;

    /**
     * Stored and returned as given; no format check is made.
     */
    private String email;

    private Integer categoryType;

    /** 群id */
    private Long userGroupId;

    /** 陌生人信息保密标志 */
    private Integer infoFlag;
    /** 查看对方测量资料标识 */
    private Integer lookMeasureDataFlag;
    /** 是否接收对方的测量数据标志 */
    private Integer measureFlag;
    /** 接收好友发帖标識 */
    private Integer topicFlag;
    /** 显示新消息通知 */
    private Integer noticeFlag;
    /** 接收好友关注的人标识 */
    private Integer attentionFlag;
    /** 得分 */
    private Float score;

    /**
     * Leaves every field null, including the Integer flags and the Boolean, so callers must not
     * unbox them before they are set.
     */
    public User() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getAttentionFlag() {
        return attentionFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this User's birthday; getGoalDate behaves the same.
     */
    public Date getBirthday() {
        return birthday;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCode() {
        return code;
    }

    public Float getCurGoalWeight() {
        return curGoalWeight;
    }

    public Float getDressWeight() {
        return dressWeight;
    }

    /**
     * Three states: true, false, or null when never set; using the result directly in an if test
     * throws NullPointerException for null.
     */
    public Boolean getDressWeightEnable() {
        return dressWeightEnable;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A Byte, so comparing it with an int literal unboxes it and throws NullPointerException when
     * gender is null.
     */
    public Byte getGender() {
        return gender;
    }

    public Float getGoal() {
        return goal;
    }

    public Date getGoalDate() {
        return goalDate;
    }

    /**
     * height, waistline and hip are whole-number Integers, while goal, curGoalWeight, dressWeight
     * and score are Floats, so code copying values between them must convert types.
     */
    public Integer getHeight() {
        return height;
    }

    public Integer getHip() {
        return hip;
    }

    public Integer getInfoFlag() {
        return infoFlag;
    }

    public Integer getLookMeasureDataFlag() {
        return lookMeasureDataFlag;
    }

    public Integer getMeasureFlag() {
        return measureFlag;
    }

    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public String getPhone() {
        return phone;
    }

    public Float getScore() {
        return score;
    }

    public Long getServerId() {
        // Returns null for a User made with the no-argument constructor until setServerId is
        // called.
        return serverId;
    }

    public String getSign() {
        return sign;
    }

    public Integer getTopicFlag() {
        return topicFlag;
    }

    /**
     * Holds the group only as a Long id, not as a UserGroup reference.
     */
    public Long getUserGroupId() {
        return userGroupId;
    }

    public Integer getUserType() {
        return userType;
    }

    public Integer getWaistline() {
        return waistline;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAttentionFlag(Integer attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that Date show through getBirthday; setGoalDate behaves the same.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Independent of setGoal: setting one does not update the other, since nothing here links
     * them.
     */
    public void setCurGoalWeight(Float curGoalWeight) {
        this.curGoalWeight = curGoalWeight;
    }

    public void setDressWeight(Float dressWeight) {
        this.dressWeight = dressWeight;
    }

    /**
     * Does not clear or change dressWeight; the two fields are stored independently.
     */
    public void setDressWeightEnable(Boolean dressWeightEnable) {
        this.dressWeightEnable = dressWeightEnable;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setGoal(Float goal) {
        this.goal = goal;
    }

    public void setGoalDate(Date goalDate) {
        this.goalDate = goalDate;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setHip(Integer hip) {
        this.hip = hip;
    }

    public void setInfoFlag(Integer infoFlag) {
        this.infoFlag = infoFlag;
    }

    public void setLookMeasureDataFlag(Integer lookMeasureDataFlag) {
        this.lookMeasureDataFlag = lookMeasureDataFlag;
    }

    public void setMeasureFlag(Integer measureFlag) {
        this.measureFlag = measureFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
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

    public void setTopicFlag(Integer topicFlag) {
        this.topicFlag = topicFlag;
    }

    public void setUserGroupId(Long userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setWaistline(Integer waistline) {
        this.waistline = waistline;
    }

    /**
     * Sets only serverId; the other twenty-eight fields stay null.
     */
    public User(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * Assigns all twenty-nine fields in parameter order, which follows the field declarations, not
     * the alphabetical order of the getters. Runs of same-typed parameters, such as waistline and
     * hip or the six Integer flags from infoFlag to attentionFlag, still compile when swapped, so
     * check positions when adding or moving a field.
     */
    public User(Long serverId, String phone, String accountName, String alias, Integer height, Byte gender, Date birthday, Integer userType, String sign, String avatar, String code, Float goal, Date goalDate, Float curGoalWeight, Integer waistline, Integer hip, Float dressWeight, Boolean dressWeightEnable, String chatId, String email, Integer categoryType, Long userGroupId, Integer infoFlag, Integer lookMeasureDataFlag, Integer measureFlag, Integer topicFlag, Integer noticeFlag, Integer attentionFlag, Float score) {
        this.serverId = serverId;
        this.phone = phone;
        this.accountName = accountName;
        this.alias = alias;
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
        this.userType = userType;
        this.sign = sign;
        this.avatar = avatar;
        this.code = code;
        this.goal = goal;
        this.goalDate = goalDate;
        this.curGoalWeight = curGoalWeight;
        this.waistline = waistline;
        this.hip = hip;
        this.dressWeight = dressWeight;
        this.dressWeightEnable = dressWeightEnable;
        this.chatId = chatId;
        this.email = email;
        this.categoryType = categoryType;
        this.userGroupId = userGroupId;
        this.infoFlag = infoFlag;
        this.lookMeasureDataFlag = lookMeasureDataFlag;
        this.measureFlag = measureFlag;
        this.topicFlag = topicFlag;
        this.noticeFlag = noticeFlag;
        this.attentionFlag = attentionFlag;
        this.score = score;
    }
}
