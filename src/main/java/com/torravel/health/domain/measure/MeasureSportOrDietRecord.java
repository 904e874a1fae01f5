/*
 * Holds a record id and an int calorie total as public fields.
 */
package com.torravel.health.domain.measure;

public class MeasureSportOrDietRecord {
    public int recordId;
    public int TotalCalorie;
}
