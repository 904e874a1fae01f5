package com.torravel.health.domain.twentyoneplan.repository;

import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.domain.twentyoneplan.TwentyOnePlanTotalData;

import java.util.List;

import p4.JsonArrayWrapper;
import p4.JsonNode;

import rx.Observable;

/**
 *
 * Description : 开始计划数据仓库，获取职业、项目及开始计划的数据
 */

public interface StartPlanDataRepository {

    /**
     * 获取开始计划的数据
     */
    Observable<JsonNode>getStartPlanData(long sportPlanId);

    /**
     * 点击开始计划
     */
    Observable<JsonNode> getStartPlanClickStart(long sportPlanId, int professionId, int projectId, long intenWeight);

    List<StartPlanProfession> getStartPlanProfession(JsonArrayWrapper jsonArrayWrapper);

    List<StartPlanProject> getStartPlanProject(JsonArrayWrapper jsonArrayWrapper);

    /**
     * Full mapping of a plan node. The simple variant below uses a separate, smaller mapper.
     */
    TwentyOnePlanTotalData getTwentyPlanTotalData(JsonNode jsonNode);

    TwentyOnePlanTotalData getSimpleTwentyPlanTotalData(JsonNode jsonNode);

    /**
     * Links a stored measurement to the user's plan. The implementation sends this through the
     * calendar plan API, not the start plan API.
     */
    Observable<JsonNode> saveMeasureDataToPlan(long userPlanId, long measureDataId, String measureTime);
}
