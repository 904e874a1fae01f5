/*
 * Plain public-field holder for the first load of the food and sport search page: favourite foods
 * and sports, plus dish, food and sport category lists.
 */
package com.torravel.health.dietexercise.model;

import java.util.List;

/**
 * Description: 饮食/运动搜索首页载数据
 */
public class FoodFirstQueryDataModel {
    public List<FoodModel> collectFoodModelList;//收藏
    public List<FoodModel> collectSportModelList;//收藏
    public List<FoodCategoryDataModel> dishCategoryDataList;//成品
    public List<FoodCategoryDataModel> foodCategoryDataList;//食物
    public List<FoodCategoryDataModel> sportCategoryDataList;//运动
}
