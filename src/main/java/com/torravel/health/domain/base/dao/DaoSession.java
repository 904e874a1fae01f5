/*
 * Bundles one DAO for each of the twenty entity types over a single database connection, with
 * cache settings private to this session. The constructor takes the shared configs that DaoMaster
 * registered and copies each one. It then attaches an identity scope of the requested type to each
 * copy, builds the DAO on it, and registers the DAO under its entity class so the generic
 * AbstractDaoSession operations can find it. clear empties all twenty entity caches at once. The
 * getters return the DAO instances fixed at construction, so callers of one session always share
 * the same DAO and cache.
 */
package com.torravel.health.domain.base.dao;

import android.database.sqlite.SQLiteDatabase;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.airhealth.TopicImage;
import com.torravel.health.domain.airhealth.TopicPraiseUser;
import com.torravel.health.domain.airhealth.TopicReply;
import com.torravel.health.domain.airhealth.dao.CircleDao;
import com.torravel.health.domain.airhealth.dao.TopicDao;
import com.torravel.health.domain.airhealth.dao.TopicImageDao;
import com.torravel.health.domain.airhealth.dao.TopicPraiseUserDao;
import com.torravel.health.domain.airhealth.dao.TopicReplyDao;
import com.torravel.health.domain.chart.ChartData;
import com.torravel.health.domain.chart.dao.ChartDataDao;
import com.torravel.health.domain.food.Food;
import com.torravel.health.domain.food.FoodMaterial;
import com.torravel.health.domain.food.FoodNutrition;
import com.torravel.health.domain.food.dao.FoodDao;
import com.torravel.health.domain.food.dao.FoodMaterialDao;
import com.torravel.health.domain.food.dao.FoodNutritionDao;
import com.torravel.health.domain.measure.BuyIndicatorData;
import com.torravel.health.domain.measure.DeviceInfo;
import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.dao.BuyIndicatorDataDao;
import com.torravel.health.domain.measure.dao.DeviceInfoDao;
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao;
import com.torravel.health.domain.measure.dao.MeasuredDataDao;
import com.torravel.health.domain.mooddiary.DiaryImage;
import com.torravel.health.domain.mooddiary.MoodDiary;
import com.torravel.health.domain.mooddiary.dao.DiaryImageDao;
import com.torravel.health.domain.mooddiary.dao.MoodDiaryDao;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.domain.system.Notice;
import com.torravel.health.domain.system.dao.IndividualColorDataDao;
import com.torravel.health.domain.system.dao.NoticeDao;
import com.torravel.health.domain.user.TorraVelMission;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.UserGroup;
import com.torravel.health.domain.user.dao.TorraVelMissionDao;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.domain.user.dao.UserGroupDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-local copies of the master's configs. They hold the identity scope that
     * clear empties, so they must stay the same objects the DAOs were built with.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig torraVelDeviceDaoConfig;
    private final DaoConfig circleDaoConfig;
    private final DaoConfig topicDaoConfig;
    private final DaoConfig chartDataDaoConfig;
    private final DaoConfig measuredDataDaoConfig;
    private final DaoConfig foodNutritionDaoConfig;
    private final DaoConfig foodMaterialDaoConfig;
    private final DaoConfig foodDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig moodDiaryDaoConfig;
    private final DaoConfig diaryImageDaoConfig;
    private final DaoConfig topicImageDaoConfig;
    private final DaoConfig topicPraiseUserDaoConfig;
    private final DaoConfig topicReplyDaoConfig;
    private final DaoConfig torraVelMissionDaoConfig;
    private final DaoConfig userGroupDaoConfig;
    private final DaoConfig individualColorDataDaoConfig;
    private final DaoConfig buyIndicatorDataDaoConfig;

    /**
     * Each DAO is created once in the constructor and never replaced. Callers holding a DAO from
     * getX keep using this session's cache for as long as they hold it.
     */
    private final UserDao userDao;
    private final TorraVelDeviceDao torraVelDeviceDao;
    private final CircleDao circleDao;
    private final TopicDao topicDao;
    private final ChartDataDao chartDataDao;
    private final MeasuredDataDao measuredDataDao;
    private final FoodNutritionDao foodNutritionDao;
    private final FoodMaterialDao foodMaterialDao;
    private final FoodDao foodDao;
    private final DeviceInfoDao deviceInfoDao;
    private final NoticeDao noticeDao;
    private final MoodDiaryDao moodDiaryDao;
    private final DiaryImageDao diaryImageDao;
    private final TopicImageDao topicImageDao;
    private final TopicPraiseUserDao topicPraiseUserDao;
    private final TopicReplyDao topicReplyDao;
    private final TorraVelMissionDao torraVelMissionDao;
    private final UserGroupDao userGroupDao;
    private final IndividualColorDataDao individualColorDataDao;
    private final BuyIndicatorDataDao buyIndicatorDataDao;

    /**
     * The daoConfigMap normally comes from DaoMaster.newSession and must contain an entry for
     * every DAO class used below. A missing entry makes get return null, and the clone call on
     * that null throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passing db to the superclass makes this session's generic insert, load and delete run on
        // the same connection as the DAOs created below.
        super(db);

        // Each config is cloned before initIdentityScope is called. The scope is therefore set on
        // this session's copy, and other sessions made from the same master keep their own caches.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // With IdentityScopeType.Session, each DAO gets a cache keyed by primary key. For example,
        // loading User key 5 twice returns one object. With IdentityScopeType.None, no cache is
        // created and each load builds a new object.
        userDaoConfig.initIdentityScope(type);

        torraVelDeviceDaoConfig = daoConfigMap.get(TorraVelDeviceDao.class).clone();
        torraVelDeviceDaoConfig.initIdentityScope(type);

        circleDaoConfig = daoConfigMap.get(CircleDao.class).clone();
        circleDaoConfig.initIdentityScope(type);

        topicDaoConfig = daoConfigMap.get(TopicDao.class).clone();
        topicDaoConfig.initIdentityScope(type);

        chartDataDaoConfig = daoConfigMap.get(ChartDataDao.class).clone();
        chartDataDaoConfig.initIdentityScope(type);

        measuredDataDaoConfig = daoConfigMap.get(MeasuredDataDao.class).clone();
        measuredDataDaoConfig.initIdentityScope(type);

        foodNutritionDaoConfig = daoConfigMap.get(FoodNutritionDao.class).clone();
        foodNutritionDaoConfig.initIdentityScope(type);

        foodMaterialDaoConfig = daoConfigMap.get(FoodMaterialDao.class).clone();
        foodMaterialDaoConfig.initIdentityScope(type);

        foodDaoConfig = daoConfigMap.get(FoodDao.class).clone();
        foodDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        moodDiaryDaoConfig = daoConfigMap.get(MoodDiaryDao.class).clone();
        moodDiaryDaoConfig.initIdentityScope(type);

        diaryImageDaoConfig = daoConfigMap.get(DiaryImageDao.class).clone();
        diaryImageDaoConfig.initIdentityScope(type);

        topicImageDaoConfig = daoConfigMap.get(TopicImageDao.class).clone();
        topicImageDaoConfig.initIdentityScope(type);

        topicPraiseUserDaoConfig = daoConfigMap.get(TopicPraiseUserDao.class).clone();
        topicPraiseUserDaoConfig.initIdentityScope(type);

        topicReplyDaoConfig = daoConfigMap.get(TopicReplyDao.class).clone();
        topicReplyDaoConfig.initIdentityScope(type);

        torraVelMissionDaoConfig = daoConfigMap.get(TorraVelMissionDao.class).clone();
        torraVelMissionDaoConfig.initIdentityScope(type);

        userGroupDaoConfig = daoConfigMap.get(UserGroupDao.class).clone();
        userGroupDaoConfig.initIdentityScope(type);

        individualColorDataDaoConfig = daoConfigMap.get(IndividualColorDataDao.class).clone();
        individualColorDataDaoConfig.initIdentityScope(type);

        buyIndicatorDataDaoConfig = daoConfigMap.get(BuyIndicatorDataDao.class).clone();
        buyIndicatorDataDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because a DAO is
        // handed its finished config here. Each DAO also receives this session so it can reach the
        // other DAOs it relates to.
        userDao = new UserDao(userDaoConfig, this);
        torraVelDeviceDao = new TorraVelDeviceDao(torraVelDeviceDaoConfig, this);
        circleDao = new CircleDao(circleDaoConfig, this);
        topicDao = new TopicDao(topicDaoConfig, this);
        chartDataDao = new ChartDataDao(chartDataDaoConfig, this);
        measuredDataDao = new MeasuredDataDao(measuredDataDaoConfig, this);
        foodNutritionDao = new FoodNutritionDao(foodNutritionDaoConfig, this);
        foodMaterialDao = new FoodMaterialDao(foodMaterialDaoConfig, this);
        foodDao = new FoodDao(foodDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        moodDiaryDao = new MoodDiaryDao(moodDiaryDaoConfig, this);
        diaryImageDao = new DiaryImageDao(diaryImageDaoConfig, this);
        topicImageDao = new TopicImageDao(topicImageDaoConfig, this);
        topicPraiseUserDao = new TopicPraiseUserDao(topicPraiseUserDaoConfig, this);
        topicReplyDao = new TopicReplyDao(topicReplyDaoConfig, this);
        torraVelMissionDao = new TorraVelMissionDao(torraVelMissionDaoConfig, this);
        userGroupDao = new UserGroupDao(userGroupDaoConfig, this);
        individualColorDataDao = new IndividualColorDataDao(individualColorDataDaoConfig, this);
        buyIndicatorDataDao = new BuyIndicatorDataDao(buyIndicatorDataDaoConfig, this);

        // Maps each entity class to its DAO. This lets AbstractDaoSession methods such as
        // insert(entity) pick the right DAO from the object's class. An entity type missing here
        // could not be used through those generic methods.
        registerDao(User.class, userDao);
        registerDao(TorraVelDevice.class, torraVelDeviceDao);
        registerDao(Circle.class, circleDao);
        registerDao(Topic.class, topicDao);
        registerDao(ChartData.class, chartDataDao);
        registerDao(MeasuredData.class, measuredDataDao);
        registerDao(FoodNutrition.class, foodNutritionDao);
        registerDao(FoodMaterial.class, foodMaterialDao);
        registerDao(Food.class, foodDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(Notice.class, noticeDao);
        registerDao(MoodDiary.class, moodDiaryDao);
        registerDao(DiaryImage.class, diaryImageDao);
        registerDao(TopicImage.class, topicImageDao);
        registerDao(TopicPraiseUser.class, topicPraiseUserDao);
        registerDao(TopicReply.class, topicReplyDao);
        registerDao(TorraVelMission.class, torraVelMissionDao);
        registerDao(UserGroup.class, userGroupDao);
        registerDao(IndividualColorData.class, individualColorDataDao);
        registerDao(BuyIndicatorData.class, buyIndicatorDataDao);
    }
    
    /**
     * Empties the cached entities of all twenty DAOs. Later loads read from the database again and
     * build new objects. Objects handed out before the call are no longer the instances a load
     * returns for the same key.
     */
    public void clear() {
        userDaoConfig.getIdentityScope().clear();
        torraVelDeviceDaoConfig.getIdentityScope().clear();
        circleDaoConfig.getIdentityScope().clear();
        topicDaoConfig.getIdentityScope().clear();
        chartDataDaoConfig.getIdentityScope().clear();
        measuredDataDaoConfig.getIdentityScope().clear();
        foodNutritionDaoConfig.getIdentityScope().clear();
        foodMaterialDaoConfig.getIdentityScope().clear();
        foodDaoConfig.getIdentityScope().clear();
        deviceInfoDaoConfig.getIdentityScope().clear();
        noticeDaoConfig.getIdentityScope().clear();
        moodDiaryDaoConfig.getIdentityScope().clear();
        diaryImageDaoConfig.getIdentityScope().clear();
        topicImageDaoConfig.getIdentityScope().clear();
        topicPraiseUserDaoConfig.getIdentityScope().clear();
        topicReplyDaoConfig.getIdentityScope().clear();
        torraVelMissionDaoConfig.getIdentityScope().clear();
        userGroupDaoConfig.getIdentityScope().clear();
        individualColorDataDaoConfig.getIdentityScope().clear();
        buyIndicatorDataDaoConfig.getIdentityScope().clear();
    }

    /**
     * This getter and those that follow only return fields set in the constructor. Repeated calls
     * on one session give the same DAO, which shares that session's cache.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public TorraVelDeviceDao getTorraVelDeviceDao() {
        return torraVelDeviceDao;
    }

    public CircleDao getCircleDao() {
        return circleDao;
    }

    public TopicDao getTopicDao() {
        return topicDao;
    }

    public ChartDataDao getChartDataDao() {
        return chartDataDao;
    }

    public MeasuredDataDao getMeasuredDataDao() {
        return measuredDataDao;
    }

    public FoodNutritionDao getFoodNutritionDao() {
        return foodNutritionDao;
    }

    public FoodMaterialDao getFoodMaterialDao() {
        return foodMaterialDao;
    }

    public FoodDao getFoodDao() {
        return foodDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public MoodDiaryDao getMoodDiaryDao() {
        return moodDiaryDao;
    }

    public DiaryImageDao getDiaryImageDao() {
        return diaryImageDao;
    }

    public TopicImageDao getTopicImageDao() {
        return topicImageDao;
    }

    public TopicPraiseUserDao getTopicPraiseUserDao() {
        return topicPraiseUserDao;
    }

    public TopicReplyDao getTopicReplyDao() {
        return topicReplyDao;
    }

    public TorraVelMissionDao getTorraVelMissionDao() {
        return torraVelMissionDao;
    }

    public UserGroupDao getUserGroupDao() {
        return userGroupDao;
    }

    public IndividualColorDataDao getIndividualColorDataDao() {
        return individualColorDataDao;
    }

    /**
     * Like every getter here, this one is tied to the session it came from. A DAO fetched from
     * another session uses a different cache even for the same BuyIndicatorData rows.
     */
    public BuyIndicatorDataDao getBuyIndicatorDataDao() {
        return buyIndicatorDataDao;
    }

}
