package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonNode;

/**
 * Turns the start-plan option arrays into models. Every key is read without a has() check, so each
 * item must carry all of them. An empty array yields an empty list.
 */
public class StartPlanDataJsonMapper {
    public List<StartPlanProfession> transformProfessionList(JsonArrayWrapper professionListArray){
        List<StartPlanProfession> professionList=new ArrayList<StartPlanProfession>();
        for (int i = 0; i < professionListArray.size(); i++) {
            // Each element must already be a JsonNode for this cast to succeed.
            JsonNode professionJson=(JsonNode) professionListArray.get(i);
            StartPlanProfession profession=new StartPlanProfession();
            profession.id=professionJson.get("id").asInt();
            profession.name=professionJson.get("name").asString();
            profession.description=professionJson.get("description").asString();
            profession.coefficient=professionJson.get("coefficient").asFloat();
            professionList.add(profession);
        }
        return professionList;
    }
    /**
     * The same rules as transformProfessionList apply. intake_discrepancy and calorie are read as
     * floats.
     */
    public List<StartPlanProject> transformProjectList(JsonArrayWrapper planListArray){
        List<StartPlanProject> projectList=new ArrayList<>();
        for (int i = 0; i < planListArray.size(); i++) {
            JsonNode projectJson=(JsonNode) planListArray.get(i);
            StartPlanProject startPlanProject=new StartPlanProject();
            startPlanProject.id=projectJson.get("id").asInt();
            startPlanProject.name=projectJson.get("name").asString();
            startPlanProject.intent=projectJson.get("intent").asString();
            startPlanProject.description =projectJson.get("description").asString();
            startPlanProject.calorie=projectJson.get("calorie").asFloat();
            startPlanProject.intakeDiscrepancy=projectJson.get("intake_discrepancy").asFloat();
            projectList.add(startPlanProject);
        }
        return projectList;
    }
}
