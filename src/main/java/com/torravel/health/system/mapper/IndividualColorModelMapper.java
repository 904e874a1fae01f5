/*
 * Converts stored IndividualColorData records into the IndividualColorModel objects the app works
 * with, one at a time or a whole list in order. The single-record transform copies each field
 * across. The list transform calls it once per element.
 */
package com.torravel.health.system.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.system.model.IndividualColorModel;

import java.util.ArrayList;
import java.util.List;

public class IndividualColorModelMapper extends BaseModelMapper<IndividualColorModel, IndividualColorData> {
    /**
     * Boxed getters that return null are skipped, so the model keeps its own defaults: 0 for the
     * numeric fields and "" for selfDefineBgUrl. For example, a record with no bean count yields a
     * model with beanCount 0. A null record returns null.
     */
    @Override
    public IndividualColorModel transform(IndividualColorData individualColorData) {
        IndividualColorModel model = new IndividualColorModel();
        if (individualColorData == null)
            return null;
        if (individualColorData.getId() != null)
            model.id = individualColorData.getId();
        model.serverId = individualColorData.getServerId();
        model.colorName = individualColorData.getColorName();
        if (individualColorData.getColorInt() != null)
            model.colorInt = individualColorData.getColorInt();
        if (individualColorData.getColorBgRes() != null)
            model.colorBgRes = individualColorData.getColorBgRes();
        if (individualColorData.getBeanCount() != null)
            model.beanCount = individualColorData.getBeanCount();
        model.colorBgUrl = individualColorData.getColorBgUrl();
        model.isExchangeOrNot = individualColorData.getIsExchangeOrNot();
        model.useDefineOrDefault = individualColorData.getUseDefineOrDefault();
        if (individualColorData.getSelfDefineBgUrl() != null) {
            model.selfDefineBgUrl = individualColorData.getSelfDefineBgUrl();
        }
        return model;
    }

    /**
     * Output order matches input order. A null element becomes a null entry because the
     * single-record transform returns null for it. A null list throws NullPointerException from
     * the for-each loop.
     */
    @Override
    public List<IndividualColorModel> transform(List<IndividualColorData> individualColorDatalist) {
        List<IndividualColorModel> modelList = new ArrayList<>();
        for (IndividualColorData data : individualColorDatalist) {
            modelList.add(transform(data));
        }
        return modelList;
    }
}
