package com.torravel.health.domain.other.string;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Mobile number patterns per region, in the order of the register screens' region list:
     * mainland China (+86), Hong Kong (+852), Macau (+853), Taiwan (+886).
     */
    private static final Pattern[] MOBILE_PATTERNS = {
            Pattern.compile("^1\\d{10}$"),
            Pattern.compile("^[5-9]\\d{7}$"),
            Pattern.compile("^6\\d{7}$"),
            Pattern.compile("^0?9\\d{8}$")
    };

    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * @param location index of the region (0 = mainland China)
     */
    public static boolean checkMobilePhone(int location, String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        Pattern p = location >= 0 && location < MOBILE_PATTERNS.length ? MOBILE_PATTERNS[location] : MOBILE_PATTERNS[0];
        return p.matcher(phone.trim()).matches();
    }

    public static boolean checkMobilePhoneNumber(String phone) {
        return checkMobilePhone(0, phone);
    }

    /**
     * 6 to 16 visible ASCII characters, no spaces.
     */
    public static boolean checkPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isNumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Text decoded as ISO-8859-1 (as barcode readers do) turned back into UTF-8 when it was.
     */
    public static String recode(String s) {
        if (s == null) {
            return null;
        }
        byte[] latin = s.getBytes(StandardCharsets.ISO_8859_1);
        if (!new String(latin, StandardCharsets.ISO_8859_1).equals(s)) {
            return s;
        }
        String utf8 = new String(latin, StandardCharsets.UTF_8);
        return utf8.contains("\uFFFD") ? s : utf8;
    }

    /**
     * The digits of a text such as "7小时30分" shown larger than the words between them.
     */
    public static CharSequence formatDigit(String s) {
        if (s == null) {
            return "";
        }
        SpannableString span = new SpannableString(s);
        int i = 0;
        while (i < s.length()) {
            if (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.') {
                int start = i;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                    i++;
                }
                span.setSpan(new RelativeSizeSpan(1.6f), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return span;
    }

    /**
     * At most len characters, "..." appended when cut.
     */
    public static String cutString(String s, int len) {
        if (s == null || s.length() <= len) {
            return s;
        }
        return s.substring(0, len) + "...";
    }

    public static String StringToBase64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
