package com.torravel.health.measure.model;

public class BuyIndicatorModel {

    /**
      indicator_type	Integer	指标类型
      indicator_name	String	指标名称
      validity_date	String	有效时间
     */

    public Integer indicatorType;

    public String indicatorName;

    public String validityDate;
}
