/*
 * Wraps the diet-and-exercise HTTP endpoints as Rx observables. The Retrofit interface declares
 * form-encoded POSTs, and the object's methods call them through the inherited service and reshape
 * each reply. The day lookup and the sport insert go through prepareThread and then read one id
 * from the raw JSON. The list queries go through prepare and keep only the nested lists. The food
 * insert, sport update and both deletes reduce the reply to a status with prepareForStatus. The
 * add calls send a food_sport_record_id field, the same key whose value getDietExercisePeyDayData
 * emits.
 */
package com.torravel.health.dietexercise

import com.google.gson.JsonObject
import com.torravel.health.base.ApiResult
import com.torravel.health.base.QNApi
import com.torravel.health.base.prepareThread
import com.torravel.health.clubcircle.apiresult.FoodData
import com.torravel.health.clubcircle.apiresult.SportData
import com.torravel.health.dietexercise.apiresult.PictureManagerResult
import com.torravel.health.dietexercise.apiresult.SportManagerResult
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

object DietStore : QNApi<DietStore.DietApi>() {
    /**
     * Retrofit.create only accepts an interface, so DietApi must stay an interface for this lambda
     * to build the proxy that service calls reach.
     */
    override val createService: () -> DietApi = { retrofit.create(DietApi::class.java) }

    interface DietApi {
        @POST(KEY_GET_PERDAY_RECORD_ID)
        @FormUrlEncoded
        fun getDietExercisePerDayData(@Field("current_date") startDay: String): Observable<ApiResult<JSONObject>>

        @POST(KEY_GET_MANAGE_FOODLIST)
        @FormUrlEncoded
        fun getManageFoodList(@Field("current_date") startDay: String): Observable<ApiResult<PictureManagerResult>>

        @POST(KEY_GET_MANAGE_SPORTLIST)
        @FormUrlEncoded
        fun getManageSportList(@Field("current_date") startDay: String): Observable<ApiResult<SportManagerResult>>

        @POST(KEY_RECORD_FOOD)
        @FormUrlEncoded
        fun addRecordDietFoodList(@Field("food_sport_record_id") dataSportRecordId: Int,
                                  @Field("food_params") foodParams: String): Observable<ApiResult<Any>>

        @POST(KEY_RECORD_SPORT)
        @FormUrlEncoded
        fun addRecordDietSportList(@Field("food_sport_record_id") dataSportRecordId: Long,
                                   @Field("sport_params") sportParams: String): Observable<ApiResult<JsonObject>>

        @POST(KEY_UPDATE_RECORD_SPORT)
        @FormUrlEncoded
        fun updateRecordSport(@Field("code") code: String,
                              @Field("data_id") dataId: Long,
                              @Field("calorie") calorie: Int,
                              @Field("name") name: String? = null,
                              @Field("duration_value") duration: String? = null
        ): Observable<ApiResult<Any>>

        @POST(KEY_DELETE_MULTIPLE_SPORT)
        @FormUrlEncoded
        fun deleteMultipleSport(@Field("ids") ids: String): Observable<ApiResult<Any>>

        @POST(KEY_DELETE_MULTIPLE_FOOD)
        @FormUrlEncoded
        fun deleteMultipleFood(@Field("ids") ids: String): Observable<ApiResult<Any>>

    }

    /**
     * api path
     */
    const val KEY_GET_PERDAY_RECORD_ID = "foods_and_sports/day_start.json"
    const val KEY_GET_MANAGE_FOODLIST = "foods_and_sports/manage_food_list.json"
    const val KEY_GET_MANAGE_SPORTLIST = "foods_and_sports/manage_sport_list.json"
    const val KEY_RECORD_FOOD = "foods_and_sports/add_multiple_food.json"
    const val KEY_RECORD_SPORT = "foods_and_sports/add_multiple_sport.json"
    const val KEY_UPDATE_RECORD_SPORT = "foods_and_sports/update_sport.json"
    const val KEY_DELETE_MULTIPLE_FOOD = "foods_and_sports/delete_multiple_food.json"
    const val KEY_DELETE_MULTIPLE_SPORT = "foods_and_sports/delete_multiple_sport.json"

    /**
     * Fetches the diet and exercise record id for the given date
     */
    fun getDietExercisePeyDayData(curDate: String): Observable<Long> {
        // The reply is parsed as a raw JSONObject, so a missing data body throws at !! and a
        // missing or non-numeric food_sport_record_id throws in getLong. Inside map, either error
        // reaches the subscriber as onError rather than crashing the caller.
        return service.getDietExercisePerDayData(curDate).prepareThread().map {
            it.data!!.getLong("food_sport_record_id")
        }
    }

    fun getManageFoodList(curDate: String): Observable<List<List<FoodData>>> {
        // Only the nested food lists are emitted and intakeCal is dropped, so a reply whose
        // food_ary is [[a, b], [c]] emits one list holding two inner lists.
        return service.getManageFoodList(curDate).prepare().map { it.foodAry }
    }

    fun getManageSportList(curDate: String): Observable<List<List<SportData>>> {
        // Mirrors getManageFoodList: only sportAry is kept and consumeCal is discarded.
        return service.getManageSportList(curDate).prepare().map { it.sportAry }
    }

    /**
     * Records diet entries
     */
    fun addRecordDietFoodList(id: Int, foodParams: String): Observable<ApiResult.Status> {
        return service.addRecordDietFoodList(id, foodParams).prepareForStatus()
    }

    /**
     * Records sport entries and emits the id of the first stored record
     */
    fun addRecordDietSportList(foodSportRecordId: Long, sportParams: String): Observable<Long> {
        return service.addRecordDietSportList(foodSportRecordId, sportParams).prepareThread().map {
            // Only the first id in data_id_ary is kept, so a reply of [501, 502] emits 501. An
            // empty array makes get(0) throw, which surfaces as onError.
            it.data!!.getAsJsonArray("data_id_ary").get(0).asLong
        }
    }

    /**
     * Updates a single sport record
     */
    fun updateRecordSport(dataId: Long,
                          sportCode: String,
                          calorie: Int,
                          name: String? = null,
                          duration: String? = null): Observable<ApiResult.Status> {
        // The wrapper takes dataId first, but the interface expects code first, so the arguments
        // are reordered here; keep this order if either signature changes.
        return service.updateRecordSport(sportCode, dataId, calorie, name, duration).prepareForStatus()
    }

    /**
     * deleteMultiple sport records
     */
    fun deleteMultipleSport(deleteIds: String): Observable<ApiResult.Status> {
        return service.deleteMultipleSport(deleteIds).prepareForStatus()
    }

    /**
     * deleteMultiple food record
     */
    fun deleteMultipleFood(deleteIds: String): Observable<ApiResult.Status> {
        return service.deleteMultipleFood(deleteIds).prepareForStatus()
    }
}
