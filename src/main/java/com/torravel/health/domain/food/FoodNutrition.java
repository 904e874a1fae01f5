/*
 * Nutrient entry belonging to one food, filled by Gson from its @SerializedName keys or through
 * its constructors, and linked to the Food row by foodId. value is kept as text, with unit as a
 * separate string.
 */
package com.torravel.health.domain.food;

import com.google.gson.annotations.SerializedName;

public class FoodNutrition {
    /**
     * 注释：食物营养素ID
     */
    private Long id;

    /**
     * 注释：食物的ID外键
     */
    private long foodId;

    /**
     * 注释：与营养字典无关 只是食物营养集合中为了唯一标志各个营养素
     */
    @SerializedName("nutrition_id")
    private Integer nutritionId;

    private String unit;

    /**
     * 注释：字典营养名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 注释：序号,食物营养的排序
     */
    @SerializedName("serial_number")
    private Integer serialNum;

    /**
     * 注释：单位量（多份营养素的总量，转换为1份营养素的量）
     */
    @SerializedName("value")
    private String value;

    /**
     * 注释：健康程度（1:健康; 2:有风险; 3:超标）
     */
    @SerializedName("health_type")
    private Integer healthLevel;
    /**
     * Parameter order differs from field order: unit comes after healthLevel, so positional
     * callers must pass it last.
     */
    public FoodNutrition(Long id, long foodId, Integer nutritionId, String name, Integer serialNum, String value,
            Integer healthLevel, String unit) {
        this.id = id;
        this.foodId = foodId;
        this.nutritionId = nutritionId;
        this.name = name;
        this.serialNum = serialNum;
        this.value = value;
        this.healthLevel = healthLevel;
        this.unit = unit;
    }

    /**
     * Leaves foodId at 0, since it is a primitive long, and every other field null.
     */
    public FoodNutrition() {
    }

    public FoodNutrition(Long id) {
        this.id = id;
    }

    /**
     * Primitive, so an unset link reads as 0 rather than null.
     */
    public long getFoodId() {
        return foodId;
    }

    public void setFoodId(long foodId) {
        this.foodId = foodId;
    }

    public Integer getHealthLevel() {
        return healthLevel;
    }

    public void setHealthLevel(Integer healthLevel) {
        this.healthLevel = healthLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNutritionId() {
        return nutritionId;
    }

    public void setNutritionId(Integer nutritionId) {
        this.nutritionId = nutritionId;
    }

    public Integer getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(Integer serialNum) {
        this.serialNum = serialNum;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
