package com.torravel.health.dietexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torravel.health.base.QNApi;
import com.torravel.health.clubcircle.apiresult.FoodData;
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodFirstQueryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.impl.DietExercisePresenterImpl;
import com.torravel.health.dietexercise.view.behavior.DietExerciseInputView;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.user.UserDomainTestBase;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The diet diary and the food and sport catalogues, against the replacement server. */
public class DietJobsTest extends UserDomainTestBase {

    @Before
    public void logIn() throws Exception {
        register("13800000081", "secret81");
        new UserRepositoryImpl().login("13800000081", "secret81").toBlocking().first();
    }

    /** A view that keeps the last arguments of each call, by method name. */
    private static DietExerciseInputView recordingView(Map<String, Object[]> calls) {
        return (DietExerciseInputView) Proxy.newProxyInstance(DietExerciseInputView.class.getClassLoader(),
                new Class[]{DietExerciseInputView.class}, (proxy, method, args) -> {
                    calls.put(method.getName(), args);
                    return null;
                });
    }

    private static void pumpUntil(Map<String, Object[]> calls, String method) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!calls.containsKey(method) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(method + " never called; calls: " + calls.keySet(), calls.containsKey(method));
    }

    /** Searching a food, recording a portion for breakfast, and reading the day's diary. */
    @Test
    public void recordedFoodShowsInTheDiaryBudget() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        List<FoodModel> found = await(foodCase.getSearchFoodList(1, "米饭", 0)).get(0);
        assertEquals(1, found.size());
        FoodModel rice = found.get(0);

        DietExerciseDataModel today = await(new GetDietExerciseDataCase()
                .getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).get(0);
        rice.category = 0;
        rice.recordVal = 150;
        rice.recordCal = rice.calcFoodIntakeKcal(150);
        assertEquals(174, rice.recordCal);
        await(foodCase.saveFoodOrSport(rice, today.perDayRecordId));
        FoodModel run = await(foodCase.getSearchFoodList(1, "跑步", 1)).get(0).get(0);
        run.category = 6;
        run.recordVal = 30;
        run.recordCal = (int) run.calcSportConsumeKcal(60f, 30); // 300 kcal an hour for 60 kg
        await(foodCase.saveFoodOrSport(run, today.perDayRecordId));

        Map<String, Object[]> calls = new HashMap<>();
        DietExercisePresenterImpl presenter = new DietExercisePresenterImpl();
        presenter.setView(recordingView(calls));
        presenter.initData(DateUtils.getCurrentDate(), null);
        pumpUntil(calls, "showCategoryList");

        Object[] kcal = calls.get("showKcalProgressPart");
        assertEquals(174, kcal[1]);
        assertEquals(150, kcal[2]);
        @SuppressWarnings("unchecked")
        List<DietExerciseItemModel> categories = (List<DietExerciseItemModel>) calls.get("showCategoryList")[0];
        assertEquals("早餐", categories.get(0).name);
        assertEquals(174, categories.get(0).calory);
        assertEquals(0, categories.get(2).calory);
        assertEquals(150, categories.get(6).calory);

        // the month calendar carries the same day
        DietExerciseCalendarDataModel day = null;
        for (DietExerciseCalendarDataModel d : await(new GetDietExerciseDataCase()
                .getDietExerciseCalendarDataList(DateUtils.getCurrentDate())).get(0)) {
            if (d.date.getTime() == DateUtils.getCurrentDate().getTime()) {
                day = d;
            }
        }
        assertEquals(174, day.intakeCalory);
        assertEquals(150, day.consumeCalory);
    }

    /** Recording into a day record that is not the user's (id 0: the diary was not opened) is refused. */
    @Test
    public void recordingWithoutTheDaysRecordIsRefused() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodModel apple = await(foodCase.getSearchFoodList(1, "苹果", 0)).get(0).get(0);
        apple.recordVal = 100;
        apple.recordCal = apple.calcFoodIntakeKcal(100);
        try {
            await(foodCase.saveFoodOrSport(apple, 0));
            fail("recorded without a day record");
        } catch (BizErrorException e) {
            assertEquals("记录不存在", e.getMessage());
        }
        DietExerciseDataModel day = await(new GetDietExerciseDataCase()
                .getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).get(0);
        assertEquals(0, day.totalIntakeCalorie);
    }

    /** The picture manager's list of the day's foods, and deleting several of them at once. */
    @Test
    public void dayFoodsListedByMealAndDeletedTogether() throws Exception {
        QNApi.Companion.setOkHttpClient(ApiConnection.getInstance().getOkHttpClient());
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        long recordId = await(new GetDietExerciseDataCase()
                .getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).get(0).perDayRecordId;
        FoodModel egg = await(foodCase.getSearchFoodList(1, "鸡蛋", 0)).get(0).get(0);
        egg.category = 4;
        egg.recordVal = 50;
        egg.recordCal = egg.calcFoodIntakeKcal(50);
        await(foodCase.saveFoodOrSport(egg, recordId));

        List<List<FoodData>> meals = await(DietStore.INSTANCE.getManageFoodList(DateUtils.currentDate())).get(0);
        assertEquals(6, meals.size());
        FoodData dinner = meals.get(4).get(0);
        assertEquals(72, dinner.getCalories());

        await(DietStore.INSTANCE.deleteMultipleFood(String.valueOf(dinner.getRecordId())));
        assertTrue(await(DietStore.INSTANCE.getManageFoodList(DateUtils.currentDate())).get(0).get(4).isEmpty());
    }

    /** The catalogue's categories, a category's items, and a favourite in the favourites list. */
    @Test
    public void catalogueCategoryItemsAndFavourites() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodFirstQueryDataModel first = await(foodCase.getFoodFirstQueryData()).get(0);
        FoodCategoryDataModel grain = first.foodCategoryDataList.get(0);
        assertEquals("谷薯类", grain.name);
        assertEquals("家常菜", first.dishCategoryDataList.get(0).name);

        List<FoodModel> items = await(foodCase.getFoodSecondQueryData(FoodConstant.FOOD_TYPE_FOOD, (int) grain.serverId, 1)).get(0);
        assertEquals(2, items.size());
        assertEquals("米饭", items.get(0).name);

        await(foodCase.collectFoodOrSport(items.get(0).foodType, items.get(0).serverId));
        List<FoodModel> collects = await(foodCase.getSelectFoodSportCollects(1, FoodConstant.REQUEST_FOOD)).get(0);
        assertEquals(1, collects.size());
        assertEquals("米饭", collects.get(0).name);
    }

    /** An own food in the quick-add list is cached on the phone and added to a meal of the day. */
    @Test
    public void quickAddedFoodIsCachedAndAddedToLunch() throws Exception {
        GetFoodQueryDataCase foodCase = new GetFoodQueryDataCase();
        FoodModel salad = new FoodModel();
        salad.name = "自制沙拉";
        salad.recordCal = 200;
        await(foodCase.updateQuickAddFoodAtyFood(salad.transformUpdateQuickAdd(salad, 0), 0));

        await(foodCase.getQuickAddFoodModelList(0, 1));
        List<FoodModel> cached = foodCase.getQuickAddFoodModelFromBase(0);
        assertEquals(1, cached.size());
        assertEquals("自制沙拉", cached.get(0).name);
        assertEquals(200, cached.get(0).recordCal);

        GetDietExerciseDataCase dayCase = new GetDietExerciseDataCase();
        long recordId = await(dayCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).get(0).perDayRecordId;
        await(foodCase.addMultipleFoodList(FoodQueryConstant.transformFoodAddQuickFood(cached, 2, recordId), 2));

        DietExerciseDataModel day = await(dayCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null)).get(0);
        assertEquals(200, day.totalIntakeCalorie);
        assertEquals("自制沙拉", day.totalCategoryModelList.get(2).get(0).name);
    }
}
