/*
 * Turns a Gson-parsed list of daily wristband records into gap-free per-day lists for step and
 * sleep charts. The code treats recordAry as newest first. Both getters take the first and last
 * record as the end and start of a day range and pad that range to at least seven days. They then
 * walk the range from oldest to newest and emit one entry per day, copying a matching record's
 * values or zeros when nothing matches. WristSportData and WristSweepData are the Parcelable
 * results, so the lists can be put into a Bundle or Intent.
 */
package com.torravel.health.chart.apiresult

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torravel.health.domain.other.date.DateUtils

data class WristHistoryDataResult(
        @SerializedName("record_ary")
        val recordAry: List<WristHistoryData>
) {

    /**
     * Builds one WristSportData per day. An empty recordAry gives an empty list, and a non-empty
     * one gives dayNum + 1 entries, oldest day first.
     */
    fun getSportHistoryListData(): List<WristSportData> {
        val result = ArrayList<WristSportData>()
        if (recordAry.size == 0) {
            return result
        }
        // The start comes from the last record and the end from the first, so the span runs from
        // the oldest entry to the newest.
        val dateStart = DateUtils.stringToDate(recordAry[recordAry.lastIndex].recordDate)
        val dateEnd = DateUtils.stringToDate(recordAry[0].recordDate)
        var dayNum = DateUtils.getDaysDiff(dateStart, dateEnd)

        // Example: if getDaysDiff returns 2, dayNum is raised to 6 and seven slots are built,
        // ending on the newest record's day.
        if (dayNum < 6) {
            dayNum = 6 //最短是7天
        }
        val dateStrings = arrayOfNulls<String>(dayNum + 1) //创建这些连续的时间
        for (index in 0..dayNum) {
            // Filling from the back puts dateEnd's string in the last slot and the day dayNum
            // before it at index 0.
            dateStrings[dayNum - index] = DateUtils.dateToString(DateUtils.getDifferDay(dateEnd, -index))
        }

        // loopList is recordAry reversed, oldest first, so when two records match the same day,
        // the one nearer the end of recordAry is taken.
        val loopList = ArrayList<WristHistoryData>()
        for (index in 0..recordAry.lastIndex) {
            loopList.add(recordAry[recordAry.lastIndex - index])
        }

        //获取连续的数据
        for (index in 0..dateStrings.lastIndex) {
            var isFound = false
            for (findIndex in 0..loopList.lastIndex) {

                // Matching is a substring test: a record matches when its recordDate text appears
                // inside the formatted day string. Records whose dates fall outside the range are
                // never used.
                if (dateStrings[index]!!.contains(loopList[findIndex].recordDate)) {
                    isFound = true
                    loopList[findIndex].run {
                        // result holds exactly index entries at this point, so add(index, …)
                        // appends.
                        result.add(index, WristSportData(stepNum, distance, calorie, recordDate))
                    }
                    break
                }
            }

            if (!isFound) { //没有找到这个记录
                // A day with no record gets zero steps, distance and calories but keeps its date
                // string, so the x axis stays continuous. Every slot was filled above, so the
                // non-null assertion holds.
                result.add(index, WristSportData(0, 0f, 0, dateStrings[index]!!))
            }
        }
        return result
    }

    /**
     * Uses the same range building and matching as getSportHistoryListData, but yields
     * WristSweepData with the four sleep durations.
     */
    fun getSweepHistoryListData(): List<WristSweepData> {
        val result = ArrayList<WristSweepData>()
        if (this.recordAry.size == 0) {
            return result
        }

        val startDate = DateUtils.stringToDate(recordAry[recordAry.lastIndex].recordDate)
        val endDate = DateUtils.stringToDate(recordAry[0].recordDate)

        val dayNum = DateUtils.getDaysDiff(startDate, endDate) //天数差

        var dayNumCalculate = 0

        dayNumCalculate = if (dayNum < 6) {
            6 //最短是7天
        } else {
            dayNum
        }

        val days = arrayOfNulls<String>(dayNumCalculate + 1)
        for (index in 0..dayNumCalculate) {
            days[dayNumCalculate - index] = DateUtils.dateToString(DateUtils.getDifferDay(endDate, -index))
        }

        val loopList = ArrayList<WristHistoryData>()
        for (index in 0..recordAry.lastIndex) {
            loopList.add(recordAry[recordAry.lastIndex - index])
        }

        for (index in 0..days.lastIndex) {
            var isFound = false
            for (findIndex in 0..loopList.lastIndex) {
                //找到了
                if (days[index]!!.contains(loopList[findIndex].recordDate)) {
                    isFound = true
                    loopList[findIndex].run {
                        result.add(index, WristSweepData(sleepTime, deepSleepTime, lightSleepTime, soberTime, recordDate))
                    }
                    break
                }
            }

            //没有找到
            if (!isFound) {
                result.add(index, WristSweepData(0, 0, 0, 0, days[index]!!))
            }
        }

        return result
    }


    /**
     * Holds the raw per-day record as Gson parses it from record_ary. Each getter copies only its
     * own subset of fields.
     */
    data class WristHistoryData(
            //记录日期
            @SerializedName("record_date")
            val recordDate: String,
            @SerializedName("user_id")
            val userId: Long,
            //总步数
            @SerializedName("step_number")
            val stepNum: Long,
            //卡路里
            @SerializedName("calorie")
            val calorie: Int,
            @SerializedName("distance")
            val distance: Float,
            //总睡觉时间
            @SerializedName("sleep_time")
            val sleepTime: Long,
            //沉睡时间
            @SerializedName("deep_sleep_time")
            val deepSleepTime: Long,
            //轻睡时间
            @SerializedName("light_sleep_time")
            val lightSleepTime: Long,
            //清醒时间
            @SerializedName("sober_time")
            val soberTime: Long,
            @SerializedName("created_at")
            val createdTime: String
    )

    //这种格式内部的数据可能空，需要补全
    data class WristSweepData(
            //总睡觉时间
            var sleepTime: Long,
            //沉睡时间
            var deepSleepTime: Long,
            //轻睡时间
            var lightSleepTime: Long,
            //清醒时间
            var soberTime: Long,
            //记录日期
            var dayString: String
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them. Changing one order without
         * the other scrambles the restored values.
         */
        constructor(source: Parcel) : this(
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(sleepTime)
            writeLong(deepSleepTime)
            writeLong(lightSleepTime)
            writeLong(soberTime)
            writeString(dayString)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WristSweepData> = object : Parcelable.Creator<WristSweepData> {
                override fun createFromParcel(source: Parcel): WristSweepData = WristSweepData(source)
                override fun newArray(size: Int): Array<WristSweepData?> = arrayOfNulls(size)
            }
        }
    }

    data class WristSportData(
            //总步数
            val stepNum: Long,
            val distance: Float,
            val calorie: Int,
            val dayString: String
    ) : Parcelable {
        /**
         * The read order and types (long, float, int, string) must match writeToParcel exactly.
         */
        constructor(source: Parcel) : this(
                source.readLong(),
                source.readFloat(),
                source.readInt(),
                source.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(stepNum)
            writeFloat(distance)
            writeInt(calorie)
            writeString(dayString)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WristSportData> = object : Parcelable.Creator<WristSportData> {
                override fun createFromParcel(source: Parcel): WristSportData = WristSportData(source)
                override fun newArray(size: Int): Array<WristSportData?> = arrayOfNulls(size)
            }
        }
    }
}
