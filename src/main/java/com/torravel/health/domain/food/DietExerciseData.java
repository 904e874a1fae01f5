/*
 * Mutable holder for one day's diet and exercise record: dates, current weight, foods grouped per
 * category, and calorie totals.
 */
package com.torravel.health.domain.food;

import java.util.Date;
import java.util.List;

//饮食运动记录
public class DietExerciseData {
    public Date firstDate;//第一次记录
    public Date curDate;//当前选择的是哪一天
    public float weight;//当前体重
    public int recordId;
    public List<List<Food>> totalCategoryList;
    public int baseCalorie;
    public int totalIntakeCalorie;//摄入的总热量
    public int totalConsumeCalorie;//消耗的总热量
}
