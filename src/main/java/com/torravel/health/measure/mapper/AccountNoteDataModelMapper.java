/*
 * Converts account-note (order) domain records into AccountNoteDataModel view models, either one
 * record or a whole list. Each record's order and payment fields are copied across unchanged. Its
 * nested index list goes to a shared IndexDataModelMapper in account-note mode, so each index
 * carries over only its name, code, order price and order type.
 */
package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.measure.AccountNoteData;
import com.torravel.health.measure.model.AccountNoteDataModel;

import java.util.ArrayList;
import java.util.List;

public class AccountNoteDataModelMapper extends BaseModelMapper<AccountNoteDataModel,AccountNoteData> {
    IndexDataModelMapper indexDataModelMapper = new IndexDataModelMapper();
    @Override
    public AccountNoteDataModel transform(AccountNoteData accountNoteData) {
        AccountNoteDataModel accountNoteDataModel = new AccountNoteDataModel();
        accountNoteDataModel.id = accountNoteData.id;
        accountNoteDataModel.orderCode = accountNoteData.orderCode;
        accountNoteDataModel.orderDescription = accountNoteData.orderDescription;
        accountNoteDataModel.orderStatus = accountNoteData.orderStatus;
        accountNoteDataModel.orderMoney = accountNoteData.orderMoney;
        accountNoteDataModel.orderDiscount = accountNoteData.orderDiscount;
        accountNoteDataModel.payType = accountNoteData.payType;
        accountNoteDataModel.payTime = accountNoteData.payTime;
        accountNoteDataModel.payPrice = accountNoteData.payPrice;
        accountNoteDataModel.payStep = accountNoteData.payStep;
        // Passing true selects the account-note branch of IndexDataModelMapper, which leaves each
        // item's description, dates, three prices and prices array unset.
        accountNoteDataModel.indexDataModelList = indexDataModelMapper.transform(accountNoteData.indexDataList,true);
        return accountNoteDataModel;
    }

    @Override
    public List<AccountNoteDataModel> transform(List<AccountNoteData> accountNoteDatas) {
        List<AccountNoteDataModel> accountNoteDataModels = new ArrayList<>();
        // Output keeps input order, one model per record. A null element fails on its first field
        // read, since transform does no null check.
        for(AccountNoteData accountNoteData : accountNoteDatas){
            accountNoteDataModels.add(transform(accountNoteData));
        }
        return accountNoteDataModels;
    }
}
