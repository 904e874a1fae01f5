/*
 * Describes one plan option by id, name, description, daily intake difference, daily calorie
 * figure and intent.
 */
package com.torravel.health.domain.twentyoneplan;

/**
 * 方案选项item数据
 */

public class StartPlanProject {
    public int id;
    public String name;
    public String description;
    public float intakeDiscrepancy;//每天摄入差值
    public float calorie;//每日消耗
    public String intent;//意图
}
