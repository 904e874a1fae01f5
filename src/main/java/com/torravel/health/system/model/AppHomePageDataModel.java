package com.torravel.health.system.model;

/**
 * APP首页
 */
public class AppHomePageDataModel {
    /**
     * id	整形	home页id
     */
    public int id;
}
