/*
 * Converts protein percentage into a protein mass in kilograms and rates it. calcProteinMass
 * multiplies weight by the stored protein share. calcReportItemData scales the same percentage
 * bounds as the protein-rate item by body weight, so the bounds are also in kilograms. It then
 * grades the mass with the inherited initLevel and fills a sentence template with the mass and the
 * level name.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

/**
 * @brief 蛋白质量
 */
public class ProteinMassCalc extends ReportCalc {

    /**
     * 计算蛋白质量
     * 从测量数据计算蛋白质量
     * @param measuredData 测量数据
     * @return 体重乘以蛋白质率，保留两位小数
     */
    public static float calcProteinMass(MeasuredDataModel measuredData) {
        float protein = measuredData.protein
                , weight = measuredData.weight;

        // For 70 kg at 18% protein this is 70 * 0.18 = 12.6.
        return NumberUtils.getTwoPrecision(weight*(protein/100));
    }

    /**
     * Template in which XXkg is replaced with the formatted weight and unit, and YY with the level
     * name.
     */
    private static final String desc = "您的蛋白质量为 XXkg ，处于YY状态。";
    public static final String lowInfo = "蛋白质量不足会引起基础代谢减少，也会引起肌肉的数量减少。坚持长期运动，适当提高肌肉比例，辅助于蛋白质量的补充，可以提升蛋白质量比例。";
    public static final String highInfo = "您的蛋白质量比例充足,继续保持的同时也要防止摄取过量哦,蛋白质量摄取过量也会在体内转化成脂肪,造成脂肪堆积。";
    public static final String middleInfo = "蛋白质量是生命活动的主要承担者,您的蛋白质处于标准状态,继续维持吧。";
    public static final String[] textInfos = new String[]{lowInfo, middleInfo, highInfo};

    @Override
    public String getName() {
        return "蛋白质量";
    }

    @Override
    public int getType() {
        return TYPE_PROTEI_NMASS;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_3;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_proteinmass;

    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        ReportItemData itemData =  new ReportItemData();
        float weight = measuredData.weight;
        float[] segs;

        // A 70 kg man gets bounds of 11.2 and 12.6 kg, and a 70 kg woman gets 9.8 and 11.2 kg.
        if(measuredData.isManData()){
            segs= new float[]{NumberUtils.getTwoPrecision(weight * 0.16),NumberUtils.getTwoPrecision(weight * 0.18)};
        }else {
            segs= new float[]{NumberUtils.getTwoPrecision(weight*0.14),NumberUtils.getTwoPrecision(weight * 0.16)};
        }
        int[] stds=new int[]{1,0};
        itemData.type=getType();
        float proteinMass = calcProteinMass(measuredData);
        // The mass is stored as the item's value before grading.
        itemData.value = calcProteinMass(measuredData);
        initLevel(itemData,segs,stds,proteinMass,1);
        itemData.setStand(itemData.level>0);
        // Built before initWeightUnit is called. It uses initWeightAndUnit for the XXkg part and
        // the level as an index into getLevelNames, so the level must be 0..2.
        itemData.textInfo=desc.replace("XXkg", itemData.initWeightAndUnit()).replace("YY", this.getLevelNames()[itemData.level]);
        itemData.initWeightUnit();

        return itemData;
    }


    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低","标准","充足"};
    }

    @Override
    public int getMinAge(){
        return 18;
    }
}
