/*
 * Plain public-field holder for one category in the first search load.
 */
package com.torravel.health.dietexercise.model;

/**
 * Description:饮食/运动搜索首载数据
 */
public class FoodCategoryDataModel {
    public String name;
    public String localUrl;
    public long serverId;
    public String remoteUrl;

    public FoodCategoryDataModel(){
    }
}
