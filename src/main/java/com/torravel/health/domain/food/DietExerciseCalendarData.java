/*
 * Plain holder for one calendar day's base, intake and consumed calorie figures.
 */
package com.torravel.health.domain.food;

import java.util.Date;

public class DietExerciseCalendarData {
    public Date date;//日历上的日期信息
    public int baseCalory;//基础代谢
    public int intakeCalory;//摄入的热量
    public int consumeCalory;//消耗的热量
}
