/*
 * Stores and queries body-measurement records in the local greenDAO table MEASURED_DATA, and pairs
 * those writes with calls to the measurement web API. Local reads use either the DAO query builder
 * or raw SQL that shifts each stored millisecond timestamp by the zone value, counted in hours, so
 * day boundaries and the morning/afternoon split at 12:00 follow local time. Rows whose server id
 * is null are the unsynced ones. The upload methods fill in that id from the server's response.
 * Network-backed methods return RxJava 1 Observables whose response-driven database writes run
 * only when subscribed; deleteDataList instead blocks for its result.
 */
package com.torravel.health.domain.measure.repository.impl;

import android.database.Cursor;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.domain.measure.mapper.MeasuredDataJsonMapper;
import com.torravel.health.domain.measure.net.MeasuredDataApi;
import com.torravel.health.domain.measure.net.impl.MeasuredDataApiImpl;
import com.torravel.health.domain.measure.repository.MeasureDataRepository;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

import rx.functions.Action1;
import rx.functions.Func1;

public class MeasureDataRepositoryImpl implements MeasureDataRepository {

    /**
     * Turns server JSON objects and arrays into MeasuredData; used by getData, getMeasuredDataList
     * and getMeasuredDataWithServerId.
     */
    MeasuredDataJsonMapper measuredDataJsonMapper = new MeasuredDataJsonMapper();

    /**
     * Built over the ApiConnection singleton; every network method here goes through it.
     */
    private MeasuredDataApi measuredDataApi = new MeasuredDataApiImpl(ApiConnection.getInstance());

    /**
     * Read from DbHelper.daoSession when the repository is constructed, so that session must
     * already exist; the raw SQL methods also use that session's database.
     */
    private MeasuredDataDao measuredDataDao = DbHelper.daoSession.getMeasuredDataDao();

    @Override
    public void deleteAllByUserId(long userId) {
        // Deletes every row for the user; executeDeleteWithoutDetachingEntities leaves
        // already-loaded entity objects in greenDAO's identity scope.
        measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteBeforeDate(long userId, Date date) {
        // One day is added, so a date with getTime() D deletes rows with Date < D + 86400000; when
        // D is a midnight, that whole day goes as well.
        long endTime = date.getTime() + 86400000L;
        measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId), MeasuredDataDao.Properties.Date.lt(endTime)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public Observable<Boolean> deleteData(final long localId, final long serverId, long userId) {
        // A server id of 0 means a purely local delete by primary key, with no network call;
        // otherwise local rows go only after the server call emits, so a failed request leaves
        // them in place.
        if(serverId != 0L){
            return measuredDataApi.deleteData(serverId, userId).map(new Func1<JsonObject, Boolean>() {
                @Override
                public Boolean call(JsonObject jsonNode) {
                    // Deletes by server id, not by localId, so every local row carrying that
                    // server id is removed.
                    measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(serverId)).buildDelete().executeDeleteWithoutDetachingEntities();
                    return true;
                }
            });
        }else{
            // Observable.create defers the delete until something subscribes.
            return Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    measuredDataDao.deleteByKey(localId);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            });
        }
    }

    @Override
    public Boolean deleteDataList(final List<MeasuredData> list) {
        // Slots whose item has a null server id keep the default 0; the array stays index-aligned
        // with the list.
        long[] serverIdArr = new long[list.size()];
        for(int i=0; i<list.size(); i++){
            if(list.get(i).getServerId()!=null){
                serverIdArr[i] = list.get(i).getServerId();
            }
        }
        // Blocks the calling thread until the API answers; any error becomes false, and local rows
        // are deleted only after a successful response.
        return measuredDataApi.deleteDataList(serverIdArr).map(new Func1<JsonObject, Boolean>() {
            @Override
            public Boolean call(JsonObject jsonNode) {
                for(MeasuredData measuredData : list){
                    measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(measuredData.getServerId())).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                return true;
            }
        }).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public Boolean call(Throwable throwable) {
                return false;
            }
        }).toBlocking().first();
    }


    @Override
    public List<MeasuredData> getAllMeasuredDataWithUserId(long userId) {
        // Newest first.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId)).orderDesc(MeasuredDataDao.Properties.Date).list();
    }

    //获取所有没有同步过的测量数据
    @Override
    public List<MeasuredData> getAllUnSynMeasuredData() {
        // Rows never given a server id; the sync and upload methods set it, which removes them
        // from this result.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.isNull()).list();
    }

    @Override
    public MeasuredData getData(JsonObject json) {
        // Mapping only; nothing is written to the database.
        return this.measuredDataJsonMapper.transform(json);
    }

    /**
     * Returns the newest record with body fat strictly between 5 and 75, dated no later than
     * 23:59:59 on the day intervalDays before date, and in the same half of the day as date;
     * returns null if there is none.
     */
    @Override
    public MeasuredData getDataWithDays(long userId, int intervalDays, Date date) {
        MeasuredData md = null;

        //获取当天为开始日期之前天数的23时59分59秒
        Date startDate = DateUtils.getDifferDay(date, -intervalDays);
        // The Calendar uses the device's default time zone to set the end-of-day clock fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date toDateEnd = calendar.getTime();

        StringBuilder sql = new StringBuilder();
        // Used as a count of hours, multiplied by 3600000 here and inside the SQL.
        int zone = DateUtils.getTimeZone();
        int flag;
        //如果小于中午12点
        long time = date.getTime() + 3600000L * zone;
        // Splits the day at noon after shifting the time by the zone offset. For example, with zone
        // 8, 03:00 UTC becomes 11:00, so surplus is 39600000, which is no more than 43200000, and flag is 0
        // (morning).
        long surplus = time % 86400000L;
        if(surplus <= (3600000L * 12)){
            flag = 0; //小于
        }else{
            flag = 1; //大于
        }
        // Select order fixes the cursor indexes read below (0 to 17); changing a column here means
        // changing the matching getter index. The zone shift is added on both sides of the date
        // comparison, so it equals Date <= toDateEnd, while the modulus term repeats the Java
        // half-day test in SQL.
        sql.append(" select ")
                .append(MeasuredDataDao.Properties.Weight.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bmi.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bodyfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.Water.columnName).append(",")
                .append(MeasuredDataDao.Properties.Muscle.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bmr.columnName).append(",")
                .append(MeasuredDataDao.Properties.Ffm.columnName).append(",")
                .append(MeasuredDataDao.Properties.Subfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.Visfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.SkeletalMuscle.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bone.columnName).append(",")
                .append(MeasuredDataDao.Properties.Protein.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bodyage.columnName).append(",")
                .append(MeasuredDataDao.Properties.UserId.columnName).append(",")
                .append(MeasuredDataDao.Properties.ServerId.columnName).append(",")
                .append(MeasuredDataDao.Properties.ScaleName.columnName).append(",")
                .append(MeasuredDataDao.Properties.InternalModel.columnName).append(",")
                .append(" datetime(").append(MeasuredDataDao.Properties.Date.columnName).append(" /1000 ,'unixepoch','localtime')")
                .append(" from ").append("MEASURED_DATA")
                .append(" where ").append(MeasuredDataDao.Properties.UserId.columnName).append(" = ").append(userId)
                .append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" > 5")
                .append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" < 75")
                .append(" and ")
                .append("( ")
                .append(MeasuredDataDao.Properties.Date.columnName)
                .append(" + ").append(zone)
                .append(" * ").append(3600000L)
                .append(" ) ")
                .append(" <= ")
                .append("( ")
                .append(toDateEnd.getTime())
                .append(" + ").append(zone)
                .append(" * ").append(3600000L)
                .append(" ) ")
                .append(" and ")
                .append("( ")
                .append(MeasuredDataDao.Properties.Date.columnName)
                .append(" + ").append(zone)
                .append(" * ").append(3600000L)
                .append(" ) ")
                .append(" % ")
                .append("(").append(3600000L).append("*24)");
        // Exactly noon counts as morning both here and in the Java test above, so the two stay
        // consistent.
        if(flag == 0){
            sql.append(" <= ");
        }else{
            sql.append(" > ");
        }
        sql.append("(12 ").append(" * ").append(3600000L).append(" ) ")
                .append(" order by  ").append(MeasuredDataDao.Properties.Date.columnName).append(" desc ");

        // All values are written into the SQL text, so no bind arguments are passed.
        Cursor c = DbHelper.daoSession.getDatabase().rawQuery(sql.toString(), null);
        List<MeasuredData> list = new ArrayList<MeasuredData>();

        while(c.moveToNext()){

            md = new MeasuredData();
            md.setWeight(c.getFloat(0));
            md.setBmi(c.getFloat(1));
            md.setBodyfat(c.getFloat(2));
            md.setWater(c.getFloat(3));
            md.setMuscle(c.getFloat(4));
            md.setBmr(c.getFloat(5));
            md.setFfm(c.getFloat(6));
            md.setSubfat(c.getFloat(7));
            md.setVisfat(c.getInt(8));
            md.setSkeletalMuscle(c.getFloat(9));
            md.setBone(c.getFloat(10));
            md.setProtein(c.getFloat(11));
            md.setBodyage(c.getInt(12));
            md.setUserId(c.getLong(13));
            md.setServerId(c.getLong(14));
            md.setScaleName(c.getString(15));
            md.setInternalModel(c.getString(16));
            // datetime(...,'localtime') yields a string with one-second resolution, so any
            // milliseconds are lost in the returned Date.
            md.setDate(DateUtils.stringToDate(c.getString(17),"yyyy-MM-dd HH:mm:ss"));
            list.add(md);
        }
        c.close();

        // Every matching row is read, but only the newest (first in descending order) is returned.
        if(list.size()==0){
            return null;
        }else{
            return list.get(0);
        }
    }

    @Override
    public MeasuredData getFirstMeasuredData(long userId) {
        // Oldest record by date; unique() gives null when the user has no rows.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId)).orderAsc(MeasuredDataDao.Properties.Date).limit(1).unique();
    }

    @Override
    public Observable<JsonObject> getHistoryDataFromWeb(long userId, Date lastAskTime) {
        // Passes straight through to the API; nothing is stored here.
        return measuredDataApi.getHistoryData(userId, lastAskTime);
    }

    @Override
    public MeasuredData getLastMeasuredData(long userId) {
        // Newest record by date, or null when there are none.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId)).orderDesc(MeasuredDataDao.Properties.Date).limit(1).unique();
    }

    @Override
    public MeasuredData getLastValidMeasureData(long userId) {
        // greenDAO between is SQL BETWEEN, which is inclusive, so body fat of exactly 5 or 75
        // qualifies here, unlike the raw SQL filters that use strict comparisons.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId), MeasuredDataDao.Properties.Bodyfat.between(5, 75)).orderDesc(MeasuredDataDao.Properties.Date).limit(1).unique();
    }

    @Override
    public MeasuredData getLatestDataInDay(long userId, Date today) {
        // Both bounds are inclusive, so a record stamped exactly today + 86400000 also matches.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId), MeasuredDataDao.Properties.Date.between(today.getTime(), today.getTime() + 86400000L)).orderDesc(MeasuredDataDao.Properties.Date).limit(1).unique();
    }

    @Override
    public Observable<JsonObject> getMeasureMainFromWeb(long userId) {
        // The first API argument is fixed at 1.
        return measuredDataApi.getMainMeasureData(1, userId);
    }


    @Override
    public MeasuredData getMeasuredDataByServerId(long serverId) {
       // Expects at most one row per server id; putData and getMeasuredDataList delete matching
       // rows before inserting, so those paths keep it that way.
       return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(serverId)).build().unique();
    }

    @Override
    public List<MeasuredData> getMeasuredDataList(JsonArray jsonArrayWrapper) {
        // Only rows whose server ids appear in this array are replaced.
        List<MeasuredData> measuredDataList= this.measuredDataJsonMapper.transform(jsonArrayWrapper);
        //先删除所有带有相同的serverID的数据
        List<Long> serverIdList=new ArrayList<>();
        for(MeasuredData measuredData: measuredDataList){
            serverIdList.add(measuredData.getServerId());
        }
        // Deleting first makes re-fetched server records replace local copies instead of
        // duplicating them.
        measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.in(serverIdList)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Inserts all rows in one transaction; the same list, now persisted, is returned.
        measuredDataDao.insertInTx(measuredDataList);
        return measuredDataList;
    }

    @Override
    public MeasuredData getMeasuredDataWithLocalId(long localId) {
        // Primary-key load; null if absent.
        return  measuredDataDao.load(localId);
    }

    @Override
    public Observable<MeasuredData> getMeasuredDataWithServerId(final long serverId) {
       // The local table is tried first; limit(1) keeps duplicate server ids from breaking
       // unique().
       MeasuredData  measuredData=measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(serverId)).limit(1).build().unique();
       if(measuredData!=null){
           return Observable.just(measuredData);
       }

       // Used only on a local miss; the record is built from the response's "measurements" object
       // and is not saved locally.
       return measuredDataApi.getMeasuredDataFromWeb(serverId).map(new Func1<JsonObject, MeasuredData>() {
            @Override
            public MeasuredData call(JsonObject jsonNode) {
               return measuredDataJsonMapper.transform(jsonNode.getAsJsonObject("measurements"));
            }
        });

    }

    /**
     * Returns records in ascending date order. For the two grouping interval types, it returns one
     * record per local day.
     */
    @Override
    public List<MeasuredData> getOneDayOneDataWithUserId(long userId,String intervalType, String time, boolean isShowUnReliable) {

        // The user is looked up by server id; a missing user or a baby user drops the body-fat
        // range filter.
        User user = new UserRepositoryImpl().getByServerIdFromLocal(userId);
        boolean isUserFitScale = true;
        if(user==null || user.getUserType()==UserConst.USER_TYPE_BABY){
            isUserFitScale = false;
        }

        int zone = DateUtils.getTimeZone();
        StringBuilder sql = new StringBuilder();
        sql.append(" select ")
                .append(MeasuredDataDao.Properties.Weight.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bmi.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bodyfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.Water.columnName).append(",")
                .append(MeasuredDataDao.Properties.Muscle.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bmr.columnName).append(",")
                .append(MeasuredDataDao.Properties.Ffm.columnName).append(",")
                .append(MeasuredDataDao.Properties.Subfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.Visfat.columnName).append(",")
                .append(MeasuredDataDao.Properties.SkeletalMuscle.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bone.columnName).append(",")
                .append(MeasuredDataDao.Properties.Protein.columnName).append(",")
                .append(MeasuredDataDao.Properties.Bodyage.columnName).append(",")
                .append(MeasuredDataDao.Properties.UserId.columnName).append(",")
                .append(" datetime(").append(MeasuredDataDao.Properties.Date.columnName).append(" /1000 ,'unixepoch','localtime')");
        // With max(Date) and the GROUP BY below, SQLite takes the other plain columns from the row
        // holding each day's latest date; this extra column (index 15) is never read.
        if(intervalType.equals("周") || intervalType.equals("月")) {
            sql.append(",").append(" max (").append(MeasuredDataDao.Properties.Date.columnName).append(")");
        }
        sql.append(" from ").append("MEASURED_DATA")
                .append(" where ").append(MeasuredDataDao.Properties.UserId.columnName).append(" = ").append(userId);

        if(isUserFitScale && !isShowUnReliable) {
            sql.append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" > 5")
                    .append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" < 75");
        }
        //condition: [  上午 or 下午 ],
        if(time.equals("  上午  ")){    //00:00 ~ 12:00
            // The time string must match exactly, including the two spaces on each side; any other
            // value adds no time-of-day filter.
            sql.append(" and (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))").append("%(1000*60*60*24) <= (1000*60*60*12)");
        }else if(time.equals("  下午  ")){ //12:00 ~ 24:00
            sql.append(" and (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))").append("%(1000*60*60*24) > (1000*60*60*12)");
        }

        //condition: [ 周 ,月 ],
        if(intervalType.equals("周") || intervalType.equals("月")){
            // Integer division of the zone-shifted timestamp by one day gives a local day number.
            // With zone 8, a record at 20:00 UTC shifts to 04:00 and is grouped into the next day.
            sql.append(" group by ").append(" (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))").append(" / (1000*60*60*24)");
        }
        sql.append(" order by  ").append(MeasuredDataDao.Properties.Date.columnName).append(" asc ");

        Cursor c = DbHelper.daoSession.getDatabase().rawQuery(sql.toString(), null);
        List<MeasuredData> list = new ArrayList<MeasuredData>();

        while(c.moveToNext()){
            MeasuredData md = new MeasuredData();
            md.setWeight(c.getFloat(0));
            md.setBmi(c.getFloat(1));
            md.setBodyfat(c.getFloat(2));
            md.setWater(c.getFloat(3));
            md.setMuscle(c.getFloat(4));
            md.setBmr(c.getFloat(5));
            md.setFfm(c.getFloat(6));
            md.setSubfat(c.getFloat(7));
            md.setVisfat(c.getInt(8));
            md.setSkeletalMuscle(c.getFloat(9));
            md.setBone(c.getFloat(10));
            md.setProtein(c.getFloat(11));
            md.setBodyage(c.getInt(12));
            md.setUserId(c.getLong(13));
            // Index 14 is the formatted local datetime; ServerId is not selected, so returned
            // records have none.
            md.setDate(DateUtils.stringToDate(c.getString(14),"yyyy-MM-dd HH:mm:ss"));
            list.add(md);
        }
        c.close();
        return list;
    }

    @Override
    public List<MeasuredData> getPeyMonthMeasuredDataWithUserId(long userId, Date currentMonth){

        // Builds a half-open window from the first of currentMonth at 00:00:00 to the first of the
        // next month at 00:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentMonth);

        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date startTime=calendar.getTime();
        // Calendar is lenient by default, so for December (month 11) setting 12 rolls over to
        // January of the next year.
        calendar.set(Calendar.MONTH, month + 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date endTime=calendar.getTime();
        // ge and lt make the start inclusive and the end exclusive, so a record at the next
        // month's first midnight is left out.
        return measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(userId),MeasuredDataDao.Properties.Date.ge(startTime),MeasuredDataDao.Properties.Date.lt(endTime)).orderAsc(MeasuredDataDao.Properties.Date).list();
    }

    @Override
    public MeasuredData getReportVSData(long userId, Date endDate){

        // The stored id is kept per user by appending userId to the key; the default 0 means none
        // was chosen.
        long vsDataServerId = SpHelper.getInstance().getLong("key_report_vs_data_serverId" + userId, 0L, true);

        MeasuredData md = null;

        if(vsDataServerId != 0) {
            // Looks only in the local table; no web fetch is made.
            md = getMeasuredDataByServerId(vsDataServerId);
        }
        if(md == null) {
            // Fallback is the latest valid record from the same half of the day, at or before the
            // end of the seventh day before endDate.
            md = getDataWithDays(userId, 7, endDate);
        }

        return md;

    }

    /**
     * Returns the resistance of the most recent valid record from roughly the previous ten days,
     * taken within an hour of date's local time of day, or 0.
     */
    @Override
    public int getTenDaySameTimeResistance(long userId, Date date) {
        int resistance = 0;

        int zone = DateUtils.getTimeZone();
        // time is date shifted by zone hours; surplus is its time of day in milliseconds.
        long time = date.getTime() + zone * 3600000L;
        long surplus = time % 86400000L;

        //查询数据库的字段
        final String resistanceColumn = MeasuredDataDao.Properties.Resistance.columnName;
        final String dateColumn = MeasuredDataDao.Properties.Date.columnName;
        // An aggregate with no GROUP BY gives a single result row, with the bare resistance column
        // taken from the row holding the latest date.
        final String maxDateColumn = "max (" + MeasuredDataDao.Properties.Date.columnName + ")";
        final String userIdColumn = MeasuredDataDao.Properties.UserId.columnName;
        final String fatColumn = MeasuredDataDao.Properties.Bodyfat.columnName;

        //前10天内与当前时刻前后1小时的数据
        String sql = " select "
                + resistanceColumn + ","
                + " datetime(" + dateColumn + " /1000 ,'unixepoch','localtime')"
                + ", " + maxDateColumn
                + " from "
                + "MEASURED_DATA"
                + " where "
                + userIdColumn + " = " + userId
                + " and " + fatColumn + " > 5"
                + " and " + fatColumn + " < 75"

                + " and (" + surplus + " - 3600000 ) "
                + " < ( " + dateColumn
                + " + " + zone
                + " * 3600000 ) "
                + " % (3600000*24)"

                + " and ( " + dateColumn
                + " + " + zone
                + " * 3600000 ) "
                + " % (3600000*24)"
                + " < (" + surplus + " + 3600000 ) "

                + " and  ( " + time
                + " - 3600000*24*10"
                + " - 3600000)"
                + " <  ( " + dateColumn
                + " + " + zone
                + " * 3600000 ) "

                + " and  ( " + dateColumn
                + " + " + zone
                + " * 3600000 ) "
                + " <  ( " + time
                + " - 3600000*24"
                + " + 3600000)";
        // Example: a local time of 07:30 gives surplus 27000000, so rows must fall strictly
        // between 06:30 and 08:30 local time. Their shifted timestamp must also lie strictly
        // between time minus ten days minus one hour and time minus 23 hours, so today's recent
        // rows are excluded.
        Cursor c = DbHelper.daoSession.getDatabase().rawQuery(sql, null);
        List<MeasuredData> list = new ArrayList<MeasuredData>();
        while(c.moveToNext()){
            MeasuredData md = new MeasuredData();
            md.setResistance(c.getInt(0));
            list.add(md);
        }
        c.close();

        // Otherwise the default 0 is returned.
        if(list.size() != 0){
            return list.get(0).getResistance();
        }

        return resistance;
    }

    /**
     * Returns the user's records newer than a given number of days, limited to the half of the day
     * that toDate falls in, newest first, each carrying weight, both resistances and date.
     */
    @Override
    public List<MeasuredData> getUserSameTimeDataList(long userId, Date toDate, int days, boolean isShowUnReliable){


        String time;
        // toDate only picks morning or afternoon, using the zone offset. The lower bound
        // comes from the start of the current day, not from toDate.
        long surplus = (toDate.getTime() + DateUtils.getTimeZone() * 3600000L) % 86400000L;
        //如果大于中午12点
        if(surplus > (3600000L * 12)){
            // A surplus above exactly noon counts as afternoon; noon itself stays morning,
            // matching the SQL's <= test.
            time = "afternoon";
        }else{
            time = "morning";
        }

        StringBuilder sql = new StringBuilder();
        int zone = DateUtils.getTimeZone();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(DateUtils.getCurrentStartTime());

        // Epoch milliseconds of whatever DateUtils.getCurrentStartTime returns; the Calendar round
        // trip does not change it.
        long toDateBegin = calendar.getTimeInMillis();

        sql.append(" select ").append(MeasuredDataDao.Properties.Weight.columnName).append(",")
                .append(MeasuredDataDao.Properties.Resistance.columnName).append(",")
                .append(MeasuredDataDao.Properties.Resistance500.columnName).append(",")
                .append(" datetime(").append(MeasuredDataDao.Properties.Date.columnName).append(" /1000 ,'unixepoch','localtime')")
                .append(" from ").append("MEASURED_DATA")
                .append(" where ").append(MeasuredDataDao.Properties.UserId.columnName).append(" = ").append(userId);
        if(!isShowUnReliable) {
            sql.append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" > 5")
                    .append(" and ").append(MeasuredDataDao.Properties.Bodyfat.columnName).append(" < 75");
        }
        //condition: [  上午 or 下午 ],
        if(time.equals("morning")){
            sql.append(" and (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))").append("%(1000*60*60*24) <= (1000*60*60*12)");
        }else if(time.equals("afternoon")){
            sql.append(" and (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))").append("%(1000*60*60*24) > (1000*60*60*12)");
        }

        // The zone shift is added on both sides, so this equals Date > toDateBegin - days *
        // 86400000; for example, with days 7, the cutoff is 604800000 ms before toDateBegin,
        // exclusive.
        sql.append(" and (").append(MeasuredDataDao.Properties.Date.columnName).append("+(").append(zone).append(" * 1000 * 60 * 60))")
                .append(" > (").append(toDateBegin + zone * 3600000L).append(" - ").append(3600 * 1000).append(" * 24 * ").append(days).append(")");

        // Newest first.
        sql.append(" order by  ").append(MeasuredDataDao.Properties.Date.columnName).append(" desc ");

        Cursor c = DbHelper.daoSession.getDatabase().rawQuery(sql.toString(), null);
        List<MeasuredData> list = new ArrayList<MeasuredData>();

        while(c.moveToNext()){
            MeasuredData md = new MeasuredData();
            md.setWeight(c.getFloat(0));
            md.setResistance(c.getInt(1));
            md.setResistance500(c.getInt(2));
            // Index 3 is the local datetime string, so the Date has second precision.
            md.setDate(DateUtils.stringToDate(c.getString(3),"yyyy-MM-dd HH:mm:ss"));
            list.add(md);
        }
        c.close();

        return list;
    }


    @Override
    public void putData(MeasuredData measuredData) {
        //先删除以前带有相同的serverID的数据
        if(measuredData.getServerId()!=null && measuredData.getServerId()!=0){
             // Removes earlier copies with the same server id so re-saving a synced record leaves
             // one row; a null or 0 server id skips this step.
             measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(measuredData.getServerId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Replaces by primary key when the entity's key already exists; otherwise inserts.
        measuredDataDao.insertOrReplace(measuredData);
    }

    @Override
    public void putListData(List<MeasuredData> measuredDataList) {
        // Plain transactional insert with no removal of existing server ids, so repeated calls can
        // duplicate rows.
        measuredDataDao.insertInTx(measuredDataList);
    }

    @Override
    public Observable<JsonObject> synMeasuredData(final List<MeasuredData> measuredDataList, AjaxParams params) {
        // Expects the listed rows to already exist locally, since the response only triggers
        // updateInTx; the write happens in doOnNext, before subscribers see the response.
        return  measuredDataApi.uploadMeasuredData(params).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                // Reads measurements.measurement; a missing key throws inside doOnNext, and RxJava
                // routes that to onError, so no update is written.
                JsonArray jsonArrayWrapper=jsonNode.get("measurements").getAsJsonObject().get("measurement").getAsJsonArray();
                for(int i=0;i<measuredDataList.size();i++){
                    // Response entry i is paired with list item i, so the server must answer in
                    // request order with at least as many entries; a shorter array throws before
                    // updateInTx runs.
                    long serverId=jsonArrayWrapper.get(i).getAsJsonObject().get("data_id").getAsLong();
                    measuredDataList.get(i).setServerId(serverId);
                }
                measuredDataDao.updateInTx(measuredDataList);
            }
        });
    }

    @Override
    public Observable<JsonObject> uploadHandMeasure(final MeasuredData measuredData, AjaxParams params) {
        // The local insert runs when this method is called, before any subscription, so the row
        // exists even if the upload fails or is never subscribed.
        measuredDataDao.insert(measuredData);
        return measuredDataApi.uploadHandleInputMeasureData(params).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                JsonArray jsonArrayWrapper = jsonNode.get("measurements").getAsJsonObject().get("measurement").getAsJsonArray();
                // Only the first response entry's data_id is used.
                long serverId = jsonArrayWrapper.get(0).getAsJsonObject().get("data_id").getAsLong();
                measuredData.setServerId(serverId);
                // Writes the entity again, now carrying the server id.
                measuredDataDao.insertOrReplace(measuredData);
            }
        });
    }

    @Override
    public Observable uploadMeasuredData(final MeasuredData measuredData, AjaxParams params) {

        //先插入到本地DB
        measuredDataDao.insert(measuredData);
        // Same flow as uploadHandMeasure, but through the uploadMeasuredData endpoint.
        return measuredDataApi.uploadMeasuredData(params).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                JsonArray jsonArrayWrapper = jsonNode.get("measurements").getAsJsonObject().get("measurement").getAsJsonArray();
                long serverId = jsonArrayWrapper.get(0).getAsJsonObject().get("data_id").getAsLong();
                measuredData.setServerId(serverId);
                measuredDataDao.insertOrReplace(measuredData);
            }
        });
    }

    @Override
    public Observable uploadMeasuredData(final List<MeasuredData> measuredDataList, AjaxParams params) {

        //先插入到本地DB
        measuredDataDao.insertInTx(measuredDataList);
        // Same pairing as synMeasuredData, except the rows are inserted first, at call time, so
        // updateInTx finds them.
        return measuredDataApi.uploadMeasuredData(params).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                JsonArray jsonArrayWrapper=jsonNode.get("measurements").getAsJsonObject().get("measurement").getAsJsonArray();
                for(int i=0;i<measuredDataList.size();i++){
                    long serverId=jsonArrayWrapper.get(i).getAsJsonObject().get("data_id").getAsLong();
                    measuredDataList.get(i).setServerId(serverId);
                }
                measuredDataDao.updateInTx(measuredDataList);
            }
        });
    }


}
