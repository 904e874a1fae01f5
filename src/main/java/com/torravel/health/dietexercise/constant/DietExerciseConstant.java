/*
 * Holds shared keys, a process-wide record id and calorie helpers for the diet and exercise
 * screens. getResId turns a calorie amount into a picture and a count of that picture. The two
 * converters move between kilojoules and kilocalories through the single mutable factor
 * standerKjUnit, so changing that field changes both directions.
 */
package com.torravel.health.dietexercise.constant;

import com.torravel.health.R;

public class DietExerciseConstant {

    public static int FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT = 0;
    public static int FROM_COACH_MAKE_PLAN_FOR_USER = 1;
    public static int FROM_DIET_EXERCISE_FRAGMENT = 2;
    public static String KEY_FROM_TYPE = "key_from_type";
    public static String KEY_CATEGORY = "key_category";

    public static String KEY_COACH_MAKE_PLAN_FOOD_MODEL = "key_coach_make_plan_food_model";
    public static String KEY_COACH_MAKE_PLAN_FOOD = "key_coach_make_plan_food";
    public static String KEY_COACH_MAKE_PLAN_SPORT = "KEY_COACH_MAKE_PLAN_SPORT";


    /**
     * 饮食运动记录的ID
     */
    public static String KEY_PER_DAY_RECORD_ID="key_per_day_record_id";
    /**
     * This is static and is overwritten by both day-data mappers each time they build a day's
     * model, so it holds the id of whichever day was transformed last.
     */
    public static int perDayRecordId;

    public static String KEY_BACK_FOOD_SECOND_MODEL = "key_back_food_second_model";

    public static String KEY_BACK_FOOD_SECOND_MODEL_UPDATE = "key_back_food_second_model_update";

    public static String KEY_BACK_ADD_QUICK_FOOD_LIST = "back_add_food_list";

    public static String ACTION_ADD_QUICK_FOOD_LIST = "action_add_food_list";

    public static String ACTION_FOOD_RECORD = "action_food_record";

    public static String ACTION_UPDATE_FOOD_RECORD = "action_update_food_record";

    public static String ACTION_DELETE_FOOD_RECORD = "action_delete_food_record";

    /**
     * Picks a picture by calorie band, then gets a count by dividing by that band's unit and
     * rounding: 40 gives candy x2, 250 gives ice cream x2 (250 / 150 ≈ 1.67), 900 gives cake x2
     * (1.5 rounds up). It returns null when the count rounds to zero, which for non-negative input
     * happens only below 10 kcal.
     */
    public static int[] getResId(double kcal) {
        int[] resIds = new int[2];

        if (kcal <= 100) {
            double num = (int) Math.round(kcal / 20.0);
            resIds[0] = R.drawable.plan_candy;
            resIds[1] = (int) num;
        } else if (kcal <= 300) {
            double num = (int) Math.round(kcal / 150.0);
            resIds[0] = R.drawable.plan_ice_cream;
            resIds[1] = (int) num;
        } else if (kcal <= 600) {
            double num = (int) Math.round(kcal / 300.0);
            resIds[0] = R.drawable.plan_ried_leg;
            resIds[1] = (int) num;
        } else {
            double num = (int) Math.round(kcal / 600.0);
            resIds[0] = R.drawable.plan_cake;
            resIds[1] = (int) num;
        }

        if (resIds[1] == 0) {
            return null;
        } else {
            return resIds;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results half up: 418.5 kJ / 4.185 = 100,
     * plus 0.5, truncates to 100.
     */
    public static int KJToKcal(double kJ) {
        return (int) ((kJ / standerKjUnit) + 0.5);
    }

    public static double standerKjUnit = 4.185;

    /**
     * Kcal 到 KJ转换
     *
     * @param kcal
     */
    public static int kcalToKJ(double kcal) {
        if (kcal == 0) {
            return 0;
        } else {
            // This uses the same half-up rounding as KJToKcal: 100 kcal gives 418.5 + 0.5, which
            // truncates to 419.
            return (int) ((kcal * standerKjUnit) + 0.5);
        }
    }
}
