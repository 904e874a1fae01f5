/*
 * Plain data holder for one user who liked a topic: a row id, the topic and user ids, a display
 * name and a role type, all boxed so each may be null.
 */
package com.torravel.health.domain.airhealth;

/**
 * A user who liked a topic, stored under the topic's serverId.
 */
public class TopicPraiseUser {

    /**
     * Null until the row is inserted. TopicPraiseUserDao then writes the new row id here.
     */
    private Long id;
    private Long topicId;
    private Long userId;
    private String name;
    private Integer roleType;

    public TopicPraiseUser() {
    }

    /**
     * Argument order matches the TOPIC_PRAISE_USER column order, which
     * TopicPraiseUserDao.readEntity relies on when it passes cursor values positionally.
     */
    public TopicPraiseUser(Long id, Long topicId, Long userId, String name, Integer roleType) {
        this.id = id;
        this.topicId = topicId;
        this.userId = userId;
        this.name = name;
        this.roleType = roleType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }
}
