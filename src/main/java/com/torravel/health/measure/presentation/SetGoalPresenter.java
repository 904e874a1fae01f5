package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.view.behavior.ISetGoalView;

import java.util.Date;

/**
 * initData is overloaded. One version starts from the first measurement date, the other from an
 * initial weight.
 */
public interface SetGoalPresenter extends SetViewPresenter<ISetGoalView> {


    /**
     * 初始化数据
     * @param date 开始测量时间
     */
    void initData(Date date);

    /**
     * 初始化数据
     * @param weight 初始体重
     */
    void initData(float weight);

    /**
     * 设置目标
     * @param startWeight 开始体重
     * @param endWeight 目标体重
     */
    void setGoal(float startWeight, float endWeight);

    /**
     * 设置时间
     * @param date 目标体重所在日期
     */
    void setGoalDate(Date date);
}
