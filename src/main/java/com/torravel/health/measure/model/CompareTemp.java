/*
 * Pairs a user id with a weight value. Set both through the two-argument constructor, or use the
 * no-argument constructor and then the setters.
 */
package com.torravel.health.measure.model;

public class CompareTemp {

    public CompareTemp() {
    }

    private long userId;
    private double weightData;

    public long getUserId() {
        return userId;
    }

    public double getWeightData() {
        return weightData;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWeightData(double weightData) {
        this.weightData = weightData;
    }

    public CompareTemp(long userId, double weightData) {
        this.userId = userId;
        this.weightData = weightData;
    }
}
