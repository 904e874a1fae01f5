/*
 * Reports the current user's goal weight, taken from CurUser rather than from the measurement,
 * along with a text on how far the measured weight is from it. getCuruserGoal doubles a figure
 * whenever SpHelper reports a unit other than kilograms. getWeightValueString then picks the
 * NumberUtils formatter that matches that unit.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

public class GoalCalc extends ReportCalc {

    @Override
    public String getName() {
        return "目标体重";
    }

    @Override
    public int getType() {
        return TYPE_GOAL;
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    /**
     * For example, a goal of 60 becomes 120 in any non-kilogram unit.
     */
    private float getCuruserGoal(float goal) {
        float weightResult;
        weightResult = (SpHelper.getInstance().isKg() ? goal : goal * 2);
        return weightResult;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        // With no current user, the returned item has nothing set, not even its type.
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        if (curUser != null) {
            boolean isGoal = curUser.hasGoalSimple();
            if (isGoal) {
                float goalWeight = getCuruserGoal(curUser.goal);
                result.setValue(goalWeight);
                result.setType(getType());
                result.setUnit(SpHelper.getInstance().getWeightUnit());
                // Passes the raw goal, not goalWeight, because getTextInfo converts the difference
                // itself.
                result.setTextInfo(getTextInfo(curUser.goal, dataModel));
            } else {
                result.setType(getType());
            }
        }
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{""};
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_goal;
    }

    private String getTextInfo(float goal, MeasuredDataModel dataModel) {
        String textInfo = null;
        // The difference is taken before unit conversion. Weight 70 with goal 65 gives 5, shown as
        // 10 in a non-kilogram unit. Weight 60 gives −5, which Math.abs also turns into 5.
        float weight = dataModel.weight - goal;
        // A goal of 0 or less gets the motivational text instead of a distance.
        if (goal > 0) {
            if (weight != 0) {
                textInfo = "离目标还差:" + getWeightValueString(Math.abs(getCuruserGoal(weight))) + SpHelper.getInstance().getWeightUnit();
            } else {
                textInfo = "已达成目标" ;

            }
        } else {
            textInfo = "有目标,才有动力!";

        }
        return textInfo;
    }

    private String getWeightValueString(float weightValue) {
        if (SpHelper.getInstance().isKg()) {
            return NumberUtils.format2(weightValue);
        } else {
            return NumberUtils.format(weightValue);
        }
    }


}
