/*
 * Plain holder for one category's server id, name, and local and remote image URLs.
 */
package com.torravel.health.domain.food;

public class FoodCategoryData {
    public long serverId;
    public String name;
    public String localUrl;
    public String remoteUrl;
}
