package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.measure.BuyIndexData;
import com.torravel.health.measure.model.BuyIndexDataModel;

public class BuyIndexDataModelMapper extends BaseModelMapper<BuyIndexDataModel,BuyIndexData> {
    IndexDataModelMapper indexDataModelMapper = new IndexDataModelMapper();
    @Override
    public BuyIndexDataModel transform(BuyIndexData buyIndexData) {
        BuyIndexDataModel buyIndexDataModel = new BuyIndexDataModel();
        buyIndexDataModel.isExistNotPayOrder = buyIndexData.isExistNotPayOrder;
        buyIndexDataModel.topNotice = buyIndexData.topNotice;
        buyIndexDataModel.bottomDescription = buyIndexData.bottomDescription;
        buyIndexDataModel.indexDataModelList = indexDataModelMapper.transform(buyIndexData.indexDataList, false);
        // The size check keeps an empty index list from throwing on get(0); only the first entry
        // is set to extended here.
        if(buyIndexDataModel.indexDataModelList.size()>0){
            buyIndexDataModel.indexDataModelList.get(0).isExtend=true;
        }
        return buyIndexDataModel;
    }

}
