/*
 * Plain holder for one stored scale record: weight, date and raw resistances, plus per-user models
 * that ClassicMeasuredDataGenerator searches by userId.
 */
package com.torravel.health.measure.model.ble;

import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.user.model.UserModel;

import java.util.Date;
import java.util.List;

public class StorageDataItem {

    public List<MeasuredDataModel> measuredDatas;

    public List<UserModel> appropriateUsers;

    public Date date;

    public int resistance;

    public int resistanceTrueValue;

    public float weight;

    public int resistance500;


}
