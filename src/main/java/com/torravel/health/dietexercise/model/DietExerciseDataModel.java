/*
 * Plain public-field holder for the diet and exercise screen of one selected day: grouped food and
 * sport lists, calorie totals, weight and the day's record id.
 */
package com.torravel.health.dietexercise.model;

import java.util.Date;
import java.util.List;

/**
 * Description:饮食运动中，显示的数据
 */
public class DietExerciseDataModel {
    public Date curDate;//日历列表当前选中的日期
    public List<List<FoodModel>> totalCategoryModelList;//饮食和运动列表，每个list对应一个种类
    public int baseCalorie;
    public int totalConsumeCalorie;
    public int totalIntakeCalorie;
    public int perDayRecordId;//每天的id
    public float weight;
    public Date firstDate;//存储第一条饮食id的创建日期
    public int consumeCalorie;
}
