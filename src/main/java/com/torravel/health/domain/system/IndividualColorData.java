/*
 * Stores one theme color choice as a mutable record with getters and setters: two ids, a name and
 * draw color, background sources, a bean cost and two integer flags. Every field is a boxed type,
 * so anything never assigned reads as null, and unboxing such a value into an int throws a
 * NullPointerException.
 */
package com.torravel.health.domain.system;

public class IndividualColorData {

    private Long id;
    private Integer serverId;//服务器返回的id，根据这个id比较是否是同一个
    private String colorName;//颜色名字
    private Integer colorInt;//绘制内容的颜色
    private String colorBgUrl;//背景URL
    private Integer beanCount;//此类型主题兑换所需要的运动豆的数量
    private Integer colorBgRes;//背景资源
    private String selfDefineBgUrl;//自定义的背景的url
    /**
     * SystemConst declares INDIVIDUAL_ALREADY_EXCHANGE as 1 and INDIVIDUAL_NOT_EXCHANGE as 0; a
     * null here equals neither.
     */
    private Integer isExchangeOrNot;//是否已兑换此主题色
    /**
     * SystemConst declares USE_DEFAULT_BG as 0 and USE_SELF_DEFINE_BG as 1; a null here equals
     * neither.
     */
    private Integer useDefineOrDefault;//使用系统默认背景还是自定义背景

    public Integer getBeanCount() {
        return this.beanCount;
    }

    public void setBeanCount(Integer beanCount) {
        this.beanCount = beanCount;
    }

    public Integer getColorBgRes() {
        return this.colorBgRes;
    }

    public void setColorBgRes(Integer colorBgRes) {
        this.colorBgRes = colorBgRes;
    }

    public String getColorBgUrl() {
        return this.colorBgUrl;
    }

    public void setColorBgUrl(String colorBgUrl) {
        this.colorBgUrl = colorBgUrl;
    }

    public Integer getColorInt() {
        return this.colorInt;
    }

    public void setColorInt(Integer colorInt) {
        this.colorInt = colorInt;
    }

    public String getColorName() {
        return this.colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsExchangeOrNot() {
        return this.isExchangeOrNot;
    }

    public void setIsExchangeOrNot(Integer isExchangeOrNot) {
        this.isExchangeOrNot = isExchangeOrNot;
    }

    public String getSelfDefineBgUrl() {
        return this.selfDefineBgUrl;
    }

    public void setSelfDefineBgUrl(String selfDefineBgUrl) {
        this.selfDefineBgUrl = selfDefineBgUrl;
    }

    public Integer getServerId() {
        return this.serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public Integer getUseDefineOrDefault() {
        return this.useDefineOrDefault;
    }

    public void setUseDefineOrDefault(Integer useDefineOrDefault) {
        this.useDefineOrDefault = useDefineOrDefault;
    }

    public IndividualColorData() {
    }


    /**
     * Sets only id; the other nine fields stay null until their setters run.
     */
    public IndividualColorData(Long id) {
        this.id = id;
    }


    /**
     * Assigns all ten fields in declaration order. Several neighbouring parameters share a type,
     * such as colorInt, beanCount and colorBgRes, or colorName and colorBgUrl, so a call with
     * those arguments swapped still compiles and silently stores them in the wrong fields.
     */
    public IndividualColorData(Long id, Integer serverId, String colorName, Integer colorInt, String colorBgUrl, Integer beanCount,
                               Integer colorBgRes, String selfDefineBgUrl, Integer isExchangeOrNot, Integer useDefineOrDefault) {
        this.id = id;
        this.serverId = serverId;
        this.colorName = colorName;
        this.colorInt = colorInt;
        this.colorBgUrl = colorBgUrl;
        this.beanCount = beanCount;
        this.colorBgRes = colorBgRes;
        this.selfDefineBgUrl = selfDefineBgUrl;
        this.isExchangeOrNot = isExchangeOrNot;
        this.useDefineOrDefault = useDefineOrDefault;
    }

}
