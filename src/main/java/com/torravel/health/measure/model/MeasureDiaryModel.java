/*
 * Holds one diary entry: its id, text content, thumbnail and enlarged image URLs, and an image
 * flag.
 */
package com.torravel.health.measure.model;

public class MeasureDiaryModel {

    public String thumbUrl;
    public String enlargeUrl;
    public int imgFlag;
    public int diaryId;
    public String content;

}
