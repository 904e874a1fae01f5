/*
 * Turns a UserGirthModel into eight chart series, in this order: bust, waist, hip, upper arm,
 * thigh, calf, waist-to-hip ratio and waist-to-height ratio. Each measurement series keeps only
 * records with a positive value and fills a values array and a date list index by index, so entry
 * i of one matches entry i of the other. The two ratio series are computed during the waist pass
 * but appended last.
 */
package com.torravel.health.user.mapper

import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.user.model.GirthModel
import com.torravel.health.user.model.UserGirthModel

class UserGirthMapper{
    companion object {
       /**
        * Every series is added even when it has no records, so the result always has eight
        * entries, some possibly with empty arrays.
        */
       fun buildGirthData(model: UserGirthModel): ArrayList<GirthModel> {
           LogUtils.log("UserGirthMapper","数据源:  "+model.bustAry)

           var dataAry = ArrayList<GirthModel>()
           // Zero or negative readings are dropped before the array is sized, so bustValues has
           // exactly bustAry.size slots.
           val bustAry= model.bustAry.filter {
                it.value>0
           }
           val bust= GirthModel()
           bust.girthName ="胸围"
           var bustValues = FloatArray(bustAry.size)
           val bustDate=ArrayList<String>()
           for(i in bustAry.indices){
               // Each value passes through NumberUtils.getOnePrecision, and its recordTime becomes
               // a day string through DateUtils.dateToDayString.
               bustValues[i]=NumberUtils.getOnePrecision(bustAry[i].value)
               bustDate.add(DateUtils.dateToDayString(bustAry[i].recordTime))
           }
           bust.values=bustValues
           bust.recordTimeList=bustDate
           dataAry.add(bust)

           val waistline= model.waistlineAry.filter {
               it.value>0
           }

           //求 腰臀比
           val whipRatioAry=model.waistlineAry.filter {
               // This is filtered from the raw waist list rather than from waistline, because a
               // record also needs a positive hip to give a ratio; for example, waist 80 and hip
               // 100 give 0.8.
               it.value > 0 && it.hip >0
           }
           val waistlineModel=GirthModel()
           var waistlineValues = FloatArray(waistline.size)
           val waistlineDate=ArrayList<String>()
           //求 腰高比
           val whHeightRatioDate=ArrayList<String>()
           // It is sized and filled from the same waistline records as the waist series, so the
           // waist-to-height series has the same length and dates.
           val whHeightRatioValues=FloatArray(waistline.size)
           for(i in waistline.indices){
               waistlineValues[i]=NumberUtils.getOnePrecision(waistline[i].value)
               waistlineDate.add(DateUtils.dateToDayString(waistline[i].recordTime))
               whHeightRatioDate.add(DateUtils.dateToDayString(waistline[i].recordTime))
               // Multiplying by 1.0f forces float division; for example, waist 80 and height 170
               // give about 0.47 before getTwoPrecision.
               whHeightRatioValues[i]=NumberUtils.getTwoPrecision((waistline[i].value*1.0f /waistline[i].height))
           }

           //求腰臀比
           val whipValues = FloatArray(whipRatioAry.size)
           val whipDate=ArrayList<String>()

           for (i in whipRatioAry.indices){
               whipDate.add(DateUtils.dateToDayString(whipRatioAry[i].recordTime))
               whipValues[i]=NumberUtils.getTwoPrecision((whipRatioAry[i].value *1.0f/whipRatioAry[i].hip))
           }
           waistlineModel.girthName="腰围"
           waistlineModel.values=waistlineValues
           waistlineModel.recordTimeList=waistlineDate
           dataAry.add(waistlineModel)

           // The hip, upper arm, thigh and calf series repeat the bust steps on their own lists.
           val hip= model.hipAry.filter {
               it.value>0
           }
           val hips=GirthModel()
           var hipValues = FloatArray(hip.size)
           val hipDate=ArrayList<String>()
           for(i in hip.indices){
               hipValues[i]=NumberUtils.getOnePrecision(hip[i].value)
               hipDate.add(DateUtils.dateToDayString(hip[i].recordTime))
           }
           hips.girthName="臀围"
           hips.values=hipValues
           hips.recordTimeList=hipDate
           dataAry.add(hips)


           val upper= model.upperArmAry.filter {
               it.value>0
           }
           val upperArm=GirthModel()
           var upperArmValues = FloatArray(upper.size)
           val upperArmDate=ArrayList<String>()
           for(i in upper.indices){
               upperArmValues[i]=NumberUtils.getOnePrecision(upper[i].value)
               upperArmDate.add(DateUtils.dateToDayString(upper[i].recordTime))
           }
           upperArm.girthName="上臂围"
           upperArm.values=upperArmValues
           upperArm.recordTimeList=upperArmDate
           dataAry.add(upperArm)

           val thigh= model.thighAry.filter {
               it.value>0
           }
           val thighs=GirthModel()
           var thighValues = FloatArray(thigh.size)
           val thighDate=ArrayList<String>()
           for(i in thigh.indices){
               thighValues[i]=NumberUtils.getOnePrecision(thigh[i].value)
               thighDate.add(DateUtils.dateToDayString(thigh[i].recordTime))
           }
           thighs.girthName="大腿围"
           thighs.values=thighValues
           thighs.recordTimeList=thighDate
           dataAry.add(thighs)

           val calf= model.calfAry.filter {
               it.value>0
           }
           val calfs=GirthModel()
           var calfValues = FloatArray(calf.size)
           val calfDate=ArrayList<String>()
           for(i in calf.indices){
               calfValues[i]=NumberUtils.getOnePrecision(calf[i].value)
               calfDate.add(DateUtils.dateToDayString(calf[i].recordTime))
           }
           calfs.girthName="小腿围"
           calfs.values=calfValues
           calfs.recordTimeList=calfDate
           dataAry.add(calfs)

           // The ratio series reuse the arrays built in the waist pass and are placed after calf,
           // so the six measurement series come first.
           val waistlineRatio=GirthModel()
           waistlineRatio.girthName="腰臀比"
           waistlineRatio.values=whipValues
           waistlineRatio.recordTimeList=whipDate
           dataAry.add(waistlineRatio)

           val wheightRatio=GirthModel()
           wheightRatio.girthName="腰高比"
           wheightRatio.values=whHeightRatioValues
           wheightRatio.recordTimeList=whHeightRatioDate
           dataAry.add(wheightRatio)
           return dataAry
       }


    }
}
