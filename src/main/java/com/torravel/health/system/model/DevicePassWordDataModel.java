package com.torravel.health.system.model;

/**
 * 打开婴儿模式设备密码
 */
public class DevicePassWordDataModel {
    /**
     * Only true means the device password check passed.
     */
    public boolean checkState;//密码校验状态 true为校验通过
}
