/*
 * Stores a topic as a greenDAO entity, with scalar fields plus three to-many lists of images,
 * praise users and replies that load lazily. A DaoSession must first be attached through
 * __setDaoSession. Until then, delete, refresh, update and any list getter whose list is still
 * null throw DaoException. Each list getter queries its DAO with serverId the first time it is
 * called, caches the result, and returns the cache afterwards. A reset method clears a cache so
 * the next get queries again, and a setter installs a list directly without any query.
 */
package com.torravel.health.domain.airhealth;

import com.torravel.health.domain.airhealth.dao.TopicDao;
import com.torravel.health.domain.base.dao.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

public class Topic {

    /**
     * Transient, so Java serialization skips it, and Gson skips it by default too. __setDaoSession
     * sets both of these fields together: the list getters use daoSession, and delete, refresh and
     * update use myDao.
     */
    private transient DaoSession daoSession;
    private transient TopicDao myDao;

    /**
     * The three lazy queries pass this id. Changing it does not touch lists already cached; they
     * keep the old id's results until reset.
     */
    private Long serverId;
    private Boolean isHot;
    private Boolean isEssence;
    private Boolean isTop;
    private Byte topicType;
    private String content;
    private Integer praiseCount;
    private Integer replyCount;
    private Integer collectCount;
    private Integer status;

    private Boolean isPraise;
    private Boolean isCollect;

    private Long measuredDataId;
    private Long circleId;
    private String circleName;
    private Byte circleType;
    private Long authorId;
    private Integer authorRoleType;
    private Integer authorLevel;
    private String authorName;
    private String authorAvatar;
    private Byte authorGender;
    private Integer authorManageFlag;
    private Integer authorClubFlag;
    private Integer authorExpertFlag;
    private Integer authorVerifyFlag;
    private Boolean imageFlag;
    private Date updateTime;

    /**
     * A null list means "not loaded yet". An empty list returned by a query counts as loaded and
     * is not queried again until a reset.
     */
    private List<TopicImage> imageList;

    private List<TopicPraiseUser> praiseUsers;

    private List<TopicReply> replys;

    /**
     * Starts detached with all relations null, so the list getters throw unless the lists were set
     * through the setters first.
     */
    public Topic(){}

    public Topic(Long id){this.serverId=id;}

    /**
     * Takes neither the three lists nor a session, so after construction the entity is still
     * detached and nothing is cached.
     */
    public Topic(Long serverId, Boolean isHot, Boolean isEssence, Boolean isTop, Byte topicType, String content, Integer praiseCount, Integer replyCount, Integer collectCount, Integer status, Boolean isPraise, Boolean isCollect, Long measuredDataId, Long circleId, String circleName, Byte circleType, Long authorId, Integer authorRoleType, Integer authorLevel, String authorName, String authorAvatar, Byte authorGender, Integer authorManageFlag, Integer authorClubFlag, Integer authorExpertFlag, Integer authorVerifyFlag, Boolean imageFlag, Date updateTime) {
        this.serverId = serverId;
        this.isHot = isHot;
        this.isEssence = isEssence;
        this.isTop = isTop;
        this.topicType = topicType;
        this.content = content;
        this.praiseCount = praiseCount;
        this.replyCount = replyCount;
        this.collectCount = collectCount;
        this.status = status;
        this.isPraise = isPraise;
        this.isCollect = isCollect;
        this.measuredDataId = measuredDataId;
        this.circleId = circleId;
        this.circleName = circleName;
        this.circleType = circleType;
        this.authorId = authorId;
        this.authorRoleType = authorRoleType;
        this.authorLevel = authorLevel;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.authorGender = authorGender;
        this.authorManageFlag = authorManageFlag;
        this.authorClubFlag = authorClubFlag;
        this.authorExpertFlag = authorExpertFlag;
        this.authorVerifyFlag = authorVerifyFlag;
        this.imageFlag = imageFlag;
        this.updateTime = updateTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both fields. After that, delete, refresh
        // and update throw, and so do list getters with nothing cached.
        myDao = daoSession != null ? daoSession.getTopicDao() : null;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public Integer getAuthorClubFlag() {
        return authorClubFlag;
    }

    public Integer getAuthorExpertFlag() {
        return authorExpertFlag;
    }

    public Byte getAuthorGender() {
        return authorGender;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public Integer getAuthorLevel() {
        return authorLevel;
    }

    public Integer getAuthorManageFlag() {
        return authorManageFlag;
    }

    public String getAuthorName() {
        return authorName;
    }

    public Integer getAuthorRoleType() {
        return authorRoleType;
    }

    public Integer getAuthorVerifyFlag() {
        return authorVerifyFlag;
    }

    public Long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public Byte getCircleType() {
        return circleType;
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public String getContent() {
        return content;
    }

    public Boolean getImageFlag() {
        return imageFlag;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<TopicImage> getImageList() {
        // Fast path without locking: once the list is cached it is returned even if the entity has
        // since been detached.
        if (imageList == null) {
            // Copies the session into a local, so the null check and the query below use the same
            // reference even if __setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs the query outside the lock, so a slow database read does not hold the monitor
            // that the synchronized reset methods also need.
            List<TopicImage> imageListNew = daoSession.getTopicImageDao()._queryTopic_ImageList(serverId);
            synchronized (this) {
                // Re-checks under the lock. For example, threads A and B both see null and both
                // query; A stores its list first, B finds the field set and drops its own result,
                // and from then on every caller gets A's list.
                if (imageList == null) {
                    imageList = imageListNew;
                }
            }
        }
        return imageList;
    }

    public Boolean getIsCollect() {
        return isCollect;
    }

    public Boolean getIsEssence() {
        return isEssence;
    }

    public Boolean getIsHot() {
        return isHot;
    }

    public Boolean getIsPraise() {
        return isPraise;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public Long getMeasuredDataId() {
        return measuredDataId;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<TopicPraiseUser> getPraiseUsers() {
        // Follows the same check, query, then re-check steps as getImageList, here for praise
        // users.
        if (praiseUsers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The session's praise-user DAO is queried with serverId. A detached entity throws
            // before this point when nothing is cached.
            List<TopicPraiseUser> praiseUsersNew = daoSession.getTopicPraiseUserDao()._queryTopic_PraiseUsers(serverId);
            synchronized (this) {
                if (praiseUsers == null) {
                    praiseUsers = praiseUsersNew;
                }
            }
        }
        return praiseUsers;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<TopicReply> getReplys() {
        // Follows the same lazy-load steps for replies. Setting replys through setReplys skips the
        // query entirely.
        if (replys == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<TopicReply> replysNew = daoSession.getTopicReplyDao()._queryTopic_Replys(serverId);
            synchronized (this) {
                if (replys == null) {
                    replys = replysNew;
                }
            }
        }
        return replys;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImageList() {
        // Takes the same monitor as the re-check blocks in the getters, so clearing cannot
        // interleave with the step that stores a list.
        imageList = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPraiseUsers() {
        praiseUsers = null;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetReplys() {
        replys = null;
    }

    public Long getServerId() {
        return serverId;
    }

    public Integer getStatus() {
        return status;
    }

    public Byte getTopicType() {
        return topicType;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws when the entity is detached, meaning either __setDaoSession was never called or
        // it was called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Works through the DAO taken from daoSession.getTopicDao(), so it needs the same
        // attachment as delete.
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes this entity's current field values through the attached TopicDao.
        myDao.update(this);
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorClubFlag(Integer authorClubFlag) {
        this.authorClubFlag = authorClubFlag;
    }

    public void setAuthorExpertFlag(Integer authorExpertFlag) {
        this.authorExpertFlag = authorExpertFlag;
    }

    public void setAuthorGender(Byte authorGender) {
        this.authorGender = authorGender;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorLevel(Integer authorLevel) {
        this.authorLevel = authorLevel;
    }

    public void setAuthorManageFlag(Integer authorManageFlag) {
        this.authorManageFlag = authorManageFlag;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorRoleType(Integer authorRoleType) {
        this.authorRoleType = authorRoleType;
    }

    public void setAuthorVerifyFlag(Integer authorVerifyFlag) {
        this.authorVerifyFlag = authorVerifyFlag;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleType(Byte circleType) {
        this.circleType = circleType;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageFlag(Boolean imageFlag) {
        this.imageFlag = imageFlag;
    }

    public void setImageList(List<TopicImage> imageList) {
        // Installing a list marks the relation as loaded, so getImageList returns it with no
        // session. Passing null makes the next get query again.
        this.imageList = imageList;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsEssence(Boolean isEssence) {
        this.isEssence = isEssence;
    }

    public void setIsHot(Boolean isHot) {
        this.isHot = isHot;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public void setMeasuredDataId(Long measuredDataId) {
        this.measuredDataId = measuredDataId;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseUsers(List<TopicPraiseUser> praiseUsers) {
        // Same effect as setImageList: a non-null list avoids the query, and null restores lazy
        // loading.
        this.praiseUsers = praiseUsers;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplys(List<TopicReply> replys) {
        // A non-null list becomes the cached replies; null makes the next getReplys hit the DAO.
        this.replys = replys;
    }

    public void setServerId(Long serverId) {
        // Does not clear the three cached lists; call the reset methods if they must follow the
        // new id.
        this.serverId = serverId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTopicType(Byte topicType) {
        this.topicType = topicType;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
