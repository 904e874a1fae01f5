/*
 * Plain mutable holder pairing a long timesamp with an int type. The fields are public, so the
 * getters and setters are only one of two ways to reach them.
 */
package com.torravel.health.user.model;

/**
 *
 * 迁移数据后，首次升级弹框提醒
 *
 */
public class MigrationDialogShowLastTimeData {
    public long timesamp;
    public int type;

    public long getTimesamp() {
        return timesamp;
    }

    public int getType() {
        return type;
    }

    public void setTimesamp(long timesamp) {
        this.timesamp = timesamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
