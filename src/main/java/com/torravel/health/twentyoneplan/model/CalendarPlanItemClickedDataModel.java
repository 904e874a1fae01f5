/*
 * Bundles the data behind one clicked calendar plan item so it can be passed as a single
 * Parcelable: the plan's total data, that day's detail rows, the measured records, the wheel state
 * and an array of weights. writeToParcel and the private Parcel constructor must handle the five
 * fields in the same order, because a Parcel is read back strictly in sequence.
 */
package com.torravel.health.twentyoneplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.measure.model.MeasuredDataModel;

import java.util.List;

public class CalendarPlanItemClickedDataModel implements Parcelable {
    /**
     * 当前日计划的总数据
     */
    public TwentyOnePlanTotalDataModel twentyOnePlanTotalDataModel;
    /**
     * 当前日计划的详细数据
     */
    public List<PlanPerDayDetailModel> planPerDayDetailModelList;
    /**
     * 记录list
     */
    public List<MeasuredDataModel> measuredDataModelList;
    /**
     * wheel中的数据model
     */
    public PlanWheelDataModel planWheelDataModel;
    /**
     * Weight values carried with the item; may be null, and a null array written by
     * writeFloatArray comes back as null from createFloatArray.
     */
    public float[] weights;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(twentyOnePlanTotalDataModel, 0);
        // Typed lists write no class names, so the reader must use the matching CREATOR for each
        // list.
        dest.writeTypedList(planPerDayDetailModelList);
        dest.writeTypedList(measuredDataModelList);
        dest.writeParcelable(planWheelDataModel, 0);
        dest.writeFloatArray(weights);
    }

    public CalendarPlanItemClickedDataModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving one line in either
     * method shifts every later read.
     */
    private CalendarPlanItemClickedDataModel(Parcel in) {
        this.twentyOnePlanTotalDataModel = in.readParcelable(TwentyOnePlanTotalDataModel.class.getClassLoader());
        this.planPerDayDetailModelList = in.createTypedArrayList(PlanPerDayDetailModel.CREATOR);
        this.measuredDataModelList = in.createTypedArrayList(MeasuredDataModel.CREATOR);
        this.planWheelDataModel = in.readParcelable(PlanWheelDataModel.class.getClassLoader());
        this.weights = in.createFloatArray();
    }

    public static final Parcelable.Creator<CalendarPlanItemClickedDataModel> CREATOR = new Parcelable.Creator<CalendarPlanItemClickedDataModel>() {
        @Override
        public CalendarPlanItemClickedDataModel createFromParcel(Parcel source) {
            return new CalendarPlanItemClickedDataModel(source);
        }

        @Override
        public CalendarPlanItemClickedDataModel[] newArray(int size) {
            return new CalendarPlanItemClickedDataModel[size];
        }
    };
}
