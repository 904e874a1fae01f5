package com.dravanex.scale.wsp.util;

import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scale.wsp.model.send.UserInfoExtra;

import java.util.UUID;

import static com.dravanex.scale.decoder.ble.ScaleMeasureHandler.uuid16;

/**
 * The characteristics of the wsp dual-mode scale. It speaks the standard Weight Scale profile
 * (weight and body composition measurements, user control point, user data, current time; all
 * numbers little-endian) and, next to it, the maker's dual-mode channel ({@link #DUAL_MODE}),
 * whose frames are {@code code, length, payload…, xor of all bytes before it}.
 */
public class WspCommandUtil {
    public static final UUID WEIGHT_MEASUREMENT = uuid16(0x2A9D);
    public static final UUID BODY_COMPOSITION = uuid16(0x2A9C);
    public static final UUID USER_CONTROL_POINT = uuid16(0x2A9F);
    public static final UUID DATABASE_CHANGE = uuid16(0x2A99);
    public static final UUID CURRENT_TIME = uuid16(0x2A2B);
    public static final UUID DATE_OF_BIRTH = uuid16(0x2A85);
    public static final UUID GENDER = uuid16(0x2A8C);
    public static final UUID HEIGHT = uuid16(0x2A8E);
    public static final UUID DUAL_MODE = uuid16(0xFFB1);

    public static UserInfoExtra buildUserInfo(ScaleUser user) {
        return new UserInfoExtra(user.getUserIndex(), user.getUserKey(), user.getHeight(), user.getGender(), user.getBirthday());
    }

    public static int le16(byte[] b, int i) {
        return (b[i] & 0xFF) | ((b[i + 1] & 0xFF) << 8);
    }
}
