/*
 * Contract for a goal-setting screen. It can be drawn from a user with a goal weight, from a
 * report, or from a user with a start date, and it is told when saving succeeds. STATE_LOSE and
 * STATE_ADD give the two goal directions the values 0 and 1.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.measure.model.ReportData;
import com.torravel.health.user.model.UserModel;

import java.util.Date;

public interface ISetGoalView {
    public static final String KEY_CURRENT_DATAID="KEY_CURRENT_DATAID";
    public static final String KEY_CURRENT_WEIGHT="current_weight";//当前体重
   public static final String KEY_CURRENT_GOAL_WEIGHT="KEY_CURRENT_GOAL_WEIGHT";//目标体重
    public  static final int STATE_LOSE=0;//main减肥
    public  static final int STATE_ADD=1;//main增肥

    void render(UserModel userModel, float goalWeight);//初始化界面

    void render(ReportData reportData);//初始化界面

    void render(UserModel userModel, Date startTime);

    void rendSuccess();//保存数据成功
}
