/*
 * Builds ThemeColorModel objects from ThemeColorData by copying public fields directly, either for
 * one item or for a list.
 */
package com.torravel.health.system.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.system.ThemeColorData;
import com.torravel.health.system.model.ThemeColorModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeColorModelMapper extends BaseModelMapper<ThemeColorModel, ThemeColorData> {
    /**
     * All six fields are copied as-is with no null or zero checks, so a null data object throws
     * NullPointerException.
     */
    @Override
    public ThemeColorModel transform(ThemeColorData data) {
        ThemeColorModel model = new ThemeColorModel();
        model.dataId = data.dataId;
        model.color = data.color;
        model.name = data.name;
        model.imageUrl = data.imageUrl;
        model.beanCount = data.beanCount;
        model.colorStr = data.colorStr;
        return model;
    }

    /**
     * Produces one model per element, keeping the input order.
     */
    @Override
    public List<ThemeColorModel> transform(List<ThemeColorData> dataList) {
        List<ThemeColorModel> models = new ArrayList<>();
        for (ThemeColorData d : dataList) {
            models.add(transform(d));
        }
        return models;
    }
}
