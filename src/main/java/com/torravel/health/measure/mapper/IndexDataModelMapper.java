package com.torravel.health.measure.mapper;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.IndexData;
import com.torravel.health.domain.measure.repository.ClassData;
import com.torravel.health.measure.model.ClassDataModel;
import com.torravel.health.measure.model.IndexDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class IndexDataModelMapper {
    /**
     * Reads prices[chosePriceType], so the model needs a filled prices array and a slot from 0 to
     * 2. With chosePriceType 2 and prices {9, 25, 99}, order_type is 2 and order_price is 99.
     */
    public Map<String, Object> indexDataModelToMap(IndexDataModel indexDataModel){
        Map<String, Object> map = new HashMap<>();
        map.put("parameter_name",indexDataModel.name);
        map.put("parameter_code",indexDataModel.nameCode);
        map.put("order_type",indexDataModel.chosePriceType);
        map.put("order_price",indexDataModel.prices[indexDataModel.chosePriceType]);
        return map;
    }
    public IndexDataModel transform(IndexData indexData, boolean isAccountNote){
        IndexDataModel indexDataModel = new IndexDataModel();
        if(isAccountNote){
            indexDataModel.name  = indexData.name;
            indexDataModel.orderPrice = indexData.orderPrice;
            indexDataModel.orderType = indexData.orderType;
            indexDataModel.nameCode = indexData.nameCode;
        } else{
            indexDataModel.name = indexData.name;
            indexDataModel.description = indexData.description;
            indexDataModel.nameCode = indexData.nameCode;
            indexDataModel.buyIndexType = indexData.buyIndexType;
            indexDataModel.endDate = indexData.endDate;
            indexDataModel.endDateStr = indexData.endDateStr;
            indexDataModel.weekPrice = indexData.weekPrice;
            indexDataModel.monthPrice = indexData.monthPrice;
            indexDataModel.foreverPrice = indexData.foreverPrice;
            // Slot order is fixed as week 0, month 1, forever 2, which is the number sent as
            // order_type by indexDataModelToMap.
            indexDataModel.prices = new float[]{indexDataModel.weekPrice, indexDataModel.monthPrice, indexDataModel.foreverPrice};
            // Any buyIndexType other than 2 preselects slot 2, the forever price. For type 2 the
            // choice is left at the model's initial value.
            if(indexDataModel.buyIndexType!=2){
                indexDataModel.chosePriceType = 2;
            }
        }
        return indexDataModel;
    }
    public ClassDataModel transformClassDataModel(ClassData classData, boolean isAccountNote){
        ClassDataModel classDataModel = new ClassDataModel();
        classDataModel.classId = classData.classId;
        classDataModel.classDescription = classData.classDescription;
        classDataModel.classAvatar = classData.classAvatar;
        classDataModel.className = classData.className;
        classDataModel.unlineAccount = classData.unlineAccount;
        classDataModel.chargeType = classData.chargeType;
        classDataModel.advancePrice = classData.advancePrice;
        return classDataModel;
    }

    /**
     * Each class record is converted in input order into a new list; an empty input gives an empty
     * list.
     */
    public List<ClassDataModel> transformClassModel(List<ClassData> classDatas,boolean isAccountNote){
        List<ClassDataModel> classDataModels = new ArrayList<>();
        for(ClassData classData : classDatas){
            classDataModels.add(transformClassDataModel(classData,isAccountNote));
        }
        return classDataModels;
    }

    /**
     * Produces two parameters. json holds a Gson-serialized object whose parameters key lists one
     * map per model, in list order. pay_type is passed through unchanged. An empty model list
     * sends an empty parameters array.
     */
    public  AjaxParams transformToAjaxParams(List<IndexDataModel> models,String orderType){
        AjaxParams params=new AjaxParams();
        List<Map<String,Object>> maps=new ArrayList<>(models.size());
        for (IndexDataModel model:models){
            maps.add(indexDataModelToMap(model));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("parameters",maps);
        Gson jsonBinder = new Gson();
        String json = jsonBinder.toJson(map);
        params.put("json",json);
        params.put("pay_type", orderType);
        return params;
    }
    /**
     * Every element is converted in the same mode; the result is a new list in input order.
     */
    public List<IndexDataModel> transform(List<IndexData> indexDatas, boolean isAccountNote){
        List<IndexDataModel> indexDataModels = new ArrayList<>();
        for(IndexData indexData : indexDatas){
            indexDataModels.add(transform(indexData, isAccountNote));
        }
        return indexDataModels;
    }
}
