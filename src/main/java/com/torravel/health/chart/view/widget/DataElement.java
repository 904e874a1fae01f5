/*
 * Holds one drawable segment of a chart: a start and end time as text, a colour, the four float
 * edges of its rectangle on the canvas, and an int height and a float width. It has no logic of
 * its own; callers fill it through the setters or the two-argument constructor and read it back
 * when drawing.
 */
package com.torravel.health.chart.view.widget;

/**
 * 图表截面数据信息设计
 */
public class DataElement {
    /**
     * Times are kept as plain strings; nothing here parses or compares them, so whatever text the
     * caller stores comes back unchanged.
     */
    private String startTime;
    private String endTime;
    private int color;
    private float startPos;
    private float endPos;
    private float topPos;
    private float bottomPos;
    /**
     * Height is an int while width and every position are floats, so a fractional height must be
     * rounded by the caller before it is stored.
     */
    private int height;
    private float width;
    /**
     * Leaves both times null and every number at zero until the setters run.
     */
    public DataElement() {
    }

    public float getBottomPos() {
        return bottomPos;
    }

    public int getColor() {
        return color;
    }

    public float getEndPos() {
        return endPos;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHeight() {
        return height;
    }

    public float getStartPos() {
        return startPos;
    }

    public String getStartTime() {
        return startTime;
    }

    public float getTopPos() {
        return topPos;
    }

    public float getWidth() {
        return width;
    }

    public void setBottomPos(float bottomPos) {
        this.bottomPos = bottomPos;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEndPos(float endPos) {
        this.endPos = endPos;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStartPos(float startPos) {
        this.startPos = startPos;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTopPos(float topPos) {
        this.topPos = topPos;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Sets only height and colour; times stay null and positions and width stay zero.
     */
    public DataElement(int height, int color) {
        this.height = height;
        this.color = color;
    }
}
