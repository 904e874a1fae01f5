/*
 * Manages personal background colours through a server API and a local greenDAO table. The two
 * fetch methods return raw JSON observables. transformColorList maps a response into
 * IndividualColorData using the caller's colour array, and the remaining methods insert, list,
 * update or look up local rows. All three collaborators are built as fields, so
 * DbHelper.daoSession must already be set before an instance is created.
 */
package com.torravel.health.domain.system.repository.impl;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.domain.system.dao.IndividualColorDataDao;
import com.torravel.health.domain.system.mapper.IndividualColorJsonMapper;
import com.torravel.health.domain.system.net.impl.IndividualColorApiImpl;

import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;

public class IndividualColorRepositoryImpl {
    IndividualColorApiImpl individualColorApi = new IndividualColorApiImpl(ApiConnection.getInstance());
    IndividualColorDataDao individualColorDataDao = DbHelper.daoSession.getIndividualColorDataDao();
    IndividualColorJsonMapper individualColorJsonMapper = new IndividualColorJsonMapper();

    public Observable<JsonObject> getColorListFromServer(String urlBody){
        return individualColorApi.getColorFromList(urlBody);
    }

    public Observable<JsonObject> getMyColorListFromServer(String urlBody) {
        return individualColorApi.getMyColorFromList(urlBody);
    }

    public void putIndividualColorList(List<IndividualColorData> individualColorDataList){
        // All rows are inserted in one transaction, so they are stored together or not at all.
        individualColorDataDao.insertInTx(individualColorDataList);
    }

    public List<IndividualColorData> getLocalColorListFromBase(){
        // Rows with the larger IsExchangeOrNot value come first; the query sets no order among
        // rows with equal values.
        return individualColorDataDao.queryBuilder().orderDesc(IndividualColorDataDao.Properties.IsExchangeOrNot).build().list();
    }

    public void updateLocalColor(IndividualColorData colorData) {
        individualColorDataDao.update(colorData);
    }

    public List<IndividualColorData> transformColorList(JsonObject root, int[] bgColorArray){
        // root must hold a 'personal_background' JSON array; bgColorArray is handed to the mapper
        // along with it.
        return individualColorJsonMapper.transform(root.get("personal_background").getAsJsonArray(), bgColorArray);
    }

    public IndividualColorData getColorBgUrlFromBase(int colorId) {
        // limit(1) makes unique() return one row even when several share a ColorInt, and null when
        // none matches.
        return individualColorDataDao.queryBuilder().where(IndividualColorDataDao.Properties.ColorInt.eq(colorId)).limit(1).unique();
    }
}
