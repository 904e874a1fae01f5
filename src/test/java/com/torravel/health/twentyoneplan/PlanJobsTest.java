package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.twentyoneplan.StartPlanProfession;
import com.torravel.health.domain.twentyoneplan.StartPlanProject;
import com.torravel.health.domain.twentyoneplan.repository.impl.StartPlanDataRepositoryImpl;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.twentyoneplan.mapper.TwentyOnePlanTotalDataModelMapper;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.user.UserDomainTestBase;

import org.junit.Test;

import java.util.List;

/** Starting a 21-day plan from a baseline measurement, and the plan's first day as the calendar reads it. */
public class PlanJobsTest extends UserDomainTestBase {

    @Test
    public void startedPlanCountsItsDaysFromTheStartDate() throws Exception {
        register("13800000091", "secret91");
        new UserRepositoryImpl().login("13800000091", "secret91").toBlocking().first();
        long userId = master().getServerId();
        AjaxParams weighing = new AjaxParams();
        weighing.put("weight", 70);
        weighing.put("bodyfat", 25);
        ApiConnection.getInstance().post(Api.baseUrl + "measurements/hand_input.json", weighing);

        StartPlanDataRepositoryImpl repository = new StartPlanDataRepositoryImpl();
        JsonObject choices = await(repository.getStartPlanData(userId)).get(0);
        assertEquals("", choices.get("plan_start_date").getAsString());
        List<StartPlanProject> projects = repository.getStartPlanProject(choices.getAsJsonArray("plan"));
        List<StartPlanProfession> professions = repository.getStartPlanProfession(choices.getAsJsonArray("profession"));
        long baseline = choices.getAsJsonArray("measurements").get(0).getAsJsonObject().get("data_id").getAsLong();
        await(repository.getStartPlanClickStart(userId, projects.get(0).id, professions.get(0).id, baseline));

        JsonObject running = await(repository.getStartPlanData(userId)).get(0);
        TwentyOnePlanTotalDataModel plan = new TwentyOnePlanTotalDataModelMapper()
                .transform(repository.getTwentyPlanTotalData(running));
        assertEquals(DateUtils.getCurrentDate().getTime(), plan.startDate.getTime());
        assertEquals(projects.get(0).name, plan.projectName);
        assertEquals(1, plan.perDayDataList.size());
        assertEquals(1, plan.perDayDataList.get(0).positionOfPlan);
        assertEquals(70f, plan.perDayDataList.get(0).weight, 0.01f);
    }
}
