/*
 * Plain public-field holder for one day in the diet and exercise calendar.
 */
package com.torravel.health.dietexercise.model;

import java.util.Date;

/**
 * Description: 饮食运动中 日历显示的数据模型
 */
public class DietExerciseCalendarDataModel {
    public Date date;
    public boolean selected;
    public int consumeCalory;
    public int intakeCalory;
    public int baseCalory;
    public int moodResId;
    public int day;
}
