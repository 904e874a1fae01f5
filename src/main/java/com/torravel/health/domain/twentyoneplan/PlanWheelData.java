package com.torravel.health.domain.twentyoneplan;

import com.torravel.health.domain.food.Food;

import java.util.Date;
import java.util.List;

/**
 * 饮食方案点击item后的数据
 */

public class PlanWheelData {
    public Date firstDate;//本方案的第一天
    public Date curDate;//当前天对象
    public int category;//餐类型
    public int consumeCalory;//消耗
    public int intakeCalory;//摄入
    public int baseCalory;//基础消耗
    public double weight;//体重
    public boolean changed;//当天是否有变动，只要被点击并点了某餐的确定按钮
    public int curCategoryPos;//当前选中的饮食类型位置
    /**
     * storedPosition indexes storedFoodList and secondPosition indexes secondFoodList.
     */
    public List<Food> storedFoodList;//wheel初始化时database里的已有食物
    public int storedPosition;//上述食物在if当中的位置
    public List<List<Food>> categoryFoodList;//分类后的该饮食类型的食谱列表数据
    public List<Food> secondFoodList;//wheel滚动时候的所有食物数据
    /**
     * Keep this within secondFoodList whenever that list is replaced.
     */
    public int secondPosition;//wheel滚动时候的食物的position
    public int perDayRecordId;//当日数据的主键
}
