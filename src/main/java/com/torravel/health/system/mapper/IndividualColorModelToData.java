/*
 * Converts IndividualColorModel objects back into IndividualColorData records for storage, singly
 * or as an ordered list.
 */
package com.torravel.health.system.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.system.model.IndividualColorModel;

import java.util.ArrayList;
import java.util.List;

public class IndividualColorModelToData extends BaseModelMapper<IndividualColorData, IndividualColorModel> {
    /**
     * An id, beanCount or colorBgUrl that is 0 or null is not copied, so the record keeps its own
     * default for that field. Every other field is copied unconditionally, including a null
     * selfDefineBgUrl. For example, a model with id 0 and beanCount 3 produces a record with
     * beanCount 3 and no id set.
     */
    @Override
    public IndividualColorData transform(IndividualColorModel individualColorModel) {
        IndividualColorData data = new IndividualColorData();
        if (individualColorModel.id != 0)
            data.setId(individualColorModel.id);
        data.setServerId(individualColorModel.serverId);
        data.setColorName(individualColorModel.colorName);
        data.setColorInt(individualColorModel.colorInt);
        data.setColorBgRes(individualColorModel.colorBgRes);
        data.setUseDefineOrDefault(individualColorModel.useDefineOrDefault);
        data.setIsExchangeOrNot(individualColorModel.isExchangeOrNot);
        data.setSelfDefineBgUrl(individualColorModel.selfDefineBgUrl);
        if (individualColorModel.colorBgUrl != null)
            data.setColorBgUrl(individualColorModel.colorBgUrl);
        if (individualColorModel.beanCount != 0)
            data.setBeanCount(individualColorModel.beanCount);
        return data;
    }

    /**
     * Each model maps to one record at the same position. A null list, or a null element, throws
     * NullPointerException.
     */
    @Override
    public List<IndividualColorData> transform(List<IndividualColorModel> individualColorModelList) {
        List<IndividualColorData> datas = new ArrayList<>();
        for (IndividualColorModel model : individualColorModelList) {
            datas.add(transform(model));
        }
        return datas;
    }

}
