/*
 * Food entity used in two ways: Gson reads and writes it through the @SerializedName keys, and
 * greenDAO persists it through a FoodDao bound by __setDaoSession. Its nutrition and material
 * lists load lazily from their own DAOs, keyed by recordId, the first time getNutritions or
 * getMaterials runs with an attached session, and stay cached until reset. The delete, update and
 * refresh helpers forward to the bound FoodDao, so they, like the lazy getters, throw DaoException
 * until a session has been set.
 */
package com.torravel.health.domain.food;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.food.dao.FoodDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Scalar fields are boxed types, so null can mean a value never set or a key absent from the
 * parsed JSON.
 */
public class Food {

    /**
     * 注释：Food记录Id
     */
    @SerializedName("data_id")
    private Long recordId;

    /**
     * 注释：食物ID
     */
    @SerializedName("food_id")
    private Long serverId;

    /**
     * 注释：名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 注释：食物分类
     */
    private String foodClassify;

    /**
     * 注释：食物分类Id
     */
    private Integer foodClassifyId;

    /**
     * 注释：食物种类（ 0(食物)：1(菜肴)）
     */
    @SerializedName("food_type")
    private Integer foodType;

    /**
     * 注释：收藏标志（0：未收藏; 1:已收藏）
     */
    @SerializedName("collect_flag")
    private Integer collectFlag;

    /**
     * 注释：健康类型（1:健康; 2:亚健康; 3:不健康）
     */
    @SerializedName("health_type")
    private Integer healthType;

    /**
     * 注释：每份热量
     */
    @SerializedName("per_calorie")
    private Integer perCalorie;

    /**
     * 注释：远程图片地址
     */
    @SerializedName("remote_image")
    private String remoteImage;

    /**
     * 注释：每份的摄入量
     */
    @SerializedName("per_intake")
    private Integer perIntake;

    /**
     * 注释：描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 注释：本地图片地址
     */
    @SerializedName("local_image")
    private String localImage;

    /**
     * 注释：做法
     */
    @SerializedName("food_practice")
    private String foodPractice;

    /**
     * 注释：单位类型
     */
    @SerializedName("unit_type")
    private Integer unitType;

    /**
     * 注释：1主动流, 0被动流
     */
    @SerializedName("user_show_flag")
    private Integer userShowFlag;

    /**
     * 注释：用户登录名
     */
    @SerializedName("user_account_name")
    private String userAccountName;

    /**
     * 注释：Food记录摄入量
     */
    @SerializedName("intake_value")
    private Integer recordValue;

    /**
     * 注释：Food记录热量
     */
    @SerializedName("calorie")
    private Integer recordCal;

    /**
     * 注释：是否已经上传(0：未上传；1：上传)
     */
    private Integer upLoadStatus;

    //审核状态：0未通过；1通过；2未审核
    private Integer checkStatus;

    /**
     * Null means not loaded yet; getNutritions fills it from the database, while
     * setFoodNutritionList can fill it directly, which then stops the query.
     */
    private List<FoodNutrition> nutritions;

    /**
     * Same lazy rule as nutritions, used by getMaterials and setFoodMaterialList.
     */
    private List<FoodMaterial> materials;


    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FoodDao myDao;

    /**
     * Leaves every field null, so both lists are unloaded and the entity is detached until a
     * session is set.
     */
    public Food() {
    }

    /**
     * Only the key is set; the lists still load later by this recordId once a session is attached.
     */
    public Food(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Copies each scalar column in order; the two lists and the session stay null, so they are
     * resolved lazily rather than passed in.
     */
    public Food(Long recordId, Long serverId, String name, String foodClassify,
            Integer foodClassifyId, Integer foodType, Integer collectFlag, Integer healthType,
            Integer perCalorie, String remoteImage, Integer perIntake, String description,
            String localImage, String foodPractice, Integer unitType, Integer userShowFlag,
            String userAccountName, Integer recordValue, Integer recordCal, Integer upLoadStatus,
            Integer checkStatus) {
        this.recordId = recordId;
        this.serverId = serverId;
        this.name = name;
        this.foodClassify = foodClassify;
        this.foodClassifyId = foodClassifyId;
        this.foodType = foodType;
        this.collectFlag = collectFlag;
        this.healthType = healthType;
        this.perCalorie = perCalorie;
        this.remoteImage = remoteImage;
        this.perIntake = perIntake;
        this.description = description;
        this.localImage = localImage;
        this.foodPractice = foodPractice;
        this.unitType = unitType;
        this.userShowFlag = userShowFlag;
        this.userAccountName = userAccountName;
        this.recordValue = recordValue;
        this.recordCal = recordCal;
        this.upLoadStatus = upLoadStatus;
        this.checkStatus = checkStatus;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getUserShowFlag() {
        return userShowFlag;
    }

    public void setUserShowFlag(Integer userShowFlag) {
        this.userShowFlag = userShowFlag;
    }

    public String getUserAccountName() {
        return userAccountName;
    }

    public void setUserAccountName(String userAccountName) {
        this.userAccountName = userAccountName;
    }

    public Integer getUnitType() {
        return unitType;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }

    public Integer getRecordValue() {
        return recordValue;
    }

    public void setRecordValue(Integer recordValue) {
        this.recordValue = recordValue;
    }


    /**
     * Holds the 0/1 upload flag; compare with FoodConstant.UPLOAD_STATUS_NOT_UPLOAD and
     * UPLOAD_STATUS_SUCCESS, and expect null when never set.
     */
    public Integer getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(Integer upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public Integer getRecordCal() {
        return recordCal;
    }

    public void setRecordCal(Integer recordCal) {
        this.recordCal = recordCal;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getLocalImage() {
        return localImage;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }


    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(Integer collectFlag) {
        this.collectFlag = collectFlag;
    }

    /**
     * Compare with FoodConstant.FOOD_TYPE_FOOD (0) and FOOD_TYPE_DISH (1).
     */
    public Integer getFoodType() {
        return foodType;
    }

    public void setFoodType(Integer foodType) {
        this.foodType = foodType;
    }

    public Integer getPerCalorie() {
        return perCalorie;
    }

    public void setPerCalorie(Integer perCalorie) {
        this.perCalorie = perCalorie;
    }

    public Integer getPerIntake() {
        return perIntake;
    }

    public void setPerIntake(Integer perIntake) {
        this.perIntake = perIntake;
    }

    public String getRemoteImage() {
        return remoteImage;
    }

    public void setRemoteImage(String remoteImage) {
        this.remoteImage = remoteImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFoodPractice() {
        return foodPractice;
    }

    public void setFoodPractice(String foodPractice) {
        this.foodPractice = foodPractice;
    }

    public String getFoodClassify() {
        return foodClassify;
    }

    public void setFoodClassify(String foodClassify) {
        this.foodClassify = foodClassify;
    }

    public Integer getFoodClassifyId() {
        return foodClassifyId;
    }

    public void setFoodClassifyId(Integer foodClassifyId) {
        this.foodClassifyId = foodClassifyId;
    }

    public Integer getHealthType() {
        return healthType;
    }

    public void setHealthType(Integer healthType) {
        this.healthType = healthType;
    }

    /**
     * Returns the field as is without touching the database, so it may be null where getMaterials
     * would have queried.
     */
    public List<FoodMaterial> getFoodMaterial() {
        return materials;
    }

    /**
     * Setting a non-null list marks it loaded; getMaterials then returns this list and skips the
     * query until resetMaterials clears it.
     */
    public void setFoodMaterialList(List<FoodMaterial> materials) {
        this.materials = materials;
    }

    /**
     * Returns the field without a query, so it may be null where getNutritions would have loaded
     * it.
     */
    public List<FoodNutrition> getFoodNutrition() {
        return nutritions;
    }

    /**
     * Setting a non-null list makes getNutritions return it and skip the query until
     * resetNutritions clears it.
     */
    public void setFoodNutritionList(List<FoodNutrition> nutritions) {
        this.nutritions = nutritions;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FoodNutrition> getNutritions() {
        // A non-null list, even an empty one, is returned with no query.
        if (nutritions == null) {
            // Reads the session into a local once, so the null check and the query both use the
            // same session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Detached entity with an unloaded list: there is nothing to query, so it throws
                // rather than returning null.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; only one result is
            // stored.
            List<FoodNutrition> nutritionsNew = daoSession.getFoodNutritionDao()
                    ._queryFood_Nutritions(recordId);
            // Second null check under the lock keeps the first stored list: if thread A stores
            // list A, thread B's later result is dropped and B returns list A.
            synchronized (this) {
                if (nutritions == null) {
                    nutritions = nutritionsNew;
                }
            }
        }
        // Returns the field rather than nutritionsNew, so all callers share the stored list.
        return nutritions;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetNutritions() {
        // Synchronized like the store in getNutritions; the next get queries again and needs an
        // attached session.
        nutritions = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FoodMaterial> getMaterials() {
        // Same lazy, lock-guarded load as getNutritions, using the material DAO.
        if (materials == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<FoodMaterial> materialsNew = daoSession.getFoodMaterialDao()
                    ._queryFood_Materials(recordId);
            // Stores the result only if no other thread stored one first.
            synchronized (this) {
                if (materials == null) {
                    materials = materialsNew;
                }
            }
        }
        return materials;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterials() {
        // The next getMaterials call queries again and needs an attached session.
        materials = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Also accepts null to detach; myDao then becomes null and the helpers below throw.
        this.daoSession = daoSession;
        // Caches the Food DAO so delete, update and refresh need no session lookup.
        myDao = daoSession != null ? daoSession.getFoodDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // A newly constructed or Gson-parsed Food has no DAO and fails here until attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same attachment precondition as delete.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same attachment precondition; the DAO reloads this object's fields from the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
}
