/*
 * Holds one notice as a mutable record: id and serverId, an account name, a from id and a to id, a
 * numeric kind, host and path text, three integer flags, a related id, content and a Date. Every
 * field is a reference type, so unset fields read as null, and the full constructor assigns all
 * fourteen in declaration order.
 */
package com.torravel.health.domain.system;

import java.util.Date;

public class Notice {

  private Long id;
  /**
   * Long here, whereas IndividualColorData stores its serverId as an Integer.
   */
  private Long serverId;
  private String accountName;
  private Long noticeFromId;
  /**
   * The accessors keep the underscore form, getNotice_to_id and setNotice_to_id, so JavaBeans
   * introspection reports the property as notice_to_id rather than a camel-case name like its
   * neighbours.
   */
  private Long notice_to_id;
  /**
   * SystemConst defines NOTICE_TYPE_ codes 1 through 8, but this field accepts any Integer or null
   * with no range check.
   */
  private Integer noticeType;
  private String hostName;
  private String pathName;
  private Integer viewFlag;
  private Integer operateFlag;
  private Integer finOpeFlag;
  private Long relationId;
  private String content;
  /**
   * getDate and setDate pass the same Date object in and out without copying, so mutating it on
   * either side changes this notice's time.
   */
  private Date date;

  public Notice() {
  }

  public Notice(Long id) {
    this.id = id;
  }

  /**
   * Neighbouring parameters share types, such as the three Integer flags or hostName and pathName,
   * so arguments passed out of order still compile.
   */
  public Notice(Long id, Long serverId, String accountName, Long noticeFromId, Long notice_to_id,
      Integer noticeType, String hostName, String pathName, Integer viewFlag, Integer operateFlag,
      Integer finOpeFlag, Long relationId, String content, Date date) {
    this.id = id;
    this.serverId = serverId;
    this.accountName = accountName;
    this.noticeFromId = noticeFromId;
    this.notice_to_id = notice_to_id;
    this.noticeType = noticeType;
    this.hostName = hostName;
    this.pathName = pathName;
    this.viewFlag = viewFlag;
    this.operateFlag = operateFlag;
    this.finOpeFlag = finOpeFlag;
    this.relationId = relationId;
    this.content = content;
    this.date = date;
  }

  public String getAccountName() {
    return this.accountName;
  }

  public String getContent() {
    return this.content;
  }

  public Date getDate() {
    return this.date;
  }

  public Integer getFinOpeFlag() {
    return this.finOpeFlag;
  }

  public String getHostName() {
    return this.hostName;
  }

  public Long getId() {
    return this.id;
  }

  public Long getNoticeFromId() {
    return this.noticeFromId;
  }

  public Integer getNoticeType() {
    return this.noticeType;
  }

  public Long getNotice_to_id() {
    return this.notice_to_id;
  }

  public Integer getOperateFlag() {
    return this.operateFlag;
  }

  public String getPathName() {
    return this.pathName;
  }

  public Long getRelationId() {
    return this.relationId;
  }

  public Long getServerId() {
    return this.serverId;
  }

  public Integer getViewFlag() {
    return this.viewFlag;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setFinOpeFlag(Integer finOpeFlag) {
    this.finOpeFlag = finOpeFlag;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setNoticeFromId(Long noticeFromId) {
    this.noticeFromId = noticeFromId;
  }

  public void setNoticeType(Integer noticeType) {
    this.noticeType = noticeType;
  }

  public void setNotice_to_id(Long notice_to_id) {
    this.notice_to_id = notice_to_id;
  }

  public void setOperateFlag(Integer operateFlag) {
    this.operateFlag = operateFlag;
  }

  public void setPathName(String pathName) {
    this.pathName = pathName;
  }

  public void setRelationId(Long relationId) {
    this.relationId = relationId;
  }

  public void setServerId(Long serverId) {
    this.serverId = serverId;
  }

  public void setViewFlag(Integer viewFlag) {
    this.viewFlag = viewFlag;
  }

}
