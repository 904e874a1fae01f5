/*
 * Defines category orders, plan states, food grades and quick-add keys, plus calorie formulas and
 * a request builder for the food search screens. A static map remembers collect-state changes per
 * item across model instances, so getCollect prefers a value set through setCollect over the flag
 * that came from the server. transformFoodAddQuickFood packs quick-added items into form
 * parameters and uses categoryNamesEn to name the meal or sport slot.
 */
package com.torravel.health.dietexercise.constant;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.number.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * 食物检索的常量
 */
public class FoodQueryConstant {


    //饮食的类别常量
    public static final int FOOD_TYPE_FOOD = 0;
    public static final int FOOD_TYPE_DISH = 1;
    public static final int FOOD_TYPE_SPORT = 2;
    public static final int FOOD_TYPE_STORED = 3;

    /**
     * 第一次查询的列表
     */
    public static final String[] categoryNames = {"早餐", "上午茶", "午餐", "下午茶", "晚餐", "夜宵", "有氧运动", "无氧运动"};
    /**
     * This array runs parallel to categoryNames. Indexes 0 to 5 are meals and 6 and 7 are sports,
     * and transformFoodAddQuickFood relies on this split with its category > 5 test.
     */
    public static final String[] categoryNamesEn = {"breakfast", "morning_tea", "lunch", "afternoon_tea", "dinner", "supper", "aerobic", "anaerobic"};
    public static final String[] categoryFoodsNames = {"早餐", "上午茶", "午餐", "下午茶", "晚餐", "夜宵"};
    public static final String[] categorySportNames = {"有氧运动", "无氧运动"};

    public static final int BEFORE = 0;
    public static final int TODAY = 1;
    public static final int TOMORROW = 2;

    public static final int PLAN_ING = 0;
    public static final int PLAN_FINISH = 1;
    public static final int PLAN_FAILURE = 2;
    public static final int PLAN_NO_OPERATE = 4;

    //这个是用来记录食物的收藏与否的
    public static Map<String,Boolean> storedMap = new HashMap<>();

    /**
     * storedMap is keyed by food type and server id joined by an underscore, for example "0_123".
     * Its entries outlive the FoodModel objects and are never removed here.
     */
    public static boolean getCollect(FoodModel foodModel) {

        String key = foodModel.foodType + "_" + foodModel.serverId;
        // No entry means the item was never toggled through setCollect, so the model's own flag
        // decides, with 1 meaning collected.
        if (storedMap.get(key) == null) {
            return foodModel.collectFlag == 1;
        } else {
            return storedMap.get(key);
        }
    }

    public static void setCollect(FoodModel foodModel, boolean flag) {
        String key = foodModel.foodType + "_" + foodModel.serverId;
        if (flag) {
            foodModel.collectFlag = 1;
        } else {
            foodModel.collectFlag = 0;
        }
        // Writing to both the model and the map lets other FoodModel copies of the same item pick
        // up the new state through getCollect.
        storedMap.put(key, flag);
    }

    /**
     * 等级
     */

    public static final int FOOD_GRADE_GREEEN = 2;
    public static final int FOOD_GRADE_YELLOW = 1;
    public static final int FOOD_GRADE_RED = 0;

    //快速添加到的
    public static final String KEY_FOOD_QUICK_ADD_NEW_FOOD_MATERIAL = "key_food_quick_add_new_food_material ";
    public static final String KEY_FOOD_QUICK_ADD_NEW_FOOD_NUTRITION = "key_food_quick_add_new_food_nutrition ";

    //************************************************计算公式的方法***************************************//

    /**
     * 计算食物的量
     */
    public static int calcFoodIntakeKcal(FoodModel foodModel, int intake) {
        // Scales the per-portion calorie to the intake: 52 per 100 with an intake of 150 gives 52
        // * 150 / 100 = 78. If either factor is zero the method returns 0, which also avoids
        // dividing by a zero perIntake.
        if (foodModel.perCalorie != 0 && foodModel.perIntake != 0) {
            return (int) NumberUtils.getOnePrecision(foodModel.perCalorie * intake / foodModel.perIntake);
        } else {
            return 0;
        }
    }


    /**
     * 计算运动的消耗热量
     */
    public static double calcSportConsumeKcal(FoodModel foodModel, float weight, int intake) {

        float perKcal = foodModel.perCalorie;

        // Multiplies the calorie rate by body weight and intake, then divides by 3600: rate 6,
        // weight 60 and intake 1800 give 6 * 60 * 1800 / 3600 = 180.
        double kcal = perKcal * weight * intake / 60 / 60;

        kcal = NumberUtils.getPrecision(kcal, 1);

        return kcal;
    }

    public static AjaxParams transformFoodAddQuickFood(List<FoodModel> foodModels, int category, long recordId) {

        AjaxParams ajaxParams = new AjaxParams();

        // An empty or null list returns empty params, without the record id.
        if (foodModels == null || foodModels.size() == 0) {
            return ajaxParams;
        }

        List<Map> params = new ArrayList<>(foodModels.size());
        for (int i = 0; i < foodModels.size(); i++) {
            FoodModel foodModel = foodModels.get(i);

            Map<String, Object> map = new HashMap<>();
            map.put("name", foodModel.name);

            // food_id is always sent as 0, and the name and calorie come from the model. food_type
            // carries the model's own category index, while code names the category argument.
            map.put("calorie", foodModel.recordCal);
            map.put("food_id", 0);
            map.put("food_type", foodModel.category);
            // category must be 0 to 7 or the array lookup throws; for example, 2 sends "lunch".
            map.put("code", categoryNamesEn[category]);
            map.put("image_url", foodModel.localImage);

            params.add(map);
        }
        // Categories 6 and 7 are sports and go under sport_params; all others go under
        // food_params. Either way the whole list is sent as one JSON array string.
        if (category > 5) {
            Gson jsonBinder = new Gson();
            String sportJson = jsonBinder.toJson(params);
            ajaxParams.put("sport_params", sportJson);
        } else {
            Gson jsonBinder = new Gson();
            String foodJson = jsonBinder.toJson(params);
            ajaxParams.put("food_params", foodJson);
        }

        ajaxParams.put("food_sport_record_id", recordId);

        return ajaxParams;
    }


    /**
     * 返回等级的颜色
     */
    public static int getFoodGradeResId(int grade) {
        int res;
        switch (grade) {
            case FOOD_GRADE_GREEEN:
                res = R.drawable.food_grade_red;
                break;
            case FOOD_GRADE_YELLOW:
                res = R.drawable.food_grade_yellow;
                break;
            case FOOD_GRADE_RED:
                res = R.drawable.food_grade_green;
                break;
            default:
                res = grade;
                break;
        }
        return res;
    }
}
