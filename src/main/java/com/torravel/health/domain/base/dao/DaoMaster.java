/*
 * Sets up the local SQLite schema for the app's greenDAO entities and hands out sessions for
 * working with it. The static createAllTables and dropAllTables run the same twenty table DAOs in
 * the same order. OpenHelper connects them to Android's SQLiteOpenHelper lifecycle so a new
 * database file gets every table. DevOpenHelper rebuilds the schema whenever the stored version is
 * older. A DaoMaster built on an open database records one DaoConfig per DAO class, and every
 * newSession call builds a DaoSession from that shared map over the same database.
 */
package com.torravel.health.domain.base.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torravel.health.domain.airhealth.dao.CircleDao;
import com.torravel.health.domain.airhealth.dao.TopicDao;
import com.torravel.health.domain.airhealth.dao.TopicImageDao;
import com.torravel.health.domain.airhealth.dao.TopicPraiseUserDao;
import com.torravel.health.domain.airhealth.dao.TopicReplyDao;
import com.torravel.health.domain.chart.dao.ChartDataDao;
import com.torravel.health.domain.food.dao.FoodDao;
import com.torravel.health.domain.food.dao.FoodMaterialDao;
import com.torravel.health.domain.food.dao.FoodNutritionDao;
import com.torravel.health.domain.measure.dao.BuyIndicatorDataDao;
import com.torravel.health.domain.measure.dao.DeviceInfoDao;
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.domain.mooddiary.dao.DiaryImageDao;
import com.torravel.health.domain.mooddiary.dao.MoodDiaryDao;
import com.torravel.health.domain.system.dao.IndividualColorDataDao;
import com.torravel.health.domain.system.dao.NoticeDao;
import com.torravel.health.domain.user.dao.TorraVelMissionDao;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.domain.user.dao.UserGroupDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 59): knows all DAOs.*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file. Raising
     * it, for example from 59 to 60, makes an existing install run onUpgrade once on next open,
     * and with DevOpenHelper that erases all stored rows.
     */
    public static final int SCHEMA_VERSION = 59;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists decides whether each CREATE TABLE tolerates an existing table. With false, a
        // second call on a database that already has the tables fails at UserDao, the first
        // statement, before any later DAO runs.
        UserDao.createTable(db, ifNotExists);
        TorraVelDeviceDao.createTable(db, ifNotExists);
        CircleDao.createTable(db, ifNotExists);
        TopicDao.createTable(db, ifNotExists);
        ChartDataDao.createTable(db, ifNotExists);
        MeasuredDataDao.createTable(db, ifNotExists);
        FoodNutritionDao.createTable(db, ifNotExists);
        FoodMaterialDao.createTable(db, ifNotExists);
        FoodDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        MoodDiaryDao.createTable(db, ifNotExists);
        DiaryImageDao.createTable(db, ifNotExists);
        TopicImageDao.createTable(db, ifNotExists);
        TopicPraiseUserDao.createTable(db, ifNotExists);
        TopicReplyDao.createTable(db, ifNotExists);
        TorraVelMissionDao.createTable(db, ifNotExists);
        UserGroupDao.createTable(db, ifNotExists);
        IndividualColorDataDao.createTable(db, ifNotExists);
        BuyIndicatorDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // ifExists set to true lets this run on a database where some tables were never created.
        // Any new entity DAO needs a line here as well as in createAllTables and the constructor,
        // or an upgrade leaves its old table in place.
        UserDao.dropTable(db, ifExists);
        TorraVelDeviceDao.dropTable(db, ifExists);
        CircleDao.dropTable(db, ifExists);
        TopicDao.dropTable(db, ifExists);
        ChartDataDao.dropTable(db, ifExists);
        MeasuredDataDao.dropTable(db, ifExists);
        FoodNutritionDao.dropTable(db, ifExists);
        FoodMaterialDao.dropTable(db, ifExists);
        FoodDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        MoodDiaryDao.dropTable(db, ifExists);
        DiaryImageDao.dropTable(db, ifExists);
        TopicImageDao.dropTable(db, ifExists);
        TopicPraiseUserDao.dropTable(db, ifExists);
        TopicReplyDao.dropTable(db, ifExists);
        TorraVelMissionDao.dropTable(db, ifExists);
        UserGroupDao.dropTable(db, ifExists);
        IndividualColorDataDao.dropTable(db, ifExists);
        BuyIndicatorDataDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it does not implement onUpgrade. A subclass must say how to move data
     * between schema versions, and DevOpenHelper is the one shown. Every subclass passes
     * SCHEMA_VERSION to SQLiteOpenHelper through this constructor.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Android calls onCreate only for a database file that has no tables yet, so passing
            // false is fine here. A collision would mean the file was not actually new.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate, because onCreate creates tables with ifNotExists
            // false and would fail on any table that still exists. The result is an empty database
            // at the new version, and all user data is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The superclass keeps db and builds the daoConfigMap that these registerDaoClass calls
        // fill. DaoSession looks up every one of these twenty classes in that map, so any DAO left
        // out here makes its lookup in the session constructor return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(TorraVelDeviceDao.class);
        registerDaoClass(CircleDao.class);
        registerDaoClass(TopicDao.class);
        registerDaoClass(ChartDataDao.class);
        registerDaoClass(MeasuredDataDao.class);
        registerDaoClass(FoodNutritionDao.class);
        registerDaoClass(FoodMaterialDao.class);
        registerDaoClass(FoodDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(MoodDiaryDao.class);
        registerDaoClass(DiaryImageDao.class);
        registerDaoClass(TopicImageDao.class);
        registerDaoClass(TopicPraiseUserDao.class);
        registerDaoClass(TopicReplyDao.class);
        registerDaoClass(TorraVelMissionDao.class);
        registerDaoClass(UserGroupDao.class);
        registerDaoClass(IndividualColorDataDao.class);
        registerDaoClass(BuyIndicatorDataDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope gives each session its own entity cache. Loading the same key twice in one
        // session returns the same object, while two sessions from this master keep separate
        // caches over the same database.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache behaviour, for example IdentityScopeType.None so that
        // every load builds a fresh entity object instead of reusing a cached one.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
