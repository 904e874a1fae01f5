/*
 * Holds one order as public mutable fields: codes and descriptions, float amounts, int status and
 * step, and lists of IndexData and ClassData.
 */
package com.torravel.health.domain.measure;

import com.torravel.health.domain.measure.repository.ClassData;

import java.util.List;

public class AccountNoteData {
    public int id;
    public String orderCode;
    public String orderDescription;
    public String orderType;
    public String payType;
    public String payTime;
    public float orderMoney;
    public float orderDiscount;
    public float payPrice;
    public int orderStatus;
    public int payStep;
    public List<IndexData> indexDataList;
    public List<ClassData> classDataList;
}
