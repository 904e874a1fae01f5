/*
 * Plain public-field holder for one row on the record page.
 */
package com.torravel.health.dietexercise.model;

/**
 * Description: 饮食运动记录页中item对应的数据模型
 */
public class DietExerciseItemModel {
    public String name;
    public int calory;
    public int imageResId;
}
