/*
 * Builds the measurement screen's data for the signed-in user: a local lookup of the last measured
 * record, an RxJava pipeline that turns a server JSON object into a MeasureMainDataModel, and a
 * ten-day same-hour count. Repositories and mappers are held as shared mutable fields of this
 * singleton. The first two calls read serverId from CurUser.curUser, which must be non-null before
 * either runs. The JSON conversion lives in transformerOtherData, applied through map before
 * prepareThread from BizCase wraps the stream.
 */
package com.torravel.health.measure.bizcase

import com.torravel.health.base.BaseApplication
import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.measure.repository.MeasureDataRepository
import com.torravel.health.domain.measure.repository.MeasureOtherDataRepository
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.measure.repository.impl.MeasureOtherDataRepositoryImpl
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.repository.UserRepository
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.measure.mapper.MeasureOtherDataModelMapper
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasureDiaryModel
import com.torravel.health.measure.model.MeasureMainDataModel
import com.torravel.health.measure.model.MeasurePlanModel
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.user.model.CurUser
import com.google.gson.JsonObject
import rx.Observable
import rx.functions.Func1
import java.util.Date

object GetMeasureDataCase : BizCase() {

    /**
     * These fields are internal vars rather than vals, so code in the same module can swap a
     * repository or mapper, and each call uses whichever instance is current at that moment.
     */
    internal var context = BaseApplication.getAppContext()
    internal var curUser = CurUser
    internal var userRepository: UserRepository = UserRepositoryImpl()
    internal var measureDataRepository: MeasureDataRepository = MeasureDataRepositoryImpl()
    internal var measureOtherDataRepository: MeasureOtherDataRepository = MeasureOtherDataRepositoryImpl()
    internal var spHelper = SpHelper.getInstance()
    internal var measureDataMapper = MeasuredDataModelMapper()
    internal var measureOtherDataModelMapper = MeasureOtherDataModelMapper()


    fun getLastMeasuredDataFromLocal(): MeasuredDataModel? {
        // The !! throws NullPointerException when no user is set, before the repository is
        // queried.
        val userId = curUser.curUser!!.serverId
        // The repository result goes straight to the mapper, and the nullable return type leaves
        // room for there being no record.
        return measureDataMapper.transform(measureDataRepository.getLastMeasuredData(userId))
    }

    fun getMeasureOtherDataModel(): Observable<MeasureMainDataModel> {
        var userId = curUser.curUser!!.serverId
        // The map runs transformerOtherData on each emitted JsonObject; an exception thrown there,
        // for example from getAsInt on a non-numeric value, reaches the subscriber as onError.
        val observable = measureOtherDataRepository.getMeasureOtherData(userId)
            .map(transformerOtherData)
        return prepareThread(observable)
    }

    /**
     * Each of the three sections follows one rule: a key named with "_flag" equal to 1 means the
     * nested object is mapped, while any other value or a missing flag yields an empty model with
     * flag 0, so readers of the model can tell the two cases apart by planFlag or recordFlag.
     */
    internal var transformerOtherData: Func1<JsonObject, MeasureMainDataModel> = Func1 { measureOtherData ->
        val mainDataModel = MeasureMainDataModel()
        // has() is checked first because Gson's get() returns null for an absent key and getAsInt
        // would then throw. Example: {"plan_flag":0} takes the else branch, and so does a body
        // with no such key.
        if (measureOtherData.has("plan_flag") && measureOtherData.get("plan_flag").getAsInt() == 1) {
            val planJson: JsonObject = measureOtherData.get("plan").getAsJsonObject()
            mainDataModel.measurePlanModel = measureOtherDataModelMapper.transformPlanModel(
                measureOtherDataRepository.getMeasurePlan(planJson)
            )
            // The flag is set after mapping, overriding whatever the mapper left in it.
            mainDataModel.measurePlanModel.planFlag = 1

        } else {
            val planModel = MeasurePlanModel()
            planModel.planFlag = 0
            mainDataModel.measurePlanModel = planModel
        }
        if (measureOtherData.has("sport_record_flag") && measureOtherData.get("sport_record_flag").getAsInt() == 1) {
            val sportJson: JsonObject = measureOtherData.get("sport_record").getAsJsonObject()
            mainDataModel.measureSportModel =
                measureOtherDataModelMapper.transformSportDietRecord(measureOtherDataRepository.getMeasureSport(sportJson))
            mainDataModel.measureSportModel.recordFlag = 1

        } else {
            val sportModel = MeasureSportOrDietRecordModel()
            sportModel.recordFlag = 0
            mainDataModel.measureSportModel = sportModel
        }

        if (measureOtherData.has("food_record_flag") && measureOtherData.get("food_record_flag").getAsInt() == 1) {
            val dietJson: JsonObject = measureOtherData.get("food_record").getAsJsonObject()
            mainDataModel.measureDietModel =
                measureOtherDataModelMapper.transformSportDietRecord(measureOtherDataRepository.getMeasureSport(dietJson))
            mainDataModel.measureDietModel.recordFlag = 1
        } else {
            val dietModel = MeasureSportOrDietRecordModel()
            dietModel.recordFlag = 0
            mainDataModel.measureDietModel = dietModel
        }
        // Without this key, measureDiaryModel stays as MeasureMainDataModel created it.
        if (measureOtherData.has("diary_image_url")) {
            val diaryModel = MeasureDiaryModel()
            mainDataModel.measureDiaryModel = diaryModel
            diaryModel.enlargeUrl = measureOtherData.get("diary_image_url").getAsString()
        }
        // This relies on both plan branches above having assigned measurePlanModel, so it must
        // stay after them.
        if (measureOtherData.has("plan_history_flag")) {
            val historyFlag = measureOtherData.get("plan_history_flag").getAsInt()
            mainDataModel.measurePlanModel.historyPlanFlag = historyFlag
        }

        // One calorie value goes to two places, the diet model's standardIntake and the top-level
        // basicCal; this needs measureDietModel, which both diet branches assign. Example:
        // basic_calorie 1500 sets both to 1500.
        if (measureOtherData.has("basic_calorie")) {
            mainDataModel.measureDietModel.standardIntake =
                measureOtherData.get("basic_calorie").getAsInt()
            mainDataModel.basicCal =
                measureOtherData.get("basic_calorie").getAsInt()
        }
        // Mirrors the intake block for consumption, writing into the sport model and into
        // consumeCal.
        if (measureOtherData.has("consume_calorie")) {
            mainDataModel.measureSportModel.standardConsume =
                measureOtherData.get("consume_calorie").getAsInt()
            mainDataModel.consumeCal =
                measureOtherData.get("consume_calorie").getAsInt()
        }
        // When the key is absent, intakeClassId keeps the model's default.
        if (measureOtherData.has("intake_class_id")) {
            mainDataModel.intakeClassId =
                measureOtherData.get("intake_class_id").getAsInt()
        }
        // The lambda's last expression is its result, which is the value map emits.
        mainDataModel
    }

    //10天内同一个小时的称量次数
    fun getTenDaySameTimeResistance(userId: Long, measureTime: Date): Int {
        // Unlike the other calls, this takes userId from the caller instead of reading CurUser.
        return measureDataRepository.getTenDaySameTimeResistance(userId, measureTime)
    }

}
