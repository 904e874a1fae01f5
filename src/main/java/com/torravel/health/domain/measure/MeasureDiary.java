/*
 * Holds one diary entry: ids, an image flag, text and two URLs.
 */
package com.torravel.health.domain.measure;

public class MeasureDiary {
    public int diaryId;
    public int imgFlag;
    public String content;
    public String thumbUrl;
    public String enlargeUrl;
}
