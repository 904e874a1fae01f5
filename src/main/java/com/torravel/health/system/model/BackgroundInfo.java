package com.torravel.health.system.model;

/**
 * One theme colour as a row of ThemeColorAdapter shows it: the colour and its name.
 */
public class BackgroundInfo {
    public int color;
    public String name;
}
