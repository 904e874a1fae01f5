/*
 * Maps the start-plan choice lists, professions and projects, from domain objects to view models.
 * Each element is handed to its single-item mapper, and results are collected in input order.
 */
package com.torravel.health.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.twentyoneplan.model.StartPlanProfessionModel;
import com.torravel.health.twentyoneplan.model.StartPlanProjectModel;

import java.util.ArrayList;
import java.util.List;

public class StartPlanDataModelMapper {

    /**
     * A new StartPlanProfessionModelMapper is created on each call. The result has one model per
     * element in the same order, so an empty list gives an empty result.
     */
    public List<StartPlanProfessionModel> transformStartPlanProfessionList( List<StartPlanProfession> list){
        List<StartPlanProfessionModel> startPlanProfessionModelList=new ArrayList<>();

        StartPlanProfessionModelMapper startPlanProfessionModelMapper=new StartPlanProfessionModelMapper();
        for (StartPlanProfession startPlanProfession : list){
            startPlanProfessionModelList.add(startPlanProfessionModelMapper.transform(startPlanProfession));
        }
        return startPlanProfessionModelList;
    }

    /**
     * Follows the same pattern as the profession list, using StartPlanProjectModelMapper for each
     * project; an empty input also gives an empty list.
     */
    public List<StartPlanProjectModel> transformStartPlanProjectList( List<StartPlanProject> list){
        List<StartPlanProjectModel> startPlanProjectModelList=new ArrayList<>();

        StartPlanProjectModelMapper startPlanProjectModelMapper=new StartPlanProjectModelMapper();
        for (StartPlanProject startPlanProject : list){
            startPlanProjectModelList.add(startPlanProjectModelMapper.transform(startPlanProject));
        }

        return startPlanProjectModelList;
    }
}
