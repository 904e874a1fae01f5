/*
 * Describes one profession option by id, name, description and a float coefficient.
 */
package com.torravel.health.domain.twentyoneplan;

/**
 * 职业类型数据
 */

public class StartPlanProfession {
    public int id;
    public String name;
    public String description;
    public float coefficient;//系数
}
