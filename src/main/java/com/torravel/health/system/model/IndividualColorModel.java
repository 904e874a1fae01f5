/*
 * Describes one selectable color skin. It holds a color, an optional server id, a bean price, an
 * exchange flag, and an optional self-defined background path. Helper methods compare skins and
 * turn the integer flags into booleans.
 */
package com.torravel.health.system.model;

import com.torravel.health.domain.other.string.StringUtils;

import java.io.File;

public class IndividualColorModel {

    public IndividualColorModel() {
    }

    public long id;
    public int serverId;

    public String colorName;
    public int colorInt;
    public int colorBgRes;
    public String colorBgUrl;
    public int beanCount;//所需心豆个数
    public int isExchangeOrNot;//是否已经兑换了该背景
    public int useDefineOrDefault;//使用自定义或者默认皮肤(1--使用自定义，其他--使用默认)
    public String selfDefineBgUrl = "";//自定义Bg

    /**
     * Only colorInt, useDefineOrDefault and selfDefineBgUrl are compared. The path is checked only
     * when both sides are non-null, so two skins with the same color and mode, one with a null
     * path, count as equal.
     */
    public boolean equal(IndividualColorModel model) {
        boolean equal = true;
        equal &= colorInt == model.colorInt;
        equal &= useDefineOrDefault == model.useDefineOrDefault;
        if (selfDefineBgUrl != null && model.selfDefineBgUrl != null)//都有自定义背景
            equal &= selfDefineBgUrl.equals(model.selfDefineBgUrl);
        return equal;
    }

    public boolean isExchange() {
        return isExchangeOrNot == 1;
    }

    public boolean isServerTheme() {
        return serverId != 0;
    }

    public boolean useSelfDefineImage() {
        // Needs mode 1, a path that passes StringUtils.isNotEmpty, and an existing file at that
        // local path. A stored path whose file was deleted therefore gives false.
        return useDefineOrDefault == 1 && StringUtils.isNotEmpty(selfDefineBgUrl) && new File(selfDefineBgUrl).exists();
    }

    public IndividualColorModel(int colorInt) {
        this.colorInt = colorInt;
    }
}
