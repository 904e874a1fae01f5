package com.torravel.health.domain.twentyoneplan;

import java.util.Date;

public class TwentyOnePlanPerDayData {
    /**
     * Nothing links this to date, so set the two together.
     */
    public int positionDayOfPlan;//当前天的位置
    public Date date;//当前天
    public float expectConsume;//预期消耗
    public float expectIntake;//预期摄入
    public float weight;//体重
    public float standardConsume;//标准消耗
    public float bodyfat;//体脂
    public float actualConsume;//实际消耗
    public float actualIntake;//实际摄入
    public float standardIntake;//标准摄入
}
