/*
 * Owns one MeasureMasterPresenterImpl and one inner MasterView that turns the master's callbacks
 * into MeasureView calls. start, resume, pause, destroy, saveUser and saveWeight pass straight to
 * the master. attachView must run before start, because it registers the adapter on the master and
 * every callback reads the view. The only state kept here is summary, which is rebuilt on each
 * plan callback, and the optional callback, which is told only when goals change.
 */
package com.torravel.health.measure.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.measure.model.MeasureSummary;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.impl.MeasureMasterPresenterImpl;
import com.torravel.health.measure.view.behavior.IMeasureMasterView;
import com.torravel.health.measure.view.contract.MeasureCallback;
import com.torravel.health.measure.view.contract.MeasureView;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.user.model.UserModel;

import java.util.List;

/**
 * Presenter of the old measure tab. The master user's data (last measurement, plan, diet, sport,
 * diary, intake goals) comes from the measure tab's presenter, {@link MeasureMasterPresenterImpl};
 * what it reports is passed on to the {@link MeasureView} and the {@link MeasureCallback}.
 */
public class MeasurePresenter {
    private final MeasureMasterPresenterImpl master = new MeasureMasterPresenterImpl();
    /**
     * Created once, so the adapter registered on the master is the same object getMasterView
     * returns.
     */
    private final IMeasureMasterView masterView = new MasterView();
    private MeasureView view;
    private MeasureCallback callback;
    private MeasureSummary summary;

    public void setCallback(MeasureCallback callback) {
        this.callback = callback;
    }

    public void attachView(MeasureView view) {
        this.view = view;
        master.setView(masterView);
        // The same adapter is handed to the master through both of its setters.
        master.setIMeasureMasterView(masterView);
    }

    public MeasureMasterPresenterImpl getMaster() {
        return master;
    }

    /**
     * The view the cards hand to the master presenter.
     */
    public IMeasureMasterView getMasterView() {
        return masterView;
    }

    public UserModel getUser() {
        return master.getUser();
    }

    /**
     * The plan card shown last; null before the first.
     */
    public MeasureSummary getSummary() {
        return summary;
    }

    public void start() {
        master.initData();
    }

    /**
     * Keeps the user's dress weight.
     */
    public void saveUser(UserModel user) {
        master.saveDressToDb(user);
    }

    /**
     * Passes a measured weight on to Keep when the user linked it.
     */
    public void saveWeight(Context context, float weight) {
        master.uploadWeightToKeep(context, weight);
    }

    public void resume() {
        master.resume();
    }

    public void pause() {
        master.pause();
    }

    public void destroy() {
        master.destroy();
    }

    private class MasterView implements IMeasureMasterView {
        @Override
        public void showPlan(MeasurePlanModel model) {
            // Each plan replaces the summary with a visible plan and zero sleep minutes, so
            // getTotalText then gives "0小时0分".
            summary = new MeasureSummary(new MeasureSummary.Plan(model, false), 0, 0, 0);
            view.onMeasurePlanChanged(model);
            view.updatePlanVisibility();
        }

        @Override
        public void hideTwentyOnePlan() {
            // Keeps the last plan's model, or null before any plan, and marks it hidden.
            // summary.plan cannot be null here, because each summary built in this class gets a
            // new Plan.
            summary = new MeasureSummary(new MeasureSummary.Plan(summary == null ? null : summary.plan.model, true), 0, 0, 0);
            view.updatePlanVisibility();
        }

        @Override
        public void resetWristViewPage(boolean isShouldReset) {
            // Only a true request resets the indicator; false leaves it as it is.
            if (isShouldReset) {
                view.resetIndicator();
            }
        }

        @Override
        public void navigate(Intent startIntent) {
            // The master's intent is started on the view's context.
            view.getContext().startActivity(startIntent);
        }

        @Override
        public void getTotalCalDayRecordId(int intakeGoal, int type, int recordId) {
            // The arguments are passed on in the order received: goal, type, record id.
            view.setIntakeGoal(intakeGoal, type, recordId);
        }

        @Override
        public void rendPerDayRecordIdBaBack(int dietGoal, int recordId, int sportGoal) {
            // Here the order is diet goal, record id, sport goal, which differs from the
            // intake-goal call above.
            view.setGoalIntake(dietGoal, recordId, sportGoal);
        }

        @Override
        public void showDietRecord(MeasureSportOrDietRecordModel dietRecord) {
            view.onDietChanged(dietRecord);
        }

        @Override
        public void showSportRecord(MeasureSportOrDietRecordModel sportRecord) {
            view.onSportChanged(sportRecord);
        }

        @Override
        public void recordSportSuccessBack(List<FoodModel> foodModelList) {
            // The sport list is also made of FoodModel entries and goes to onSportListChanged.
            view.onSportListChanged(foodModelList);
        }

        @Override
        public void recordFoodSuccessBack(List<FoodModel> foodModelList) {
            view.onDietListChanged(foodModelList);
        }

        @Override
        public void getGoalSteps(int goalSteps) {
        }

        @Override
        public void onClickTodaySuccess(CalendarPlanItemClickedDataModel model) {
            view.onPlanDayClick(model);
        }

        @Override
        public void onWeightUnitChange() {
            // A unit change is handled by refreshMeasure, the same call BleMeasureManager makes
            // for the last measured indicator.
            view.refreshMeasure();
        }

        @Override
        public void onGoalChange() {
            // The callback is optional; without setCallback, a goal change is dropped here.
            if (callback != null) {
                callback.onMeasureUpdated();
            }
        }

        @Override
        public void showIndicator(ReportData reportData) {
            // The master's latest report is shown through showMeasureData, not the onMeasureResult
            // path the scale side uses.
            view.showMeasureData(reportData);
        }

        @Override
        public void showDiary(MeasureDiaryModel measureDiaryModel) {
            view.onDiaryChanged(measureDiaryModel);
        }

        @Override
        public void initCurUserData() {
            view.onUserChanged();
        }

        @Override
        public Context getContext() {
            // The master gets its context from the attached view, so this must not be called
            // before attachView.
            return view.getContext();
        }
    }
}
