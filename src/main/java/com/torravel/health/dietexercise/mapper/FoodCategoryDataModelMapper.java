/*
 * Copies the category id, name and both image addresses from domain category data into view
 * models, and the list overload maps each item in order. It performs the same copy as
 * FoodCategoryModelMapper.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.domain.food.FoodCategoryData;

import java.util.ArrayList;
import java.util.List;

/**
 *  首页类别的
 */
public class FoodCategoryDataModelMapper extends BaseModelMapper<FoodCategoryDataModel,FoodCategoryData>{


    @Override
    public FoodCategoryDataModel transform(FoodCategoryData data) {
        FoodCategoryDataModel foodModel=new FoodCategoryDataModel();
        foodModel.serverId=data.serverId;
        foodModel.name=data.name;
        foodModel.localUrl=data.localUrl;
        foodModel.remoteUrl=data.remoteUrl;
        return foodModel;
    }

    @Override
    public List<FoodCategoryDataModel> transform(List<FoodCategoryData> list) {
        // Expects a non-null list; the output has the same size and order as the input.
        List<FoodCategoryDataModel> models=new ArrayList<>();

        for (FoodCategoryData data:list){
            models.add(transform(data));
        }

        return models;
    }
}
