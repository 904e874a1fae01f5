/*
 * Gathers the index-purchase operations in one shared object: order creation, cancelling, repeat
 * payment, recharge records and purchased indicators. Each of these wraps a repository Observable
 * with prepareThread from BizCase. getBuyIndexDataModel also turns the response into domain data,
 * stores the purchasable indicators through buyIndicatorRepository as a side effect, and then maps
 * the data to the view model. isCS20M does not use prepareThread and returns its result directly
 * from local device info.
 */
package com.torravel.health.measure.bizcase

import com.google.gson.JsonObject
import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.measure.BuyIndexData
import com.torravel.health.domain.measure.BuyIndicatorData
import com.torravel.health.domain.measure.repository.impl.BuyIndexRepositoryImpl
import com.torravel.health.domain.measure.repository.impl.BuyIndicatorRepositoryImpl
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl
import com.torravel.health.measure.mapper.AccountNoteDataModelMapper
import com.torravel.health.measure.mapper.BuyIndexDataModelMapper
import com.torravel.health.measure.mapper.IndexDataModelMapper
import com.torravel.health.measure.model.AccountNoteDataModel
import com.torravel.health.measure.model.BuyIndexDataModel
import com.torravel.health.measure.model.IndexDataModel
import rx.Observable

object GetBuyIndexDataCase : BizCase() {
    /**
     * internal var lets code in the same module swap these repositories and mappers for other
     * instances.
     */
    internal var deviceInfoRepository = DeviceInfoRepositoryImpl()
    internal var buyIndexRepository = BuyIndexRepositoryImpl()
    internal var buyIndicatorRepository = BuyIndicatorRepositoryImpl()
    internal var buyIndexDataModelMapper = BuyIndexDataModelMapper()
    internal var accountNoteDataModelMapper = AccountNoteDataModelMapper()
    internal var indexDataModelMapper = IndexDataModelMapper()

    /**
     * 根据购买指标数据，将可以查询的指标存入本地数据库，便于查询费用
     */
    fun putBuyIndicatorToBase(buyIndexData: BuyIndexData) {
        val indicatorDataList = buyIndexData.indexDataList
        val list = ArrayList<BuyIndicatorData>()
        for (data in indicatorDataList) {
            // Only entries with a nonzero buyIndexType are kept; the list is handed to the
            // repository even when it ends up empty.
            if (data.buyIndexType != 0) {
                val buyIndicatorData = BuyIndicatorData()
                buyIndicatorData.indicatorName = data.nameCode
                buyIndicatorData.validityDate = data.endDateStr
                // The type comes from the repository's mapping of nameCode, not from the response.
                buyIndicatorData.indicatorType = buyIndicatorRepository.transform(data.nameCode)
                list.add(buyIndicatorData)
            }
        }
        buyIndicatorRepository.putBuyIndicatorDataList(list)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String): Observable<JsonObject> {
        return prepareThread(buyIndexRepository.cancelOrder(orderId))
    }

    /**
     * 创建订单
     */
    fun createOrder(dataModelList: List<IndexDataModel>, payType: String): Observable<JsonObject> {
        val params = indexDataModelMapper.transformToAjaxParams(dataModelList, payType)
        return prepareThread(buyIndexRepository.createOrder(params, payType))
    }

    /**
     * 获取充值纪录
     */
    fun getAccountNoteDataModelList(): Observable<List<AccountNoteDataModel>> {
        // The response must carry a "parameter_bill" array, which is turned into domain records
        // and then into view models.
        return prepareThread(buyIndexRepository.accountNoteDataList.map { jsonObject -> accountNoteDataModelMapper.transform(buyIndexRepository.transformAccountData(jsonObject.get("parameter_bill").asJsonArray)) })
    }

    /**
     * 获取购买指标界面的指标信息
     */
    fun getBuyIndexDataModel(scaleName: String, internalType: String): Observable<BuyIndexDataModel> {
        return prepareThread(buyIndexRepository.getBuyIndexData(scaleName, internalType).map { jsonObject ->
            val buyIndexData = buyIndexRepository.transformBuyIndexData(jsonObject)
            // This runs inside map, so the indicators are stored on each emission, before the
            // model reaches the subscriber.
            putBuyIndicatorToBase(buyIndexData)
            buyIndexDataModelMapper.transform(buyIndexData)
        })
    }

    /**
     * 获取已购买的所有指标
     */
    fun getBuyOwnIndicatorData(orderCode: String, payType: String): Observable<JsonObject> {
        return prepareThread(buyIndicatorRepository.getMyBuyIndexData(orderCode, payType))
    }

    fun isCS20M(scaleName: String, internalType: String): Boolean {
        //需要在本地找到此设备的信息
        val deviceInfoData = deviceInfoRepository.getDeviceInfoWithScaleName(scaleName, internalType)
        // With the literal on the left, a null showName gives false instead of throwing.
        return "CS20M" == deviceInfoData.showName
    }

    /**
     * 再次支付
     */
    fun payAgain(orderCode: String, orderDescription: String, money: Float, payType: String): Observable<JsonObject> {
        return prepareThread(buyIndexRepository.payAgain(orderCode, orderDescription, money, payType))
    }
}
