/*
 * Holds one body measurement record for a user: its row id, the owning user id, BMI, weight, body
 * fat, water, muscle, BMR and the measurement date. Every field is nullable, and each has a getter
 * and a setter that the DAO and the JSON mapper use to fill it.
 */
package com.torravel.health.domain.chart;

/**
 * Entity mapped to table "CHART_DATA".
 */
public class ChartData {

    /**
     * Primary key, which stays null until an insert through ChartDataDao assigns the generated row
     * id.
     */
    private Long id;
    private Long userId;
    private Float bmi;
    private Float weight;
    private Float bodyfat;
    private Float water;
    private Float muscle;
    private Float bmr;
    /**
     * Stored in the database as epoch milliseconds, so only millisecond precision survives a round
     * trip.
     */
    private java.util.Date measureDate;

    /**
     * Creates an instance with every field null; ChartDataJsonMapper then fills it through the
     * setters.
     */
    public ChartData() {
    }

    public ChartData(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order that ChartDataDao reads from a cursor, with id
     * first and measureDate last.
     */
    public ChartData(Long id, Long userId, Float bmi, Float weight, Float bodyfat, Float water, Float muscle, Float bmr, java.util.Date measureDate) {
        this.id = id;
        this.userId = userId;
        this.bmi = bmi;
        this.weight = weight;
        this.bodyfat = bodyfat;
        this.water = water;
        this.muscle = muscle;
        this.bmr = bmr;
        this.measureDate = measureDate;
    }

    public Float getBmi() {
        return bmi;
    }

    public Float getBmr() {
        return bmr;
    }

    public Float getBodyfat() {
        return bodyfat;
    }

    public Long getId() {
        return id;
    }

    public java.util.Date getMeasureDate() {
        return measureDate;
    }

    public Float getMuscle() {
        return muscle;
    }

    public Long getUserId() {
        return userId;
    }

    public Float getWater() {
        return water;
    }

    public Float getWeight() {
        return weight;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public void setBmr(Float bmr) {
        this.bmr = bmr;
    }

    public void setBodyfat(Float bodyfat) {
        this.bodyfat = bodyfat;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeasureDate(java.util.Date measureDate) {
        this.measureDate = measureDate;
    }

    public void setMuscle(Float muscle) {
        this.muscle = muscle;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWater(Float water) {
        this.water = water;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

}
