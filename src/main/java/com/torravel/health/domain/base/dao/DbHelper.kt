/*
 * Opens the app's SQLite database through a DaoMaster-based helper and keeps one DaoSession for
 * the process. init must run before daoSession or clearLogoutData is used. On a schema version
 * change, the helper either rebuilds every table for old versions or adds missing columns, and it
 * records the outcome in persistent preferences.
 */
package com.torravel.health.domain.base.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.constant.UserConst

object DbHelper {

    const val DB_NAME = "king_new.db"
    /**
     * Being lateinit, this throws if read before init assigns it.
     */
    lateinit var daoSession: DaoSession

    /**
     * The session in the call form the Kotlin stores use.
     */
    @JvmName("daoSessionForKotlin")
    fun getDaoSession(): DaoSession = daoSession

    class MyOpenHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) :
            DaoMaster.OpenHelper(context, name, factory) {


        /**
         * Versions below SQL_OLD_VERSION lose all their data, because the tables are dropped and
         * recreated and the delete flag is set. Newer versions keep their data, and each column is
         * added only when checkColumnExists reports it missing, so rerunning this does not hit a
         * duplicate column.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val editor = SpHelper.getInstance().persistentEditor
            if (oldVersion < UserConst.SQL_OLD_VERSION) {
                DaoMaster.dropAllTables(db, true)
                onCreate(db)
                editor.putBoolean("key_is_delete_sql", true)
            } else {
                if (!checkColumnExists(db, "MEASURED_DATA", "RESISTANCE_TRUE_VALUE")) {
                    db.execSQL("ALTER TABLE 'MEASURED_DATA' ADD 'RESISTANCE_TRUE_VALUE' INTEGER;")
                }
                if (!checkColumnExists(db, "MEASURED_DATA", "RESISTANCE500_TRUE_VALUE")) {
                    db.execSQL("ALTER TABLE 'MEASURED_DATA' ADD 'RESISTANCE500_TRUE_VALUE' INTEGER;")
                }
                if (!checkColumnExists(db, "DEVICE_INFO", "APP_ID")) {
                    db.execSQL("ALTER TABLE 'DEVICE_INFO' ADD 'APP_ID' INTEGER;")
                }
                if (!checkColumnExists(db, "KING_NEW_DEVICE", "IS_BATTERY_SCALE")) {
                    db.execSQL("ALTER TABLE 'KING_NEW_DEVICE' ADD 'IS_BATTERY_SCALE' INTEGER;")
                }

                // Only the column-adding branch records the new version; the rebuild branch stores
                // the delete flag instead.
                editor.putInt("key_control_version", UserConst.SQL_NEW_VERSION)
            }

            // Commits the edits from either branch asynchronously.
            editor.apply()
        }

    }

    /**
     * Reads zero rows, so only the column layout is fetched. A query error is logged and yields
     * false, and the cursor is closed in every case.
     */
    private fun checkColumnExists(db: SQLiteDatabase, tableName: String, columnName: String): Boolean {
        var cursor: Cursor? = null
        var result = false
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)
            if (cursor != null) {
                result = cursor.getColumnIndex(columnName) != -1
            }
        } catch (e: Exception) {
            Log.e("ysq", "checkColumnExists1..." + e.message)
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close()
            }
        }
        return result
    }

    /**
     * Removes every row from exactly these tables; any table whose DAO is not listed keeps its
     * rows.
     */
    fun clearLogoutData() {
        daoSession.userDao.deleteAll()
        daoSession.userGroupDao.deleteAll()
        daoSession.circleDao.deleteAll()
        daoSession.torraVelDeviceDao.deleteAll()
        daoSession.topicDao.deleteAll()
        daoSession.chartDataDao.deleteAll()
        daoSession.noticeDao.deleteAll()
        daoSession.diaryImageDao.deleteAll()
        daoSession.individualColorDataDao.deleteAll()
        daoSession.buyIndicatorDataDao.deleteAll()
    }

    /**
     * Reading writableDatabase opens the file and runs onCreate or onUpgrade as needed before the
     * session is built.
     */
    fun init(context: Context) {
        val myOpenHelper = MyOpenHelper(context, DB_NAME, null)
        this.daoSession = DaoMaster(myOpenHelper.writableDatabase).newSession()
    }
}
