/*
 * Holds one sport or diet record's id, total calories and flag plus its standard targets, set
 * through chainable methods.
 */
package com.torravel.health.measure.model;

public class MeasureSportOrDietRecordModel {
    public int recordId;
    public int totalCalorie;
    public int recordFlag;
    //标准
    public int standardConsume = 500;

    public int standardIntake;

    public MeasureSportOrDietRecordModel standConsume(int standard_consume) {
        this.standardConsume = standard_consume;
        return this;
    }

    public MeasureSportOrDietRecordModel standIntake(int standard_intake) {
        this.standardIntake = standard_intake;
        return this;
    }
}
