/*
 * A point with x and y coordinates; its per-day data stays null until assigned after construction.
 */
package com.torravel.health.twentyoneplan.model;

/**
 * 曲线上点
 */
public class PlanPoint {
    public float x;
    public float y;
    public TwentyOnePlanPerDayDataModel data;

    public PlanPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
