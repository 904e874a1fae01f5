/*
 * Exposes theme color data as public fields; ints default to zero and strings to null.
 */
package com.torravel.health.domain.system;

public class ThemeColorData {

    public String name;
    public int color;
    public int dataId;

    public String imageUrl;//背景URL
    public int beanCount;
    public String colorStr;//16进制颜色字符串

    public ThemeColorData(){

    }
}
