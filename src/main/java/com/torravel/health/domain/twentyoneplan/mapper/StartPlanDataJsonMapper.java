/*
 * Maps two lists offered when a plan is started: professions with an id, name, description and
 * coefficient, and plan projects with an id, name, intent, description, calorie and
 * intake_discrepancy. Each method walks its array in order and keeps one object per element. Every
 * listed key is required, since a missing one makes get return null and the following getAs call
 * throw.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class StartPlanDataJsonMapper {
    public List<StartPlanProfession> transformProfessionList(JsonArray professionListArray){
        // An empty array yields an empty list, never null.
        List<StartPlanProfession> professionList=new ArrayList<StartPlanProfession>();
        for (int i = 0; i < professionListArray.size(); i++) {
            // Each element must already be a JsonObject for this cast to succeed.
            JsonObject professionJson=(JsonObject) professionListArray.get(i);
            StartPlanProfession profession=new StartPlanProfession();
            profession.id=professionJson.get("id").getAsInt();
            profession.name=professionJson.get("name").getAsString();
            profession.description=professionJson.get("description").getAsString();
            // coefficient is read as a float, so fractional values are kept.
            profession.coefficient=professionJson.get("coefficient").getAsFloat();
            professionList.add(profession);
        }
        return professionList;
    }
    public List<StartPlanProject> transformProjectList(JsonArray planListArray){
        // Same walk as for professions, with a different set of keys.
        List<StartPlanProject> projectList=new ArrayList<>();
        for (int i = 0; i < planListArray.size(); i++) {
            JsonObject projectJson=(JsonObject) planListArray.get(i);
            StartPlanProject startPlanProject=new StartPlanProject();
            startPlanProject.id=projectJson.get("id").getAsInt();
            startPlanProject.name=projectJson.get("name").getAsString();
            startPlanProject.intent=projectJson.get("intent").getAsString();
            startPlanProject.description =projectJson.get("description").getAsString();
            startPlanProject.calorie=projectJson.get("calorie").getAsFloat();
            // The snake_case key intake_discrepancy lands in intakeDiscrepancy.
            startPlanProject.intakeDiscrepancy=projectJson.get("intake_discrepancy").getAsFloat();
            projectList.add(startPlanProject);
        }
        return projectList;
    }
}
