/*
 * Stores Circle rows through greenDAO and splits them by CircleType: type 2 is the community set,
 * and every other type is the "my circles" set. The constructor needs DbHelper.daoSession to be
 * ready, because it gets the DAO and builds the three reusable queries there. Reads and bulk
 * overwrites of each set use the same CircleType condition, so they always cover the same rows.
 * The two putAll methods replace one set in three steps: delete the rows, clear the DAO's entity
 * cache, then insert the new list in a transaction.
 */
package com.torravel.health.domain.airhealth.datastore;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.dao.CircleDao;
import com.torravel.health.domain.base.dao.DbHelper;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;

import java.util.List;

public class CircleDataStore {

  /**
   * Uses the same CircleType != 2 condition as deleteAllMyCircleQuery, so a read after
   * putAllMyCircle returns exactly the list that was written.
   */
  private Query<Circle> getAllMyCircleQuery;
  /**
   * 删除全部我的圈子
   */
  private DeleteQuery<Circle> deleteAllMyCircleQuery;
  /**
   * 删除全部社区圈子
   */
  private DeleteQuery<Circle> deleteAllCommunityQuery;

  CircleDao circleDao;

  public CircleDataStore() {
    circleDao =
      DbHelper.daoSession.getCircleDao();
    deleteAllMyCircleQuery = circleDao.queryBuilder()
      .where(CircleDao.Properties.CircleType.notEq(2))
      .buildDelete();

    deleteAllCommunityQuery = circleDao.queryBuilder()
      .where(CircleDao.Properties.CircleType.eq(2))
      .buildDelete();

    getAllMyCircleQuery = circleDao.queryBuilder().where(CircleDao.Properties.CircleType.notEq(2))
      .build();
  }

  /**
   * 获取我的全部圈子
   */
  public List<Circle> getAllMyCircle() {
    // greenDAO query objects are tied to the thread that built them, and forCurrentThread gives a
    // copy that the calling thread may run.
    return getAllMyCircleQuery.forCurrentThread().list();
  }

  public void put(Circle circle) {
    circleDao.insertOrReplace(circle);
  }

  /**
   * 保存全部的我的圈子，覆盖式的
   */
  public void putAllMyCircle(final List<Circle> myCircle) {
    // The bulk delete leaves cached entities attached, so detachAll must follow. Otherwise a load
    // could return a cached object for a key whose row is gone. detachAll clears every cached
    // Circle, including rows of the other set.
    deleteAllMyCircleQuery.forCurrentThread().executeDeleteWithoutDetachingEntities();
    circleDao.detachAll();
    circleDao.insertInTx(myCircle);
  }

  public void putAllCommunity(final List<Circle> communities) {
    deleteAllCommunityQuery.forCurrentThread().executeDeleteWithoutDetachingEntities();
    circleDao.detachAll();
    circleDao.insertInTx(communities);
  }

  /**
   * limit(1) keeps unique() from hitting more than one row when codes repeat. If no row matches,
   * the result is null.
   */
  public Circle get(String code) {
    return circleDao.queryBuilder()
      .where(CircleDao.Properties.CircleCode.eq(code))
      .limit(1)
      .unique();
  }

  public Circle get(long id) {
    return circleDao.load(id);
  }

  public void deleteCircle(long circleId) {
    circleDao.deleteByKey(circleId);
  }

  public List<Circle> getAloneCircles() {
    // Picks rows whose CircleType is 1 and CircleCategory is 0. Other type-1 rows are left out.
    return circleDao.queryBuilder()
      .where(CircleDao.Properties.CircleType.eq(1), CircleDao.Properties.CircleCategory.eq(0))
      .build()
      .forCurrentThread()
      .list();
  }
}
