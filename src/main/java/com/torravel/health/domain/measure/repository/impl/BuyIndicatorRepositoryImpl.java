/*
 * Keeps the local table of purchased indicators in step with the server. Responses come in through
 * getMyBuyIndexData, which maps the parameter_own array and rewrites the table inside the
 * Observable's map step, or through saveBuyIndicatorAction, which callers can attach to their own
 * streams. Both paths end by replacing the whole table with the new list. transform turns each
 * indicator code into the integer type used to match and query rows, and
 * getValidBuyIndicatorDataList keeps only rows whose validity date has not passed.
 */
package com.torravel.health.domain.measure.repository.impl;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.BuyIndicatorData;
import com.torravel.health.domain.measure.dao.BuyIndicatorDataDao;
import com.torravel.health.domain.measure.mapper.BuyIndicatorJsonMapper;
import com.torravel.health.domain.measure.net.impl.BuyIndexApiImpl;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;
/**
 * 已购指标
 */
public class BuyIndicatorRepositoryImpl {
    BuyIndicatorDataDao buyIndicatorDataDao = DbHelper.daoSession.getBuyIndicatorDataDao();
    BuyIndexApiImpl buyIndexApiImpl = new BuyIndexApiImpl(ApiConnection.getInstance());
    BuyIndicatorJsonMapper buyIndicatorJsonMapper = new BuyIndicatorJsonMapper();
    /**
     * Accepts the response bare or wrapped under user, and returns without touching the table when
     * parameter_own is missing or empty, so stored purchases survive such responses.
     */
    Action1<JsonObject> saveBuyIndicatorAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject r) {
            if (r.has("user")) {
                r = r.get("user").getAsJsonObject();
            }
            //得到参数成分列表
            if (!r.has("parameter_own")) {
                return;
            }
            JsonArray parameterOwn = r.get("parameter_own").getAsJsonArray();
            if (parameterOwn.size() == 0) {
                return;
            }
            List<BuyIndicatorData> saveList = new ArrayList<>(parameterOwn.size());
            //保存，先清空数据，至少不会有已经过期的数据了
            //转化数据
            for (JsonElement jsonElement : parameterOwn) {
                BuyIndicatorData buyIndicatorData = new BuyIndicatorData();
                buyIndicatorData.setIndicatorName(jsonElement.getAsJsonObject().get("parameter_code").getAsString());
                buyIndicatorData.setValidityDate(jsonElement.getAsJsonObject().get("validity_end").getAsString());
                buyIndicatorData.setIndicatorType(transform(buyIndicatorData.getIndicatorName()));
                saveList.add(buyIndicatorData);
            }
            buyIndicatorDataDao.deleteAll();
            // insertInTx writes all new rows in one transaction after the clear.
            buyIndicatorDataDao.insertInTx(saveList);
        }
    };

    //获得所有的已购买指标
    public List<BuyIndicatorData> getBuyIndicatorDataList() {
        // Unfiltered, so it includes expired rows; getValidBuyIndicatorDataList applies the date
        // filter.
        return buyIndicatorDataDao.queryBuilder().build().list();
    }

    /**
     * Maps a server indicator code to the stored indicator type: the sixteen codes below give 0 to
     * 15 in order, e.g. "bmi" gives 3 and "depth_report" gives 15, and any other code gives -1.
     * Because this is a switch on a String, a null code throws NullPointerException.
     */
    public int transform(String targetCode) {
        //判断指标
        switch (targetCode) {
            case "body_shape":
                return 0;
            case "fat_free_weight":
                return 1;
            case "weight":
                return 2;
            case "bmi":
                return 3;
            case "bodyfat":
                return 4;
            case "subfat":
                return 5;
            case "visfat":
                return 6;
            case "water":
                return 7;
            case "muscle":
                return 8;
            case "sinew":
                return 9;
            case "bone":
                return 10;
            case "protein":
                return 11;
            case "bmr":
                return 12;
            case "bodyage":
                return 13;
            case "whr":
                return 14;
            case "depth_report":
                return 15;
            default:
                return -1;
        }
    }

    /**
     * 得到全部数据以后判断是否有添加的数据
     *
     * @param newDataList
     */
    public void putBuyIndicatorDataList(final List<BuyIndicatorData> newDataList) {
        // Types are recomputed from the names, so any type already set on the incoming objects is
        // replaced before the matching below.
        for (BuyIndicatorData buyIndicatorData : newDataList) {
            int transform = transform(buyIndicatorData.getIndicatorName());
            buyIndicatorData.setIndicatorType(transform);
        }
        List<BuyIndicatorData> buyIndicatorDataList = getBuyIndicatorDataList();
        for (BuyIndicatorData newData : newDataList) {
            boolean need = false;
            for (BuyIndicatorData data : buyIndicatorDataList) {
                if (newData.getIndicatorType() == data.getIndicatorType()) {
                    need = true;
                    break;
                }
            }
            if (need) {
                buyIndicatorDataDao.queryBuilder().where(BuyIndicatorDataDao.Properties.IndicatorType.eq(newData.getIndicatorType()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                buyIndicatorDataDao.insert(newData);
            } else {
                buyIndicatorDataDao.insert(newData);
            }
        }
        // These two calls run last, so when the method returns the table holds exactly
        // newDataList.
        buyIndicatorDataDao.deleteAll();
        buyIndicatorDataDao.insertInTx(newDataList);

    }

    //删除库中所有已经购买的指标
    public void deleteAllIndicatorBase() {
        buyIndicatorDataDao.deleteAll();
    }

    /**
     * Removes every row through a query delete that leaves already-loaded entities in the greenDAO
     * identity scope, whereas deleteAll also clears that scope.
     */
    public void deleteBase() {
        buyIndicatorDataDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public Observable<JsonObject> getMyBuyIndexData(String userId, String other) {
        return buyIndexApiImpl.getAlreadyBuyIndexList(userId, other).map(new Func1<JsonObject, JsonObject>() {
            @Override
            public JsonObject call(JsonObject r) {
                // Either order status 1 or a present parameter_own triggers the rewrite; the
                // response itself is returned unchanged so subscribers still see the raw JSON.
                if (r.get("order_status").getAsInt() == 1 || r.has("parameter_own")) {
                    List<BuyIndicatorData> newBuyIndexDataList = buyIndicatorJsonMapper.transform(r.get("parameter_own").getAsJsonArray());
                    // putBuyIndicatorDataList also clears the table at its end, so the stored
                    // result is the mapped list.
                    deleteAllIndicatorBase();//把老数据删除
                    putBuyIndicatorDataList(newBuyIndexDataList);//把新数据添加
                }
                return r;
            }
        });
    }




    /**
     * Lets callers attach the same replace-on-response logic to streams built elsewhere, for
     * instance through doOnNext.
     */
    public Action1<JsonObject> getSaveBuyIndicatorAction() {
        return saveBuyIndicatorAction;
    }


    public List<BuyIndicatorData> getValidBuyIndicatorDataList() {
        // Dates are compared as strings, so the filter is correct only if stored validity dates
        // and DateUtils.currentDate() use the same format and that format sorts like the dates, as
        // year-month-day does.
        String currentData = DateUtils.currentDate();
        return buyIndicatorDataDao.queryBuilder().where(BuyIndicatorDataDao.Properties.ValidityDate.ge(currentData))
                .build().list();
    }
}
