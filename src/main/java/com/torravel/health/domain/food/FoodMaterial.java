/*
 * A plain mutable holder for one material row: an optional id, the id of the owning food, and
 * name, value and unit strings.
 */
package com.torravel.health.domain.food;

/**
 * One raw material of a dish, stored with its food (Food.getFoodMaterial).
 */
public class FoodMaterial {
    /**
     * Boxed, so it stays null until an id is assigned.
     */
    private Long id;
    /**
     * Primitive, so an unset owner reads as 0.
     */
    private long foodId;
    private String name;
    private String value;
    private String unit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFoodId() {
        return foodId;
    }

    public void setFoodId(long foodId) {
        this.foodId = foodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
