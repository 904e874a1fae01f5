/*
 * Builds the report screen for a 21-day plan. A single-week report uses the plan model passed in,
 * while the whole-plan and history reports load a list of plans asynchronously and let the user
 * page through it. initData picks the source, then initHistoryShow recomputes shared state from
 * currentTotalDataModel in a fixed order: initChartData fills the seven chart slots and the weight
 * loss, initColumnChartData totals calories and day counts, and hasFinishForAll reads that weight
 * loss. The results go to the view, including which paging arrows to show, and setPreNextImage
 * moves curIndex and redraws.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.measure.calc.CaloryCalc;
import com.torravel.health.twentyoneplan.bizcase.GetHistoryPlanDataCase;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.HistoryPlanPresenter;
import com.torravel.health.twentyoneplan.view.behavior.IHistoryPlanView;

import java.util.List;

public class HistoryPlanPresenterImpl implements HistoryPlanPresenter {

    /**
     * Must be set through setView before initData, since every path reports to it.
     */
    IHistoryPlanView historyPlanView;

    GetHistoryPlanDataCase getHistoryPlanDataCase = new GetHistoryPlanDataCase();

    private int reportType;

    private TwentyOnePlanTotalDataModel currentTotalDataModel;

    /**
     * Calorie totals over the days that initColumnChartData counts. Each call resets them to zero,
     * and they are drawn as the column chart in the order expected intake, actual intake, expected
     * consume, actual consume.
     */
    private float expectIntakeSum = 0, expectConsumeSum = 0, actualIntakeSum = 0, actualConsumeSum = 0;

    /**
     * 体重减轻值
     */
    private float detaWeight;

    /**
     * 实际运作日数
     */
    private int operatCnt;

    /**
     * 完成日数
     */
    private int finishCnt;
    /**
     * 图表数据
     */
    private TwentyOnePlanPerDayDataModel[] chartDatas;

    /**
     * 总数据集合
     */
    private List<TwentyOnePlanTotalDataModel> totalDataModelLists;

    /**
     * 对象列表当前选中索引
     */
    private int curIndex;

    /**
     * 是否整体达成
     *
     * @param totalDataModel
     * @return
     */
    public boolean hasFinishForAll(TwentyOnePlanTotalDataModel totalDataModel) {
        // Relies on detaWeight from initChartData, so it must run after that. Example: 1.5 lost
        // against a target of 2 returns false here.
        if (detaWeight < totalDataModel.intentWeight) {
            return false;
        }
        // A zero target counts as met when body fat fell from the first listed day to the last,
        // read from currentTotalDataModel. An empty list fails.
        if (totalDataModel.intentWeight == 0) {
            if (currentTotalDataModel.perDayDataList.size() > 0)
                return currentTotalDataModel.perDayDataList.get(0).bodyfat > currentTotalDataModel.perDayDataList.get(currentTotalDataModel.perDayDataList.size() - 1).bodyfat;
            return false;
        }
        return true;
    }//hasFinishForAll


    /**
     * 初始化图表数据
     *
     * @param sourceDatas
     */
    public void initChartData(List<TwentyOnePlanPerDayDataModel> sourceDatas) {
        // Always seven slots. Empty input leaves them all null and sets detaWeight to 0.
        chartDatas = new TwentyOnePlanPerDayDataModel[7];
        if (sourceDatas.size() == 0) {
            detaWeight = 0;
            return;
        }
        if (reportType != TwentyOnePlanConstant.PLAN_REPORT_FINISH) {
            // reportType 1 takes plan positions 8–14, other types take positions 1–7; slot i is
            // the week's day i+1.
            int week = 1;
            if (reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_2) {
                week = 2;
            }

            for (int i = 0; i < chartDatas.length; i++) {

                for (TwentyOnePlanPerDayDataModel perDayDataModel : sourceDatas) {
                    // If several days share a position, the last one in the list wins the slot.
                    if (perDayDataModel.positionOfPlan == (week - 1) * 7 + i + 1) {
                        chartDatas[i] = perDayDataModel;
                    }
                }//fi_for

            }//fi_for
        } else {
            // The whole plan is sampled every three days. The first listed day fills slot 0 when
            // it lies in days 1–3, and each later day lands in slot (position − 1) / 3, so days
            // 4–6 go to slot 1 and days 19–21 to slot 6.
            if (sourceDatas.get(0).positionOfPlan < 4) {
                chartDatas[0] = sourceDatas.get(0);
            }
            for (TwentyOnePlanPerDayDataModel perDayDataModel : sourceDatas) {
                if (perDayDataModel.positionOfPlan < 4) {
                    continue;
                }
                // Clamping keeps the index within the seven slots: position 22 would give 21 / 3 =
                // 7, past the array end. The clamp writes back into the model itself.
                if (perDayDataModel.positionOfPlan > 21) {
                    perDayDataModel.positionOfPlan = 21;
                }
                // Later days overwrite earlier ones, so each slot ends up holding the last listed
                // day of its three-day group.
                chartDatas[(perDayDataModel.positionOfPlan - 1) / 3] = perDayDataModel;
            }
        }

        // Weight lost from the first listed day to the last, e.g. 70.0 − 68.5 = 1.5. A gain gives
        // a negative value.
        detaWeight = sourceDatas.get(0).weight - sourceDatas.get(sourceDatas.size() - 1).weight;
    }

    /**
     * Recounts the calorie totals, operatCnt and finishCnt from zero, so calling it twice on the
     * same list gives the same result. For week reports the counted window is positions
     * reportType*7+1 through reportType*7+7.
     */
    public void initColumnChartData(List<TwentyOnePlanPerDayDataModel> sourceDatas) {
        expectIntakeSum = 0;
        expectConsumeSum = 0;
        actualIntakeSum = 0;
        actualConsumeSum = 0;
        finishCnt = 0;
        operatCnt = 0;
        for (TwentyOnePlanPerDayDataModel perDayDataModel : sourceDatas) {
            // Single-week reports only count the days of their own week.
            if ((reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_1 || reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_2) && (perDayDataModel.positionOfPlan <= reportType * 7 || perDayDataModel.positionOfPlan > reportType * 7 + 7)) {
                continue;
            }
            // A day with zero actual intake and zero actual consumption counts as not carried out
            // and adds nothing to any total.
            if (perDayDataModel.actualIntake == 0 && perDayDataModel.actualConsume == 0) {
                continue;
            }
            operatCnt++;
            expectIntakeSum += perDayDataModel.expectIntake;
            expectConsumeSum += perDayDataModel.expectConsume;
            actualIntakeSum += perDayDataModel.actualIntake;
            actualConsumeSum += perDayDataModel.actualConsume;
            // finishCnt counts the days that CaloryCalc.hasFinish accepts, out of operatCnt.
            if (CaloryCalc.hasFinish(perDayDataModel)) {
                finishCnt++;
            }

        }//fi_for
    }//initColumnChartData

    // reportType：0 第一阶段，1 第二阶段，3 整个计划
    @Override
    public void initData(int reportType, TwentyOnePlanTotalDataModel currentTotalDataModel) {
        this.reportType = reportType;

        // Single-week reports draw the model passed in straight away. totalDataModelLists is left
        // as it was, and initHistoryShow hides paging for these reports.
        if (reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_1 || reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_2) {
            this.currentTotalDataModel = currentTotalDataModel;
            historyPlanView.showNoData(false);
            initHistoryShow(this.currentTotalDataModel);
        } else if (reportType == TwentyOnePlanConstant.PLAN_REPORT_FINISH) {
            // The whole-plan report loads from getStepPlanData and every other type from
            // getHistoryPlanData. Both reset curIndex to the first plan.
            getHistoryPlanDataCase.getStepPlanData().subscribe(new DefaultSubscriber<List<TwentyOnePlanTotalDataModel>>(historyPlanView) {
                @Override
                public void onNext(List<TwentyOnePlanTotalDataModel> dataModels) {
                    totalDataModelLists = dataModels;
                    // A null or empty result only shows the no-data state and leaves
                    // currentTotalDataModel and curIndex unchanged.
                    if (totalDataModelLists == null || totalDataModelLists.size() == 0) {
                        historyPlanView.showNoData(true);
                        return;
                    }
                    curIndex = 0;
                    // The field is set before initHistoryShow because that method reads the day
                    // list from currentTotalDataModel, not from its argument.
                    HistoryPlanPresenterImpl.this.currentTotalDataModel = totalDataModelLists.get(curIndex);

                    historyPlanView.showNoData(false);
                    initHistoryShow(HistoryPlanPresenterImpl.this.currentTotalDataModel);
                }
            });
        } else {
            getHistoryPlanDataCase.getHistoryPlanData().subscribe(new DefaultSubscriber<List<TwentyOnePlanTotalDataModel>>(historyPlanView) {
                @Override
                public void onNext(List<TwentyOnePlanTotalDataModel> dataModels) {
                    totalDataModelLists = dataModels;
                    if (totalDataModelLists == null || totalDataModelLists.size() == 0) {
                        historyPlanView.showNoData(true);
                        return;
                    }
                    curIndex = 0;
                    HistoryPlanPresenterImpl.this.currentTotalDataModel = totalDataModelLists.get(curIndex);

                    historyPlanView.showNoData(false);
                    initHistoryShow(HistoryPlanPresenterImpl.this.currentTotalDataModel);
                }
            });
        }//fi_else

    }//initData

    public void initHistoryShow(TwentyOnePlanTotalDataModel totalDataModel) {
        // initChartData must run before the default case below, which reads detaWeight through
        // hasFinishForAll.
        initChartData(currentTotalDataModel.perDayDataList);
        initColumnChartData(currentTotalDataModel.perDayDataList);

        String stepName = "";
        String hasAttain = "";
        String msg = "";
        // Defaults to the whole-plan heading, which the step cases replace.
        stepName = "计划完成：";
        switch (reportType) {
            case TwentyOnePlanConstant.PLAN_REPORT_STEP_1:
                stepName = "第一阶段：";
                hasAttain = "坚持";
                break;
            case TwentyOnePlanConstant.PLAN_REPORT_STEP_2:
                stepName = "第二阶段：";
                hasAttain = "持续";
                break;
            default:
                if (hasFinishForAll(totalDataModel)) {
                    hasAttain = "目标达成";
                    msg = "  在您的努力与坚持下，我们终于完成了目标。完成21天健身法不是结束，仅仅是一个开始！良好的习惯的稳定，必须经过90天的坚持，让我们进入下一个健康旅程重新开始迎接更大的挑战吧！！";
                } else {
                    hasAttain = "目标未达成";
                    msg = "  目标没有达到，可能存在很多因素，但是您的努力与坚持助您开始接受良好的习惯了，只要养成良好的习惯一定可以在下一次完美的完成计划，让我们重新开始吧！！";
                }

                break;
        }
        // Week reports replace any message from the switch. A week passes when at least six days
        // were carried out and the week totals pass CaloryCalc.hasFinish with the argument 700.
        if (reportType != TwentyOnePlanConstant.PLAN_REPORT_FINISH) {
            if (operatCnt >= 6 && CaloryCalc.hasFinish(expectIntakeSum, expectConsumeSum, actualIntakeSum, actualConsumeSum, 700)) {
                msg = "  恭喜您！本周您完成了所有计划，将为接下来的任务打好良好基础。";
            } else {
                msg = "  您偷懒了吗？没关系，接下来一定要坚持了！每一天坚持将是形成良好习惯的最重要因素！";
            }
        }
        initColumnChartData(currentTotalDataModel.perDayDataList);

        //显示开始日期
        historyPlanView.showPlanStartDate(totalDataModel.startDate);
        //显示计划的项目和专业
        historyPlanView.showPlanProjectProfession(totalDataModel.projectName, totalDataModel.professionName);
        // Single-week reports show no paging arrows. Otherwise the first plan shows only next (or
        // none if it is the only one), a middle plan shows both and the last shows only previous.
        // With three plans, index 1 shows both and index 2 only previous.
        boolean isShowPre = false;
        boolean isShowNext = false;
        if (reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_1 || reportType == TwentyOnePlanConstant.PLAN_REPORT_STEP_2) {
            isShowNext = isShowPre = false;
        } else if (curIndex == 0) {
            if (totalDataModelLists.size() != 1) {
                isShowNext = true;
                isShowPre = false;
            } else {
                isShowNext = false;
                isShowPre = false;
            }
        } else if (curIndex > 0 && curIndex < totalDataModelLists.size() - 1) {
            isShowNext = true;
            isShowPre = true;
        } else {
            isShowNext = false;
            isShowPre = true;
        }
        historyPlanView.showPreAndNextImage(isShowPre, isShowNext);
        historyPlanView.showStepNameAndStepResult(stepName, hasAttain);
        // Progress counts finished days out of 7 for a week and out of 21 for the whole plan.
        int allCnt = 7;
        if (reportType == TwentyOnePlanConstant.PLAN_REPORT_FINISH) {
            allCnt = 21;
        }
        historyPlanView.showProgressBar(finishCnt, allCnt);
        historyPlanView.showStepChart(chartDatas);
        historyPlanView.showCalorieColumnChart(new float[]{expectIntakeSum, actualIntakeSum, expectConsumeSum, actualConsumeSum});
        historyPlanView.showBottomSummarize(msg, totalDataModel.planId);
    }


    @Override
    public void setView(IHistoryPlanView historyPlanView) {
        this.historyPlanView = historyPlanView;
    }

    @Override
    public void setPreNextImage(int direction) {
        // curIndex stays inside the list only because initHistoryShow hides the arrow that would
        // leave it.
        if (direction == IHistoryPlanView.PREVIOUS_PLAN) {
            curIndex--;
        } else {
            curIndex++;
        }
        // The field is updated first because initHistoryShow computes from it.
        currentTotalDataModel = totalDataModelLists.get(curIndex);
        initHistoryShow(totalDataModelLists.get(curIndex));
    }

}
