package com.torravel.health.domain.system.repository.impl;

import com.torravel.health.domain.system.ThemeColorData;
import com.torravel.health.domain.system.mapper.ThemeColorDataMapper;
import com.torravel.health.domain.system.net.impl.IndividualColorApiImpl;

import java.util.List;

import p4.o_2;

import rx.Observable;

/**
 * Theme color repository; the API comes in through the constructor rather than being built here.
 */
public class ThemeColorRepositoryImpl {

    IndividualColorApiImpl individualColorApi;
    ThemeColorDataMapper themeColorDataMapper = new ThemeColorDataMapper();

    public ThemeColorRepositoryImpl(IndividualColorApiImpl individualColorApi) {
        this.individualColorApi = individualColorApi;
    }

    public Observable<o_2> getColorListFromServer() {
        return null;
    }

    public Observable<o_2> getMyColorListFromServer(String s) {
        return individualColorApi.getMyColorFromList(s);
    }

    public List<ThemeColorData> transformColorList(o_2 jsonNode) {
        // Reads the same "personal_background" entry as the individual color mapper, but maps it
        // to ThemeColorData.
        return themeColorDataMapper.transform(jsonNode.p("personal_background").e());
    }
}
