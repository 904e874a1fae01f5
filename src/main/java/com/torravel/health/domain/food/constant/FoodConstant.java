/*
 * Shared constants for food type, food-versus-sport screen choice, upload broadcast keys and
 * upload status values.
 */
package com.torravel.health.domain.food.constant;

public class FoodConstant {
    /**
     * FOOD and DISH match the 0/1 values noted on Food.foodType.
     */
    public static final int FOOD_TYPE_FOOD = 0;
    public static final int FOOD_TYPE_DISH = 1;
    public static final int FOOD_TYPE_SPORT = 2;

    public static int REQUEST_FOOD = 0;//判断当前界面是Food还是Sport。
    public static int REQUEST_SPORT = 1;
    public static String ACTION_UPLOAD_FOOD_OR_SPORT_SUCCESS = "action_upload_food_or_sport_success";
    public static String KEY_UPLOAD_FOOD_TYPE = "key_upload_food_type";

    /**
     * 注释：食物未同步服务器
     */
    public static final int UPLOAD_STATUS_NOT_UPLOAD = 0;
    /**
     * Pairs with UPLOAD_STATUS_NOT_UPLOAD as the values stored in Food.upLoadStatus.
     */
    public static final int UPLOAD_STATUS_SUCCESS = 1;
}
