package com.torravel.health.system.model;

public class WeighRemindModel {
    /**
     * time	字符串	提醒时间（07:30）
     * remind	布尔型	是否要提醒(true--提醒，false--不提醒)
     */
    public String time;
    public int hour;//提醒小时
    public int minute;//提醒分钟
    public boolean remind;//是否要提醒

    //格式如 "12:56"，不足两位补0
    public String getTime() {
        // Built from hour and minute, not the time field. For example, hour 7 and minute 5 give
        // "07:05", and hour 12 and minute 30 give "12:30".
        StringBuilder builder = new StringBuilder();
        builder.append(hour > 9 ? hour : ("0" + hour))
                .append(":")
                .append(minute > 9 ? minute : ("0" + minute));
        return builder.toString();
    }
}
