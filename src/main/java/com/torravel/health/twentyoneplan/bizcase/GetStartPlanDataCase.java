/*
 * Fetches and submits the master user's start-of-plan data through StartPlanDataRepository, and
 * each call is wrapped in prepareThread from BizCase. getStartPlanData reads one JSON response in
 * one of two ways. If a plan start date is present, it builds the running plan's total data;
 * otherwise it builds the project, profession and measurement lists a user picks from to start a
 * plan. getStartPlanClickStart submits those picks and maps the reply as simple total data, while
 * saveMeasureDataToPlan returns raw JSON.
 */
package com.torravel.health.twentyoneplan.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.measure.repository.MeasureDataRepository;
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.twentyoneplan.repository.StartPlanDataRepository;
import com.torravel.health.domain.twentyoneplan.repository.impl.StartPlanDataRepositoryImpl;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.twentyoneplan.mapper.StartPlanDataModelMapper;
import com.torravel.health.twentyoneplan.mapper.TwentyOnePlanTotalDataModelMapper;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.user.model.CurUser;

import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Func1;

public class GetStartPlanDataCase extends BizCase{
    StartPlanDataRepository startPlanDataRepository=new StartPlanDataRepositoryImpl();
    MeasureDataRepository measureDataRepository=new MeasureDataRepositoryImpl();

    StartPlanDataModelMapper startPlanDataModelMapper=new StartPlanDataModelMapper();
    TwentyOnePlanTotalDataModelMapper twentyOnePlanTotalDataModelMapper=new TwentyOnePlanTotalDataModelMapper();
    MeasuredDataModelMapper measuredDataModelMapper=new MeasuredDataModelMapper();

    CurUser curUser=CurUser.INSTANCE;



    /**
     * The transformer is attached to the repository observable before prepareThread wraps it,
     * which is the reverse of the order in onClickCalendarItem.
     */
    public Observable<StartPlanDataModel> getStartPlanData(){
        return  prepareThread(startPlanDataRepository.getStartPlanData(CurUser.getMasterUser().serverId)
        .map(this.transformer));
    }

    /**
     * The key plan_start_date must be present, because get(...).getAsString() is called on it
     * directly. A non-empty value means a plan is running: only twentyOnePlanTotalDataModel is set
     * then, and the three choice lists stay unassigned. An empty value gives the reverse.
     */
    Func1<JsonObject,StartPlanDataModel> transformer=new Func1<JsonObject, StartPlanDataModel>() {
        @Override
        public StartPlanDataModel call(JsonObject jsonResult) {
            StartPlanDataModel startPlanDataModel=new StartPlanDataModel();


            if (StringUtils.isNotEmpty(jsonResult.get("plan_start_date").getAsString())){
                //方案已经开始
                startPlanDataModel.twentyOnePlanTotalDataModel= twentyOnePlanTotalDataModelMapper
                        .transform(startPlanDataRepository.getTwentyPlanTotalData(jsonResult));
            }else {
                // In this branch the keys plan, profession and measurements must each hold a JSON
                // array. Each array is parsed by a repository into domain objects, which are then
                // mapped to view models.
                startPlanDataModel.projectModelList=startPlanDataModelMapper
                        .transformStartPlanProjectList(startPlanDataRepository.getStartPlanProject(jsonResult.get("plan").getAsJsonArray()));

                startPlanDataModel.professionModelList=startPlanDataModelMapper
                        .transformStartPlanProfessionList(startPlanDataRepository.getStartPlanProfession(jsonResult.get("profession").getAsJsonArray()));

                startPlanDataModel.measuredDataModelList=measuredDataModelMapper
                        .transform(measureDataRepository.getMeasuredDataList(jsonResult.get("measurements").getAsJsonArray()));
            }

            return startPlanDataModel;
        }
    };

    /**
     * Returns the raw JSON response. The measurement id and created date go through unchanged.
     */
    public Observable<JsonObject> saveMeasureDataToPlan( long measureDataId,String createdDate){
        return  prepareThread(startPlanDataRepository.saveMeasureDataToPlan(CurUser.getMasterUser().serverId, measureDataId, createdDate));
    }

    /**
     * Reads the click-start reply with getSimpleTwentyPlanTotalData rather than the
     * getTwentyPlanTotalData used by transformer, then maps it with the same total-data mapper.
     */
    Func1<JsonObject,TwentyOnePlanTotalDataModel> transformerTotal=new Func1<JsonObject, TwentyOnePlanTotalDataModel>() {
        @Override
        public TwentyOnePlanTotalDataModel call(JsonObject jsonNode) {
            return twentyOnePlanTotalDataModelMapper.transform(startPlanDataRepository.getSimpleTwentyPlanTotalData(jsonNode));
        }
    };


    /**
     * Starts a plan for the master user with the chosen project, profession and measurement, all
     * passed through unchanged. The response is read as simple total data.
     */
    public Observable<TwentyOnePlanTotalDataModel> getStartPlanClickStart(int projectId,int professionId,long measureDataId){
        return  prepareThread(startPlanDataRepository.getStartPlanClickStart(CurUser.getMasterUser().serverId,
                projectId,professionId,measureDataId).map(transformerTotal));
    }
}
