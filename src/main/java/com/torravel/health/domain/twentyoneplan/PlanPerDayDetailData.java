/*
 * Holds one detail row: a category, its text and float values.
 */
package com.torravel.health.domain.twentyoneplan;

/**
 * 方案缩放详情数据
 */

public class PlanPerDayDetailData {
    public String category;
    public String context;
    public float[] value;//包含预期摄入或摄入，以及消耗
}
