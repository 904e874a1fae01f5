/*
 * Builds the first food-search model from domain data by delegating. The category mapper converts
 * both the single-food and dish category lists, and FoodModelMapper converts the collected foods.
 * The sport fields are not filled here.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.domain.food.FoodFirstQueryData;

/**
 * 本地食物第一次
 */
public class FoodFirstQueryDataModelMapper extends BaseModelMapper<FoodFirstQueryDataModel,FoodFirstQueryData> {


    FoodCategoryDataModelMapper modelMapper=new FoodCategoryDataModelMapper();
    FoodModelMapper foodModelMapper=new FoodModelMapper();
    @Override
    public FoodFirstQueryDataModel transform(FoodFirstQueryData data) {
        FoodFirstQueryDataModel dataModel=new FoodFirstQueryDataModel();

        dataModel.foodCategoryDataList=modelMapper.transform(data.foodCategoryDataList);

        dataModel.dishCategoryDataList=modelMapper.transform(data.dishCategoryDataList);

        dataModel.collectFoodModelList=foodModelMapper.transformList(data.collectFoodList);

        return dataModel;
    }
}
