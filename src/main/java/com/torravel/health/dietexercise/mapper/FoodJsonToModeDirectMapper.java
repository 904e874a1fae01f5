package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.model.FoodUnitModel;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.o_2;

/**
 * 直接把Json转化为Model 不是data模式
 */
public class FoodJsonToModeDirectMapper {

    /**
     * Parses food or sport entries in array order.
     */
    public List<FoodModel> transformFoodList(i_2 foodArray) {

        List<FoodModel> foodList = new ArrayList<>();

        for (int i = 0; i < foodArray.size(); i++) {
            o_2 jsonObject = (o_2) foodArray.o(i);
            FoodModel foodModel = new FoodModel();
            if (jsonObject.t("food_id")) {
                foodModel.serverId = jsonObject.p("food_id").h();
            }
            // If both id fields appear, sport_id wins because it is applied second. food_type and
            // sport_type work the same way below.
            if (jsonObject.t("sport_id")) {
                foodModel.serverId = jsonObject.p("sport_id").h();
            }


            // serverId 0 covers entries with no id field or an id of 0, such as quick-added items.
            // For these only the name is read, and catalog fields keep their defaults.
            if (foodModel.serverId == 0) {
                foodModel.name = jsonObject.p("name").i();
            } else {
                if (jsonObject.t("food_type")) {
                    foodModel.foodType = jsonObject.p("food_type").d();
                }
                if (jsonObject.t("sport_type")) {
                    foodModel.foodType = jsonObject.p("sport_type").d();
                }
                foodModel.name = jsonObject.p("name").i();

                // These catalog fields are read without a presence check, so entries with a
                // nonzero id are expected to carry them.
                foodModel.collectFlag = jsonObject.p("collect_flag").d();

                if (jsonObject.t("health_type")) {
                    foodModel.healthType = jsonObject.p("health_type").d();
                }
                foodModel.userShowFlag = jsonObject.p("user_show_flag").d();

                foodModel.userAccountName = jsonObject.p("user_account_name").i();

                foodModel.perCalorie = jsonObject.p("per_calorie").d();

                // If per_intake is absent, perIntake keeps its default, and calcFoodIntakeKcal
                // returns 0 while it stays 0.
                if(jsonObject.t("per_intake")){
                    foodModel.perIntake=jsonObject.p("per_intake").d();
                }


                foodModel.description = jsonObject.p("description").i();

                foodModel.remoteImage = jsonObject.p("remote_image").i();

                foodModel.localImage = jsonObject.p("local_image").i();

            }
            // The record fields are read in both branches, so name-only entries still keep their
            // logged amount and calorie.
            if (jsonObject.t("data_id")) {
                foodModel.recordId = jsonObject.p("data_id").d();
            }
            if (jsonObject.t("intake_value")) {
                foodModel.recordVal = jsonObject.p("intake_value").d();
            }
            if (jsonObject.t("calorie")) {
                foodModel.recordCal = jsonObject.p("calorie").d();
            }

            if (jsonObject.t("food_practice")) {
                foodModel.foodPractice = jsonObject.p("food_practice").i();
            }

            // nutritions, unit_type and food_materials are optional; each list stays at the model
            // default when absent.
            if (jsonObject.t("nutritions")) {

                i_2 nutritionsJsonArray = jsonObject.p("nutritions").e();

                List<FoodNutritionModel> nutritionModels = new ArrayList<>();

                for (int j = 0; j < nutritionsJsonArray.size(); j++) {
                    o_2 nutritionJsonObject = (o_2) nutritionsJsonArray.o(j);
                    FoodNutritionModel foodNutritionModel = new FoodNutritionModel();

                    foodNutritionModel.name = nutritionJsonObject.p("name").i();

                    foodNutritionModel.value = nutritionJsonObject.p("value").i();

                    if (nutritionJsonObject.t("health_type")) {
                        foodNutritionModel.healthLevel = nutritionJsonObject.p("health_type").d();
                    }

                    nutritionModels.add(foodNutritionModel);
                }

                foodModel.nutritions = nutritionModels;
            }

            if (jsonObject.t("unit_type")) {
                i_2 unitsJsonArray = jsonObject.p("unit_type").e();

                List<FoodUnitModel> unitModels = new ArrayList<>();
                for (int j = 0; j < unitsJsonArray.size(); j++) {
                    o_2 nutritionJsonObject = (o_2) unitsJsonArray.o(j);
                    FoodUnitModel unitModel = new FoodUnitModel();
                    unitModel.name = nutritionJsonObject.p("name").i();

                    // A unit's per_intake is stored as its rate.
                    unitModel.rate = nutritionJsonObject.p("per_intake").d();

                    unitModel.perCalorie = nutritionJsonObject.p("per_calorie").d();

                    unitModels.add(unitModel);
                }
                foodModel.units = unitModels;

            }

            if(jsonObject.t("food_materials")){

                i_2 materialJsonArray=jsonObject.p("food_materials").e();

                List<FoodMaterialModel> materialModels=new ArrayList<>();

                for (int k=0;k<materialJsonArray.size();k++){
                    o_2 materialJsonObject=materialJsonArray.o(k).f();

                    FoodMaterialModel materialModel=new FoodMaterialModel();

                    materialModel.name=materialJsonObject.p("name").i();

                    materialModel.value=materialJsonObject.p("value").i();

                    materialModels.add(materialModel);
                }

                foodModel.materials=materialModels;
            }

            foodList.add(foodModel);
        }
        return foodList;
    }

    /**
     * 对饮食二维数组的一个转化
     * @param foodArray2d
     * @return
     */
    public List<List<FoodModel>> transformList(i_2 foodArray2d){

        List<List<FoodModel>> finalFoodList=new ArrayList<>(foodArray2d.size());

        for (int i=0;i<foodArray2d.size();i++){
            List<FoodModel> tempFoodList=transformFoodList((i_2) foodArray2d.o(i));

            for(int j=0;j<tempFoodList.size();j++){
                tempFoodList.get(j).category =i;
            }
            finalFoodList.add(tempFoodList);
        }

        return finalFoodList;
    }


    public List<FoodModel> transformQuickFoodList(i_2 jsonArray) {
        List<FoodModel> foodModels = new ArrayList<>();

        for (int i = 0; i < jsonArray.size(); i++) {
            foodModels.add(transformQuickFoodModel(jsonArray.o(i).f()));
        }
        return foodModels;
    }

    /**
     * calorie is stored as both recordCal and perCalorie, so a quick entry counts as one portion.
     * "id" goes to quickAddId and check_status to userShowFlag.
     */
    public FoodModel transformQuickFoodModel(o_2 jsonObject) {
        FoodModel foodModel = new FoodModel();

        foodModel.name = jsonObject.p("name").i();

        foodModel.quickAddId = jsonObject.p("id").h();
        final int calorie = jsonObject.p("calorie").d();
        foodModel.recordCal = foodModel.perCalorie = calorie;
        foodModel.upLoadStatus = jsonObject.p("upload_flag").d();
        foodModel.userShowFlag = jsonObject.p("check_status").d();

        if (jsonObject.t("food_id")) {
            foodModel.serverId = jsonObject.p("food_id").h();
        }
        if (jsonObject.t("food_type")) {
            foodModel.foodType = jsonObject.p("food_type").d();
        }

        return foodModel;
    }


    /**
     * 运动的收藏的
     *
     * @param jsonObject
     * @return
     */
    public List<FoodModel> transformSportCollectJsonArray(i_2 jsonObject) {
        List<FoodModel> foodModels = new ArrayList<>();

        for (int i = 0; i < jsonObject.size(); i++) {
            o_2 jsonObject1 = jsonObject.o(i).f();
            foodModels.add(transformSportJson(jsonObject1));
        }

        return foodModels;
    }

    /**
     * Sports reuse the food fields: per_duration goes to perIntake and sport_type to foodType.
     * Every field is read without a presence check.
     */
    public FoodModel transformSportJson(o_2 jsonNode) {
        FoodModel foodModel = new FoodModel();
        foodModel.serverId = jsonNode.p("sport_id").h();
        foodModel.name = jsonNode.p("name").i();
        foodModel.perCalorie = jsonNode.p("per_calorie").d();
        foodModel.foodType = jsonNode.p("sport_type").d();
        foodModel.perIntake = jsonNode.p("per_duration").d();
        foodModel.description = jsonNode.p("description").i();
        foodModel.collectFlag = jsonNode.p("collect_flag").d();

        foodModel.localImage = jsonNode.p("local_image").i();
        foodModel.remoteImage = jsonNode.p("remote_image").i();
        foodModel.userShowFlag = jsonNode.p("user_show_flag").d();
        foodModel.userAccountName = jsonNode.p("user_account_name").i();
        return foodModel;
    }
}
