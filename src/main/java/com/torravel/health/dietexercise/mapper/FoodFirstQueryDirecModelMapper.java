package com.torravel.health.dietexercise.mapper;

import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.o_2;

/**
 *
 * 注意这里把里面的子mapper转化为转化方法，不是属性哦~~
 */
public class FoodFirstQueryDirecModelMapper extends BaseJsonMapper<FoodCategoryDataModel> {

    FoodJsonToModeDirectMapper foodJsonToModeDirectMapper=new FoodJsonToModeDirectMapper();

    /**
     * "single_food" and "cooked_food" both map through the array transform below. "collects" is
     * parsed as full food entries.
     */
    public FoodFirstQueryDataModel transformFirstQueryData(o_2 jsonObject){

        FoodFirstQueryDataModel dataModel=new FoodFirstQueryDataModel();

        i_2 singleFoodJsonArrayWrapper=jsonObject.p("single_food").e();

        dataModel.foodCategoryDataList=transform(singleFoodJsonArrayWrapper);

        i_2 dishesJsonArrayWrapper=jsonObject.p("cooked_food").e();

        dataModel.dishCategoryDataList=transform(dishesJsonArrayWrapper);

        i_2 collectionJsonArrayWrapper=jsonObject.p("collects").e();

        dataModel.collectFoodModelList=foodJsonToModeDirectMapper.transformFoodList(collectionJsonArrayWrapper);

        return dataModel;
    }

    /**
     * Sport variant. It reads "sport" and "collects", and collected sports use the sport parser,
     * which puts per_duration into perIntake. Food lists are left unset.
     */
    public FoodFirstQueryDataModel transformSportFirstQueryData(o_2 jsonObject){

        FoodFirstQueryDataModel dataModel=new FoodFirstQueryDataModel();

        i_2 singleFoodJsonArrayWrapper=jsonObject.p("sport").e();

        dataModel.sportCategoryDataList=transform(singleFoodJsonArrayWrapper);

        i_2 collectionJsonArrayWrapper=jsonObject.p("collects").e();

        dataModel.collectSportModelList=foodJsonToModeDirectMapper.transformSportCollectJsonArray(collectionJsonArrayWrapper);

        return dataModel;
    }

    @Override
    public FoodCategoryDataModel transform(o_2 jsonNode) {
        // Always returns null; the array overload builds each item itself.
        return null;
    }

    /**
     * Maps each element's category_id, name, local_image and remote_image, keeping array order.
     */
    @Override
    public List<FoodCategoryDataModel> transform(i_2 jsonArray) {

        List<FoodCategoryDataModel> foodCategoryDataModelList=new ArrayList<>();

        for (int i=0;i<jsonArray.size();i++){
            o_2 foodJsonObject=(o_2) jsonArray.o(i);
            FoodCategoryDataModel foodCategoryDataModel=new FoodCategoryDataModel();

            foodCategoryDataModel.serverId=foodJsonObject.p("category_id").h();

            foodCategoryDataModel.name=foodJsonObject.p("name").i();

            foodCategoryDataModel.localUrl=foodJsonObject.p("local_image").i();

            foodCategoryDataModel.remoteUrl=foodJsonObject.p("remote_image").i();

            foodCategoryDataModelList.add(foodCategoryDataModel);
        }

        return foodCategoryDataModelList;
    }
}
