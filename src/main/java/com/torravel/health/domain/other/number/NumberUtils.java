package com.torravel.health.domain.other.number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Random;

/**
 * Rounding (half up) and fixed-decimal formatting of measured values.
 */
public class NumberUtils {

    private static final Random RANDOM = new Random();

    public static float getPrecision(float value, int scale) {
        return get(value, scale);
    }

    public static double getPrecision(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static float get(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    public static float getOnePrecision(float value) {
        return get(value, 1);
    }

    public static float getOnePrecision(double value) {
        return get((float) value, 1);
    }

    public static float getTwoPrecision(float value) {
        return get(value, 2);
    }

    public static float getTwoPrecision(double value) {
        return get((float) value, 2);
    }

    /**
     * One decimal, e.g. 60.25 gives "60.3".
     */
    public static String format(float value) {
        return String.format(Locale.US, "%.1f", getOnePrecision(value));
    }

    /**
     * Two decimals, e.g. 1.005 gives "1.01".
     */
    public static String format2(float value) {
        return String.format(Locale.US, "%.2f", getTwoPrecision(value));
    }

    /**
     * A random number in [0, range).
     */
    public static int getRangeRandom(int range) {
        return RANDOM.nextInt(range);
    }

    /**
     * A 4-digit verification code, "0000" to "9999".
     */
    public static String getRandomNumberString() {
        return String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }
}
