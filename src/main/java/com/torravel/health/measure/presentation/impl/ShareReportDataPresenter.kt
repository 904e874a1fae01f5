/*
 * Loads one measurement by its server id, looks up the device it was taken on, and wraps both in a
 * ReportData. It then picks the KPI items to share and sends two differently filtered lists to the
 * view. Control runs getCurData, then prepareData, then getReportData, which passes the same
 * selection to getCurShareData (rendReaultData) and getResultData (rendCurData). The saved
 * selection is a JSON array of objects with an itemName, read from SpHelper. When nothing is
 * saved, the all-selected flag decides whether every KPI item is used.
 */
package com.torravel.health.measure.presentation.impl

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.calc.ReportCalc
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.model.ShareChoseData
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.measure.view.activity.NewReportShareTianActivity
import org.json.JSONArray
import org.json.JSONException

class ShareReportDataPresenter(view: ReportShareView) : Presenter<ReportShareView>(view) {
    val deviceInfoCase = DeviceInfoCase()

    fun getCurData(measureDataId: Long) {
        // Only onNext is overridden, so a failed lookup renders nothing and is left to
        // DefaultSubscriber.
        MeasuredDataStore.getDataByServerId(measureDataId).subscribe(object : DefaultSubscriber<MeasuredDataModel>() {
            override fun onNext(measuredDataModel: MeasuredDataModel) {
                prepareData(measuredDataModel)
            }
        })
    }

    private fun prepareData(model: MeasuredDataModel) {
        // A failed device lookup also ends the chain here without any view call.
        deviceInfoCase.getDeviceInfoWithScaleName(model.scaleName, model.internalModel, model.mac).subscribe(object : DefaultSubscriber<DeviceInfoModel>() {
            override fun onNext(deviceInfoModel: DeviceInfoModel) {
                getReportData(ReportData(model, deviceInfoModel))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })

    }


    internal fun getReportData(data: ReportData) {
        // The saved selection below is keyed by the server id of the report's user, under which
        // ShareChoseActivity saves it.
        val userId = data.md.userId
        LogUtils.log("share", "qnModule---userId:" + userId)
        val shareNames = SpHelper.getInstance().getString("" + userId, "", true)

        //数据选项是否全选了
        val isAllSelected = SpHelper.getInstance().getBoolean(NewReportShareTianActivity.SP_ALL_INDICATOR, false)

        // Null when nothing is stored; a saved "[]" gives an empty list, so both cases fall
        // through to the all-selected check.
        val shareDatas = stringToList(shareNames)
        val mListForKPI = data!!.listForKPI
        val curShareData = mutableListOf<ReportItemData>()
        // Result order follows the saved selection, not the KPI list. The break adds at most one
        // item per saved name. For example, saved ["weight","BMI"] against KPI names "Weight" and
        // "Fat" yields only the Weight item.
        if (shareDatas != null && shareDatas.size > 0) {//存在已标记数据
            if (mListForKPI != null) {
                for (i in shareDatas.indices) {
                    for (j in mListForKPI.indices) {
                        if (shareDatas[i].itemName.equals(mListForKPI[j].name, ignoreCase = true)) {
                            curShareData.add(mListForKPI[j])
                            break
                        }
                    }
                }
            }
        } else if (isAllSelected) {//无标记数据且全选
            // This branch runs only with no saved names; the !! throws if listForKPI is null here.
            curShareData.addAll(mListForKPI!!)
        }
        //获取可用数据
        getCurShareData(curShareData, data)
        //获取指标分析
        getResultData(curShareData, data)
    }

    /**
     * Best visual, standard weight, mineral salt, basal metabolic rate, hip, score and goal are
     * never shared. Body shape is always kept, and every other type only when valid.
     */
    private fun getCurShareData(list: MutableList<ReportItemData>, data: ReportData) {
        val needList = arrayListOf<ReportItemData>()
        for (curShareItem in list) {
            val type = curShareItem.type
            when (type) {
                //去除的指标
                ReportCalc.TYPE_BEST_VISUAL, ReportCalc.TYPE_STANDARD_WEIGHT, ReportCalc.TYPE_SCORE,
                ReportCalc.TYPE_BASAL_METABOLIC_RATE, ReportCalc.TYPE_MINERAL_SALT, ReportCalc.TYPE_HIP,
                ReportCalc.TYPE_GOAL -> {
                }
                //是否加入
                ReportCalc.TYPE_BODYSHAPE -> {
                    needList.add(curShareItem)
                }
                else -> {
                    if (curShareItem.valid) {
                        needList.add(curShareItem)
                    }
                }
            }
        }
        view.rendReaultData(needList, data)
    }

    /**
     * 求得数据列表
     */
    private fun getResultData(list: List<ReportItemData>, model: ReportData) {
        // Unlike getCurShareData, the types listed next are kept even when invalid, including
        // mineral salt, best visual and standard weight. Any other type needs a valid, nonzero
        // value and must not be the score. A valid item with value 0f is therefore dropped here
        // but kept by getCurShareData.
        var needList = arrayListOf<ReportItemData>()
        for (i in list.indices) {
            val type = list[i].type
            when (type) {
                ReportCalc.TYPE_WEIGHT_CONTROL, ReportCalc.TYPE_FAT_CONTROL, ReportCalc.TYPE_MUSCLE_CONTROL,
                ReportCalc.TYPE_BODYSHAPE, ReportCalc.TYPE_MINERAL_SALT, ReportCalc.TYPE_BEST_VISUAL,
                ReportCalc.TYPE_STANDARD_WEIGHT, ReportCalc.TYPE_OBESITY_DEGREE, ReportCalc.TYPE_VISFAT -> {
                    needList.add(list[i])
                }
                else -> {
                    if (list[i].valid && list[i].value != 0f && type != ReportCalc.TYPE_SCORE) {
                        needList.add(list[i])
                    }
                }
            }
        }
        view.rendCurData(needList, model)
    }

    /**
     * Returns null for an empty string. On malformed JSON it returns the items parsed before the
     * error. An object without itemName gives optString's empty-string default.
     */
    private fun stringToList(jsonStr: String): MutableList<ShareChoseData>? {
        if (StringUtils.isEmpty(jsonStr)) {
            return null
        }
        val list = mutableListOf<ShareChoseData>()
        try {
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val data = ShareChoseData(jsonObject.optString("itemName"))
                list.add(data)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return list
    }
}
