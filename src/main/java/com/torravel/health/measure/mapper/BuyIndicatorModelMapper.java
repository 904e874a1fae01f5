package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.measure.BuyIndicatorData;
import com.torravel.health.measure.model.BuyIndicatorModel;

import java.util.ArrayList;
import java.util.List;

public class BuyIndicatorModelMapper extends BaseModelMapper<BuyIndicatorModel, BuyIndicatorData> {
    @Override
    public BuyIndicatorModel transform(BuyIndicatorData buyIndicatorData) {
        BuyIndicatorModel buyIndicatorModel=new BuyIndicatorModel();
        buyIndicatorModel.indicatorName=buyIndicatorData.getIndicatorName();
        buyIndicatorModel.validityDate=buyIndicatorData.getValidityDate();
        buyIndicatorModel.indicatorType=buyIndicatorData.getIndicatorType();
        return buyIndicatorModel;
    }

    @Override
    public List<BuyIndicatorModel> transform(List<BuyIndicatorData> list) {
        List<BuyIndicatorModel> list1=new ArrayList<>();
        // Builds a new list in input order with one model per element. An empty list gives an
        // empty result, and a null element fails inside transform.
        for(BuyIndicatorData buyIndicatorData:list){
            list1.add(transform(buyIndicatorData));
        }
        return list1;
    }
}
