package com.torravel.health.measure.utils;

import java.util.Calendar;

/**
 * The meal the diet wheel opens on, from the time of day: 0 breakfast (5-9 h), 1 morning snack
 * (9-11), 2 lunch (11-14), 3 afternoon snack (14-17), 4 dinner (17-20), 5 evening snack
 * (20-24), 6 before 5 in the morning.
 */
public class MeasureWheelUtils {

    public static int wheelPosition() {
        return wheelPosition(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    static int wheelPosition(int hour) {
        if (hour < 5) {
            return 6;
        } else if (hour < 9) {
            return 0;
        } else if (hour < 11) {
            return 1;
        } else if (hour < 14) {
            return 2;
        } else if (hour < 17) {
            return 3;
        } else if (hour < 20) {
            return 4;
        }
        return 5;
    }
}
