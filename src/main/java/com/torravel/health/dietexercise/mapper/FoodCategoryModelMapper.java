/*
 * Copies the category name, id and both image addresses from domain category data into view
 * models, one per item in order. The field copy is the same one FoodCategoryDataModelMapper
 * performs.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.domain.food.FoodCategoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是首页的类别的mapper
 */
public class FoodCategoryModelMapper extends BaseModelMapper<FoodCategoryDataModel, FoodCategoryData> {
    @Override
    public FoodCategoryDataModel transform(FoodCategoryData data) {
        FoodCategoryDataModel model = new FoodCategoryDataModel();
        model.name = data.name;
        model.serverId = data.serverId;
        model.localUrl = data.localUrl;
        model.remoteUrl=data.remoteUrl;
        return model;
    }

    @Override
    public List<FoodCategoryDataModel> transform(List<FoodCategoryData> list) {
        // Expects a non-null list; the output keeps the input's order and size.
        List<FoodCategoryDataModel> models = new ArrayList<>();
        for (FoodCategoryData data : list) {
            models.add(transform(data));
        }
        return models;
    }
}
