/*
 * Passes the measured hip circumference through as a report item in centimetres, with a fixed
 * descriptive text and no bar image.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class HipCalc extends ReportCalc {

    @Override
    public String getName() {
        return "臀围";
    }

    @Override
    public int getType() {
        return TYPE_HIP;
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        int hip = dataModel.hip;
        // A hip of 0 counts as not measured, so only the type is set and value, unit and text keep
        // their defaults.
        if (hip != 0) {
            result.setValue(dataModel.hip);
            result.setUnit("cm");
            result.setType(getType());
            result.setTextInfo("臀围反映髋部骨骼和肌肉的发育情况。");
        } else {
            result.setType(getType());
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
        return R.drawable.report_hip;
    }


}
