package com.torravel.health.domain.mooddiary;

import com.torravel.health.domain.base.dao.DaoSession;
import com.torravel.health.domain.mooddiary.dao.MoodDiaryDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
/**
 * Diary entry with greenDAO active-entity helpers. daoSession and myDao are transient, so they are
 * lost on Java serialization and must be set again through __setDaoSession.
 */
public class MoodDiary {

    @SerializedName("diary_id")
    private Long serverId;
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("measurement_id")
    private Long measuredDataId;
    @SerializedName("weather_type")
    private Integer weatherType;
    @SerializedName("mood_type")
    private Integer moodType;
    @SerializedName("content")  
    private String content;
    @SerializedName("local_created_at")
    private java.util.Date date;
    private List<DiaryImage> images;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MoodDiaryDao myDao;

    public MoodDiary() {
    }

    public MoodDiary(Long serverId) {
        this.serverId = serverId;
    }

    public MoodDiary(Long serverId, Long userId, Long measuredDataId, Integer weatherType, Integer moodType, String content, java.util.Date date) {
        this.serverId = serverId;
        this.userId = userId;
        this.measuredDataId = measuredDataId;
        this.weatherType = weatherType;
        this.moodType = moodType;
        this.content = content;
        this.date = date;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, after which delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getMoodDiaryDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    public String getContent() {
        return content;
    }

    public java.util.Date getDate() {
        return date;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DiaryImage> getImages() {
        // A list given through setImages is returned without a query. This method throws only when
        // images was never set and the entity is detached.
        if (images == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Images are looked up by serverId, so a diary without a server id has no key to match
            // on.
            List<DiaryImage> imagesNew = daoSession.getDiaryImageDao()._queryMoodDiary_Images(serverId);
            // The query runs outside the lock. The recheck keeps the first stored list when
            // callers race, so all of them see the same instance.
            synchronized (this) {
                if(images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }

    public Long getMeasuredDataId() {
        return measuredDataId;
    }

    public Integer getMoodType() {
        return moodType;
    }

    public Long getServerId() {
        return serverId;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getWeatherType() {
        return weatherType;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        images = null;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public void setImages(List<DiaryImage> images) {
        this.images = images;
    }

    public void setMeasuredDataId(Long measuredDataId) {
        this.measuredDataId = measuredDataId;
    }

    public void setMoodType(Integer moodType) {
        this.moodType = moodType;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWeatherType(Integer weatherType) {
        this.weatherType = weatherType;
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

}
