/*
 * Bundles the newest collected foods with separate food and dish category lists.
 */
package com.torravel.health.domain.food;

import java.util.List;

public class FoodFirstQueryData {
    /**
     * 最新的收藏列表
     */
    public List<Food> collectFoodList;
    /**
     * 食物类型
     */
    public List<FoodCategoryData> foodCategoryDataList;
    /**
     * 菜肴类型
     */
    public List<FoodCategoryData> dishCategoryDataList;
}
