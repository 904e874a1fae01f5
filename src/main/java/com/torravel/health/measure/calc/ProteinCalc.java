/*
 * Works out protein percentage and rates it against gender-specific bounds. calcProtein derives
 * the percentage from body fat, bone and water figures. calcReportItemData grades the already
 * stored measuredData.protein through the inherited initLevel and picks the advice text that
 * matches the resulting level.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class ProteinCalc extends ReportCalc {

    public static float calcProtein(MeasuredDataModel measuredData) {
        float water = measuredData.water
                , bodyfat = measuredData.bodyfat
                , bone = measuredData.bone
                ,weight = measuredData.weight;
        // A zero water or bone reading yields 0. Otherwise protein is what remains of 100 after
        // fat, bone and water, with bone divided by 10 and taken as a percentage of weight. For
        // example, fat 20, bone 28, weight 70 and water 55 give 100 - 20 - 4 - 55 = 21.
        if (water == 0 || bone == 0) {
            return NumberUtils.getOnePrecision(0);
        } else {
            return NumberUtils.getOnePrecision(100 - bodyfat - bone / 10 / weight * 100 - water);
        }
    }

    private static final String desc = "蛋白质:生命的物质基础，是构成细胞的基本有机物。";

    public static final String lowInfo = "蛋白质不⾜会引起基础代谢减少，也会引起肌肉的数量减少。坚持长期运动，适当提高肌肉⽐例，辅助于蛋⽩质的补充，可以提升蛋⽩质比例。";
    public static final String highInfo = "蛋白质⽐例充⾜";
    public static final String middleInfo = "您的蛋白质处于标准水平。";
    /**
     * Ordered to match getLevelNames, so textInfos[level] gives the low, standard and ample texts
     * in turn.
     */
    public static final String[] textInfos = new String[]{lowInfo, middleInfo, highInfo};

    @Override
    public String getName() {
        return "蛋白质率";
    }

    @Override
    public int getType() {
        return TYPE_PROTEIN;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_3;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_protein;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        ReportItemData itemData = new ReportItemData();
        float[] segs= new float[2];
        itemData.unit="%";
        // Bounds are 16% and 18% for men, and 14% and 16% otherwise.
        if(measuredData.isManData()){
            segs[0]=16;
            segs[1]=18;
        }else {
            segs[0]=14;
            segs[1]=16;
        }
        int[] stds=new int[]{1,0};
        itemData.type=getType();
        initLevel(itemData,segs,stds,measuredData.protein,1);
        // Any level above the lowest counts as standard. The level must stay within 0..2 for the
        // textInfos lookup below.
        itemData.setStand(itemData.level>0);
        itemData.textInfo=textInfos[itemData.level]+"\n\n"+desc;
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
