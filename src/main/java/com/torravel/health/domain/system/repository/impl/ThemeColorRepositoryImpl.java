/*
 * Reads theme colours through an IndividualColorApiImpl supplied by the caller.
 * ThemeColorDataMapper turns the 'personal_background' array of a response into ThemeColorData. No
 * local table is involved.
 */
package com.torravel.health.domain.system.repository.impl;

import com.torravel.health.domain.system.ThemeColorData;
import com.torravel.health.domain.system.mapper.ThemeColorDataMapper;
import com.torravel.health.domain.system.net.impl.IndividualColorApiImpl;

import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;

public class ThemeColorRepositoryImpl {

    IndividualColorApiImpl individualColorApi;
    ThemeColorDataMapper themeColorDataMapper = new ThemeColorDataMapper();

    public ThemeColorRepositoryImpl(IndividualColorApiImpl individualColorApi) {
        this.individualColorApi = individualColorApi;
    }

    public Observable<JsonObject> getColorListFromServer() {
        return null;
    }

    public Observable<JsonObject> getMyColorListFromServer(String token) {
        // The token goes to the same API method that IndividualColorRepositoryImpl calls with a
        // URL body.
        return individualColorApi.getMyColorFromList(token);
    }

    public List<ThemeColorData> transformColorList(JsonObject jsonNode) {
        // jsonNode must hold a 'personal_background' JSON array.
        return themeColorDataMapper.transform(jsonNode.get("personal_background").getAsJsonArray());
    }
}
