/*
 * Loads and acts on the master user's plan calendar through CalendarPlanRepositoryImpl, and each
 * request is wrapped by prepareThread from BizCase. A click on a calendar date returns a JSON
 * object, which the transform function turns into a CalendarPlanItemClickedDataModel. Measured
 * data and per-day detail lists go through their mappers, wheel data is read straight from the
 * JSON, and weights are copied from the "weight" array. The cancel and finish calls pass back the
 * raw JSON. Every request reads the server id of CurUser.getMasterUser() at the moment the call is
 * made.
 */
package com.torravel.health.twentyoneplan.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.twentyoneplan.PlanPerDayDetailData;
import com.torravel.health.domain.twentyoneplan.repository.impl.CalendarPlanRepositoryImpl;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.twentyoneplan.mapper.PlanPerDayDetailModelMapper;
import com.torravel.health.twentyoneplan.mapper.PlanWheelDataDirectModelMapper;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.user.model.CurUser;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Func1;

public class GetPlanCalendarDataCase extends BizCase{
    CurUser curUser=CurUser.INSTANCE;
    CalendarPlanRepositoryImpl calendarPlanRepository=new CalendarPlanRepositoryImpl();
    MeasuredDataModelMapper measuredDataModelMapper=new MeasuredDataModelMapper();
    PlanWheelDataDirectModelMapper planWheelDataDirectModelMapper=new PlanWheelDataDirectModelMapper();
    PlanPerDayDetailModelMapper planPerDayDetailModelMapper=new PlanPerDayDetailModelMapper();

    /**
     * Applied by onClickCalendarItem to each emitted response. A model field whose source in the
     * JSON is missing or empty is left unassigned rather than set to an empty value.
     */
    Func1<JsonObject,CalendarPlanItemClickedDataModel> transform=new Func1<JsonObject, CalendarPlanItemClickedDataModel>() {
        @Override
        public CalendarPlanItemClickedDataModel call(JsonObject jsonResut) {
            CalendarPlanItemClickedDataModel calendarPlanItemClickedDataModel=new CalendarPlanItemClickedDataModel();


            List<MeasuredData> list=calendarPlanRepository.transformJsonItemClickData(jsonResut).measuredDataList;
            // A null list and an empty list both skip the mapper, so measuredDataModelList stays
            // unassigned in either case.
            if (list!=null && list.size()!=0){
                calendarPlanItemClickedDataModel.measuredDataModelList=measuredDataModelMapper.transform(list);
            }


            List<PlanPerDayDetailData> planPerDayDetailDataList=calendarPlanRepository.transformJsonItemClickData(jsonResut).planPerDayDetailDataList;
            // The same null-or-empty rule applies here, so planPerDayDetailModelList is only set
            // when at least one day detail was parsed.
            if (planPerDayDetailDataList!=null && planPerDayDetailDataList.size()!=0){
                calendarPlanItemClickedDataModel.planPerDayDetailModelList=planPerDayDetailModelMapper.transformList(planPerDayDetailDataList);
            }

            // PlanWheelDataDirectModelMapper.transform always builds a new model, so
            // planWheelDataModel is set even when none of the wheel keys are present; its fields
            // then keep their defaults.
            if (planWheelDataDirectModelMapper.transform(jsonResut)!=null){
                calendarPlanItemClickedDataModel.planWheelDataModel=planWheelDataDirectModelMapper.transform(jsonResut);
            }

            // Two slots are allocated up front; if the response has no "weight" key, both stay 0.
            // Each array element is an object whose own "weight" field is read as a float, in
            // array order.
            calendarPlanItemClickedDataModel.weights=new float[2];

            if (jsonResut.has("weight")){
                JsonArray  jsonArrayWrappers = jsonResut.get("weight").getAsJsonArray();
                    for (int i=0;i<jsonArrayWrappers.size();i++){
                        calendarPlanItemClickedDataModel.weights[i]=jsonArrayWrappers.get(i).getAsJsonObject().get("weight").getAsFloat();
                    }

            }

            return calendarPlanItemClickedDataModel;
        }
    };

    /**
     * The date string goes to the repository unchanged. The map to the model is attached after
     * prepareThread has wrapped the repository observable.
     */
    public Observable<CalendarPlanItemClickedDataModel> onClickCalendarItem(String date){
        return  prepareThread(calendarPlanRepository.getCalendarItemClickData(CurUser.getMasterUser().serverId,date))
                .map(this.transform);
    }

    public Observable<JsonObject> onClickCancelPlanBtn(){
        return  prepareThread(calendarPlanRepository.getCancelPlanData(CurUser.getMasterUser().serverId));
    }
    public Observable<JsonObject> onClickFinishPlanBtn(){
        return  prepareThread(calendarPlanRepository.getFinishPlanData(CurUser.getMasterUser().serverId));
    }

}
