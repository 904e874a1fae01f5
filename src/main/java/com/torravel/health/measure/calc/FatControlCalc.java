/*
 * Builds the fat-control report item. calcFatControl compares the measured weight with the
 * standard weight from WeightCalc.getStand, and the body-fat percentage with a fixed standard per
 * gender; it returns a kilogram amount and sets isAdd. calcReportItemData then turns that amount
 * into text, a level and a stand flag. Both methods share isAdd, and calcReportItemData calls
 * calcFatControl before reading it. An amount of 0 marks the item as standard, and any other
 * amount marks it as not yet reached.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class FatControlCalc extends ReportCalc{

    /**
     * Set by calcFatControl and read right after it in calcReportItemData, so calcFatControl must run first. It
     * is left unchanged when neither case applies, but then the value is 0 and the direction text
     * is replaced anyway.
     */
    public boolean isAdd ;

    @Override
    public String getName() {
        return "脂肪控制";
    }

    @Override
    public int getType() {
        return TYPE_FAT_CONTROL;
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }

    /**
     * The loss branch needs weight above standard and fat more than one point above the standard
     * fat. The gain branch needs weight more than 1 below standard and fat below the standard fat.
     * In every other case the method returns 0. Example for a man with standard weight 65: weight
     * 80 at 25% fat gives (25 − 15) / 100 × 80 = 8.0 kg to lose.
     */
    private float calcFatControl(MeasuredDataModel dataModel){
        float standWeight = WeightCalc.getStand(dataModel.gender, dataModel.height);
        float weight = dataModel.weight;
        float fat = dataModel.bodyfat;
        float standFat = getStandFat(dataModel);
        float result = 0  ;
        if(weight > standWeight && fat > standFat + 1f){
            float fatInKg = (fat - standFat) / 100 * weight;
            fatInKg = NumberUtils.getOnePrecision(fatInKg);
            result = fatInKg ;
            isAdd = false  ;
        }else if(weight < standWeight - 1f && fat < standFat){
            // The gain amount comes from the weight gap, not from fat. Weight 55 against a
            // standard of 65 gives 10, and dividing by 3 gives about 3.33 before the last
            // getOnePrecision call.
            float muscleInKg = standWeight - weight ;
            muscleInKg = NumberUtils.getOnePrecision(muscleInKg) / 3 * 1.0f;
            muscleInKg = NumberUtils.getOnePrecision(muscleInKg);
            result = muscleInKg ;
            isAdd = true  ;
        }
        return result ;
    }

    /**
     * Men get 15 and everyone else gets 22, in the same percentage units as bodyfat.
     */
    private float getStandFat(MeasuredDataModel dataModel){
        float fat = 0 ;
        if(dataModel.isManData()){
            fat = 15 ;
        }else {
            fat = 22 ;
        }
        return fat ;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.setType(getType());
        result.setValue(calcFatControl(dataModel));
        String unit = SpHelper.getInstance().getWeightUnit();
        result.setUnit(unit);

        float value = result.getValue();
        //金制单位
        if(SpHelper.getInstance().isJin()){
            // Jin is half a kilogram, so only the text figure is doubled. The stored value keeps
            // what calcFatControl returned.
            value = value * 2 ;
        }
        // isAdd only chooses between the increase and reduce sentences; when the value is 0, the
        // next check overwrites either one.
        result.setAdd(isAdd);
        if(result.isAdd()) {
            result.setTextInfo("根据健康的脂肪控制方式，建议您当前需要增加"+ value + unit+ "脂肪");
        }else {
            result.setTextInfo("根据健康的脂肪控制方式，建议您当前需要减少"+ value + unit+ "脂肪");
        }
        if(result.getValue() == 0){
            result.setTextInfo("根据健康的脂肪控制方式，您维持当前脂肪控制即可。");
        }

        // Levels 0 and 1 index getLevelNames, so a non-zero amount shows the first name and 0
        // shows the second.
        if(result.getValue() != 0){
            result.setLevel(0);
            result.setStand(false);
        }else {
            result.setLevel(1);
            result.setStand(true);
        }
        result.setPointerColor(Color.argb(255, 99, 201, 23));
        result.initWeightUnit();
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"不达标", "标准"};
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_fat_control;
    }
}
