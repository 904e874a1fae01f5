package com.torravel.health.domain.base.util;

import com.torravel.health.domain.other.string.StringUtils;

/**
 * Text checks of the circle and chat screens, on the rules of StringUtils: emptiness, mainland
 * mobile numbers, and scanned text turned back into UTF-8.
 */
public class PhoneValidator {

    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return StringUtils.isNotEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isPhoneNumber(String phone) {
        return StringUtils.checkMobilePhoneNumber(phone);
    }

    public static boolean isValid(String phone) {
        return StringUtils.checkMobilePhoneNumber(phone);
    }

    public static String normalize(String text) {
        return StringUtils.recode(text);
    }
}
