/*
 * Plain holder for a theme color's id, color values, name, image and bean price.
 */
package com.torravel.health.system.model;

public class ThemeColorModel {
    public int beanCount;
    public int color;
    public String colorStr;
    public int dataId;
    public String imageUrl;
    public String name;
}
