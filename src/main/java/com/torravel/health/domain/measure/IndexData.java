/*
 * Public-field holder for one item: names, type codes, four float prices, a description and an end
 * date as both string and Date.
 */
package com.torravel.health.domain.measure;

import java.util.Date;

public class IndexData {
    public String name;
    public String nameCode;
    public String orderType;
    public float weekPrice;
    public float monthPrice;
    public float foreverPrice;
    public float orderPrice;
    public int buyIndexType;
    public String endDateStr;
    public String description;
    public Date endDate;
}
