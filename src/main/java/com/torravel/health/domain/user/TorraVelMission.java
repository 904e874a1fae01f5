/*
 * Holds one mission's data as a mutable bean with eight nullable boxed or String fields, plain
 * getters and setters, and three constructors that set none, one or all of the fields; no method
 * validates or derives anything.
 */
package com.torravel.health.domain.user;

public class TorraVelMission {
    private Long serverId;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 任务名称
     */
    private String name;

    /**
     * 金豆数
     */
    private Integer beanCount;

    /**
     * 任务状态
     */
    private Integer flag;

    /**
     * 任务内容
     */
    private String content;

    /**
     * 任务小logo
     */
    private String logoImage;

    /**
     * 任务大logo
     */
    private String logoBigImage;

    /**
     * Leaves all eight fields null; values arrive through the setters.
     */
    public TorraVelMission() {

    }

    /**
     * Returns the boxed value, so unboxing it into an int throws NullPointerException when
     * beanCount was never set.
     */
    public Integer getBeanCount() {
        return beanCount;
    }

    public String getContent() {
        return content;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getLogoBigImage() {
        return logoBigImage;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getName() {
        return name;
    }

    public Long getServerId() {
        return serverId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setBeanCount(Integer beanCount) {
        this.beanCount = beanCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setLogoBigImage(String logoBigImage) {
        this.logoBigImage = logoBigImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Sets only serverId; the other seven fields stay null.
     */
    public TorraVelMission(Long serverId) {
        this.serverId = serverId;
    }

    /**
     * Stores the arguments in parameter order with no checks; beanCount and flag are adjacent
     * Integers and several Strings sit side by side, so swapped arguments compile silently.
     */
    public TorraVelMission(Long serverId, String taskType, String name, Integer beanCount, Integer flag, String content, String logoImage, String logoBigImage) {
        this.serverId = serverId;
        this.taskType = taskType;
        this.name = name;
        this.beanCount = beanCount;
        this.flag = flag;
        this.content = content;
        this.logoImage = logoImage;
        this.logoBigImage = logoBigImage;
    }
}
