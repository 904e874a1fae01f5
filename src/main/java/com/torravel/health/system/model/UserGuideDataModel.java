/*
 * Plain holder for one user-guide entry's title and content.
 */
package com.torravel.health.system.model;

public class UserGuideDataModel {
    public String content;//内容
    public String title;
}
