/*
 * Presenter for the measurement home screen. Each request method asks a use-case object for an
 * observable, subscribes with a DefaultSubscriber or ProgressSubscriber, and hands the result to
 * the screen through iMeasureMasterView. Most success paths dereference that field with `!!`, so
 * it must be set before any subscription delivers. latestMeasuredDataModel is shared state: it
 * decides whether showOtherData recomputes intake and consumption targets, and whether
 * getTotalCalAndPerDayRecordId runs at all. Food recording and calorie lookup choose their error
 * toasts the same way, from the network check and the exception type.
 */
package com.torravel.health.measure.presentation.impl

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import com.torravel.health.R
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.ProgressSubscriber
import com.torravel.health.dietexercise.bizcase.GetDietExerciseDataCase
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase
import com.torravel.health.dietexercise.constant.FoodQueryConstant
import com.torravel.health.dietexercise.model.DietExerciseDataModel
import com.torravel.health.dietexercise.model.FoodModel
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.domain.base.exception.MyNetworkException
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase
import com.torravel.health.measure.model.BuyIndexDataModel
import com.torravel.health.measure.model.MeasureMainDataModel
import com.torravel.health.measure.presentation.MeasureMasterPresenter
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.measure.view.behavior.IMeasureMasterView
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.system.KeepSet
import com.torravel.health.system.bizcase.SystemCase
import com.torravel.health.system.view.activity.KeepSetActivity
import com.torravel.health.twentyoneplan.bizcase.GetPlanCalendarDataCase
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel
import com.torravel.health.twentyoneplan.model.StartPlanDataModel
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity
import com.torravel.health.twentyoneplan.view.activity.StartPlanActivity
import com.torravel.health.twentyoneplan.view.activity.StartPlanChooseDataActivity
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import com.torravel.health.domain.base.http.Api
import com.google.gson.JsonObject
import java.net.UnknownHostException
import java.util.Date

/**
 * Extends the shared measurement presenter, which supplies view, getMeasureDataCase and
 * latestMeasuredDataModel, and implements the screen-specific MeasureMasterPresenter contract.
 */
class MeasureMasterPresenterImpl : AbstractMeasurePresenter<IMeasureMasterView>(), MeasureMasterPresenter {

    /**
     * Each use case is created once per presenter and reused by every call that needs it. The
     * fields are internal vars, so they can be replaced within the module.
     */
    internal var getStartPlanDataCase = GetStartPlanDataCase()
    internal var getPlanCalendarDataCase = GetPlanCalendarDataCase()
    internal var getDietExerciseDataCase = GetDietExerciseDataCase()
    internal var getFoodQueryDataCase = GetFoodQueryDataCase()

    /**
     * Gives hasWifiScale its device list. initData does not use this field; it builds its own
     * BleCase.
     */
    internal var bleCase = BleCase()
    /**
     * Target of every success callback. It is separate from the inherited view, which is read only
     * for its context.
     */
    var iMeasureMasterView: IMeasureMasterView? = null

    val user: UserModel
        get() = getMeasureUser()

    /**
     * Optional hook. addMultipleFoodList notifies it after a record is saved and before the screen
     * is updated.
     */
    var recordListener: AbstractMeasurePresenter.MeasureRecordListener? = null

    /**
     * Falls back to loading the current user when no master user is cached, then reads the cache
     * again. The result is therefore never null at return.
     */
    override fun getMeasureUser(): UserModel {
        var masterUser = CurUser.getMasterUser()
        if (masterUser == null) {
            // loads the current user so the master user becomes available
            getMeasureDataCase.curUser
            masterUser = CurUser.getMasterUser()!!
        }
        return masterUser
    }

    /**
     * Scans every known device and returns at the first one that reports a WiFi scale, so the
     * result is false for an empty device list.
     */
    fun hasWifiScale(): Boolean {

        for (model in bleCase.getAllDevice()) {
            if (model.isWifiScale()) {
                return true
            }
        }
        return false
    }

    /**
     * Records one food or sport item. foodOrSport selects the screen callback: 0 means food, and
     * any other value means sport.
     */
    override fun addMultipleFoodList(foodModel: FoodModel, time: Long, foodOrSport: Int) {

        var foodArray = arrayListOf<FoodModel>()
        foodArray.add(foodModel)
        // Wraps the single item in a list, because the request builder and the screen callbacks
        // both take lists; the model's own category is sent with it.
        var params = FoodQueryConstant.transformFoodAddQuickFood(foodArray, foodModel.category, time)
        getFoodQueryDataCase.addMultipleFoodList(params, foodModel.category).subscribe(object : DefaultSubscriber<JsonObject>() {
            // The toast is chosen as follows when a context exists. If the network check passes, a
            // BizErrorException with a message shows that message; an UnknownHostException,
            // MyNetworkException or NetworkErrorException shows no_network; anything else shows
            // network_failure. If the network check fails, network_failure is shown regardless of
            // the exception.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (view.context != null) {
                    if (Api.checkNetwork(view.context)) {
                        if (e is BizErrorException && e.message != null) {
                            ToastMaker.show(view.context, e.message)
                        } else if (e is UnknownHostException || e is MyNetworkException || e is NetworkErrorException) {
                            ToastMaker.show(view.context, view.context.resources.getString(R.string.no_network))
                        } else {
                            ToastMaker.show(view.context, view.context.resources.getString(R.string.network_failure))
                        }
                    } else {
                        ToastMaker.show(view.context, view.context.resources.getString(R.string.network_failure))
                    }
                }
            }

            override fun onNext(jsonObject: JsonObject) {
                // Only one food was sent, so the first entry of data_id_ary is taken as its server
                // record id and written back onto the same model instance.
                foodModel.recordId = jsonObject.get("data_id_ary").getAsJsonArray().get(0).getAsLong()
                recordListener?.recordSuccess(foodModel)
                if (iMeasureMasterView != null) {
                    // The same one-element list given to the request is passed on. For example,
                    // foodOrSport 1 leads to recordSportSuccessBack.
                    if (foodOrSport == 0) {
                        iMeasureMasterView!!.recordFoodSuccessBack(foodArray)
                    } else {
                        iMeasureMasterView!!.recordSportSuccessBack(foodArray)
                    }
                }
            }
        })
    }

    /**
     * Always queries the current date. The nullable arguments are forwarded unchanged to the use
     * case.
     */
    override fun getDietExerciseData(direction: Int?, basicCal: Int?, intakeClassId: Int?, consumeCal: Int?, consumeClassId: Int?) {

        getDietExerciseDataCase.getDietExerciseData(DateUtils.getCurrentDate(), direction, basicCal, intakeClassId, consumeCal, consumeClassId).subscribe(object : DefaultSubscriber<DietExerciseDataModel>() {
            override fun onNext(dietExerciseDataModel: DietExerciseDataModel) {

                // Only calories and the day's record id reach the screen. Errors fall through to
                // DefaultSubscriber with no toast.
                iMeasureMasterView!!.rendPerDayRecordIdBaBack(dietExerciseDataModel.baseCalorie,
                        dietExerciseDataModel.perDayRecordId,
                        dietExerciseDataModel.consumeCalorie)
            }
        })
    }

    /**
     * After the base setup, loads today's calories with every filter left null. It then refreshes
     * index data for the device in slot 0, if one exists.
     */
    override fun initData() {
        super.initData()
        getDietExerciseData(null, null, null, null, null)
        var model = BleCase().getCurrentDevice(0)
        if (model != null) {
            reInitData(model.deviceInfo.scaleName, model.deviceInfo.internalModel)
        }

    }

    /**
     * Fetches index data for a scale name and internal model. Success is only logged, and the
     * result model is not kept here.
     */
    fun reInitData(scaleName: String, internalModel: String) {
        GetBuyIndexDataCase.getBuyIndexDataModel(scaleName, internalModel)
                .subscribe(object : DefaultSubscriber<BuyIndexDataModel>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(t: BuyIndexDataModel) {
                        LogUtils.log("avery", "更新指标成功")
                    }
                })
    }

    /**
     * Same request as getOtherData. The only difference is the explicit onError override, which
     * just delegates to super.
     */
    override fun getMainOtherData() {

        getMeasureDataCase.getMeasureOtherDataModel().subscribe(object : DefaultSubscriber<MeasureMainDataModel>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(measureMainDataModel: MeasureMainDataModel) {
                showOtherData(measureMainDataModel)
            }
        })
    }

    override fun getOtherData() {

        getMeasureDataCase.getMeasureOtherDataModel().subscribe(object : DefaultSubscriber<MeasureMainDataModel>() {
            override fun onNext(measureMainDataModel: MeasureMainDataModel) {
                showOtherData(measureMainDataModel)
            }
        })
    }

    /**
     * Adjusts targets only when a previous measurement exists; otherwise the model is shown
     * exactly as received.
     */
    fun showOtherData(model: MeasureMainDataModel) {

        if (latestMeasuredDataModel != null) {
            // planFlag 1 derives intake from the last measurement. For example, bmr 1500 with
            // profession_coefficient 1.2 gives 1500 × 10 × 1.2 = 18000, truncated by toInt, and
            // plan calorie 350.7 becomes a consumption target of 350.
            if (model.measurePlanModel.planFlag == 1) {
                //上一次称的bmr*10
                model.measureDietModel.standIntake((latestMeasuredDataModel!!.bmr * 10 * model.measurePlanModel.profession_coefficient).toInt())
                //套餐运动消耗
                model.measureSportModel.standConsume((model.measurePlanModel.calorie.toInt()))
            } else {
                // Without an active plan, the model's own standard values are passed back into the
                // same setters.
                model.measureDietModel.standIntake(model.measureDietModel.standardIntake)
                model.measureSportModel.standConsume(model.measureSportModel.standardConsume)
            }
            // Change strings are only built when a previous measurement exists, before the plan is
            // shown.
            model.measurePlanModel.setWeightChangeStr()
            model.measurePlanModel.setBodyFatChangeStr()
        }
        // Plan, diet and sport sections are always pushed. The diary section is skipped when it is
        // null.
        iMeasureMasterView!!.showPlan(model.measurePlanModel)
        iMeasureMasterView!!.showDietRecord(model.measureDietModel)
        iMeasureMasterView!!.showSportRecord(model.measureSportModel)
        if (model.measureDiaryModel != null) {
            iMeasureMasterView!!.showDiary(model.measureDiaryModel)
        }
    }

    /**
     * Each resume starts syncing for the current user's server id and then reloads the summary. A
     * current user must exist at this point.
     */
    override fun resume() {
        MeasureDataSyncHelper.startSyn(CurUser.getCurUser()!!.serverId)
        getMainOtherData()
    }

    /**
     * ProgressSubscriber is given the view context. An existing plan opens its calendar; otherwise
     * the start screen opens with the project, profession and measurement lists.
     */
    override fun getStartPlanData() {

        getStartPlanDataCase.getStartPlanData().subscribe(object : ProgressSubscriber<StartPlanDataModel>(view.context) {
            override fun onNext(startPlanDataModel: StartPlanDataModel) {

                if (startPlanDataModel.twentyOnePlanTotalDataModel != null) {
                    iMeasureMasterView!!.navigate(TwentyOnePlanCalendarActivity.getCallIntent(view.context, startPlanDataModel.twentyOnePlanTotalDataModel))
                } else {
                    iMeasureMasterView!!.navigate(StartPlanActivity.getCallIntent(view.context, startPlanDataModel.projectModelList, startPlanDataModel.professionModelList, startPlanDataModel.measuredDataModelList))
                }
            }
        })
    }

    /**
     * A non-empty measurement list for the tapped date opens the data chooser with the date string
     * and day. A null or empty list goes to onClickTodaySuccess instead.
     */
    override fun getStartPlanDataOrWheelData(date: Date, day: Int) {
        getPlanCalendarDataCase.onClickCalendarItem(DateUtils.dateToString(date)).subscribe(object : ProgressSubscriber<CalendarPlanItemClickedDataModel>(view.context) {
            override fun onNext(model: CalendarPlanItemClickedDataModel) {

                if (!model.measuredDataModelList.isNullOrEmpty()) {
                    iMeasureMasterView!!.navigate(StartPlanChooseDataActivity.getCallIntent(view.context, model.measuredDataModelList, null, true, DateUtils.dateToString(date), day))
                } else {
                    iMeasureMasterView!!.onClickTodaySuccess(model)
                }
            }
        })
    }

    /**
     * Uses the same calendar-item request as getStartPlanDataOrWheelData, but always opens the
     * per-day detail screen with the constant 4 and the model's weights.
     */
    override fun getTomorrowDetail(date: Date) {
        getPlanCalendarDataCase.onClickCalendarItem(DateUtils.dateToString(date)).subscribe(object : ProgressSubscriber<CalendarPlanItemClickedDataModel>(view.context) {
            override fun onNext(model: CalendarPlanItemClickedDataModel) {
                iMeasureMasterView!!.navigate(PlanPerDayDetailActivity.getCallIntent(view.context, model.planPerDayDetailModelList, 4, model.weights))
            }
        })
    }

    /**
     * Needs a previous measurement: without one it shows a one-button dialog and returns before
     * any request is made.
     */
    override fun getTotalCalAndPerDayRecordId(type: Int) {
        if (latestMeasuredDataModel == null) {
            MessageDialog.Builder()
                    .setMessage("请先测量,以便获取基础计算数据")
                    .setButtonTexts("确定")
                    .setContext(view.context)
                    .build()
                    .show()
            return
        }
        // The same date-only calorie query as initData, except errors are toasted using the same
        // rules as addMultipleFoodList.
        getDietExerciseDataCase.getDietExerciseData(DateUtils.getCurrentDate(), null, null, null, null, null).subscribe(object : DefaultSubscriber<DietExerciseDataModel>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                if (view.context != null) {
                    if (Api.checkNetwork(view.context)) {
                        if (e is BizErrorException && e.message != null) {
                            ToastMaker.show(view.context, e.message)
                        } else if (e is UnknownHostException || e is MyNetworkException || e is NetworkErrorException) {
                            ToastMaker.show(view.context, view.context.resources.getString(R.string.no_network))
                        } else {
                            ToastMaker.show(view.context, view.context.resources.getString(R.string.network_failure))
                        }
                    } else {
                        ToastMaker.show(view.context, view.context.resources.getString(R.string.network_failure))
                    }
                }
            }

            override fun onNext(dietExerciseDataModel: DietExerciseDataModel) {
                // The caller's type is passed back unchanged, together with the base calorie and
                // the day's record id.
                iMeasureMasterView!!.getTotalCalDayRecordId(dietExerciseDataModel.baseCalorie, type, dietExerciseDataModel.perDayRecordId)
            }
        })
    }

    /**
     * After the base handling, a device-change broadcast hides the plan section. Other actions
     * only reach super.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == "intent_current_device_change") {
            iMeasureMasterView!!.hideTwentyOnePlan()
        }
    }

    override fun getSportGoal() {

    }

    /**
     * Uploads only when the stored flag is true and the token is non-empty. An empty token counts
     * as not authorised, which is logged.
     */
    override fun uploadWeightToKeep(context: Context, weight: Float) {
        val systemCase = SystemCase()
        val isKeepSet = KeepSet.spHelper.getBoolean("key_keep_set", false)
        val token = KeepSet.spHelper.getString("key_keep_token", "")
        if (isKeepSet && token.isNotEmpty()) {
            systemCase.keepUploadValue(weight, token).subscribe(object : DefaultSubscriber<JsonObject>() {
                override fun onNext(jsonObject: JsonObject?) {
                    val code = jsonObject?.get("code")
                    // Any code other than 0 opens a two-button dialog. Button index 1 clears the
                    // stored flag before opening KeepSetActivity, so later uploads are skipped
                    // until the user sets it up again.
                    if (code!!.asInt == 0) {
                        LogUtils.log("avery", "上传体重到keep成功")
                    } else {

                        LogUtils.log("avery", "上传失败,错误码:${jsonObject?.get("code")!!.asInt}")
                        MessageDialog.Builder()
                                .setMessage("Keep授权已失效，请重新获取授权")
                                .setContext(context)
                                .setButtonTexts(arrayOf("取消", "重新授权"))
                                .setDialogButtonClickListener {
                                    which ->
                                    if (which == 1) {
                                        val configEditor = SpHelper.getInstance().getConfigEditor()
                                        configEditor.putBoolean("key_keep_set", false)
                                        configEditor.apply()
                                        context.startActivity(Intent(context, KeepSetActivity::class.java))
                                    }
                                }
                                .build()
                                .show()
                    }
                }
            })
            // The return keeps the not-authorised log line below from running after an upload was
            // started.
            return
        }
        LogUtils.log("avery", "您还未授权,请先授权,才能上传数据到keep")
    }

    /**
     * Converts the presentation model with UserModelMapper and saves it through a new repository
     * instance on each call.
     */
    override fun saveDressToDb(model: UserModel?) {
        UserRepositoryImpl().saveDressToDb(UserModelMapper().modelToUser(model))
    }
}
