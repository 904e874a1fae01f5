/*
 * Holds one mood-diary image: its server id, the owning diary's id, and two strings for the
 * enlarged and thumbnail versions, read and written only through getters and setters.
 */
package com.torravel.health.domain.mooddiary;

import com.google.gson.annotations.SerializedName;
/**
 * Image attached to a mood diary. diaryId is the only field without a SerializedName name.
 * MoodDiary.getImages finds images by the diary's serverId.
 */
public class DiaryImage {
    @SerializedName("diary_image_id")
    private Long serverId;
    private Long diaryId;
    @SerializedName("enlarge")
    private String enlarge;
    @SerializedName("thumb")
    private String thumb;

    public DiaryImage() {
    }

    /**
     * Sets only serverId; diaryId, enlarge and thumb stay null.
     */
    public DiaryImage(Long serverId) {
        this.serverId = serverId;
    }

    public DiaryImage(Long serverId, Long diaryId, String enlarge, String thumb) {
        this.serverId = serverId;
        this.diaryId = diaryId;
        this.enlarge = enlarge;
        this.thumb = thumb;
    }

    public Long getDiaryId() {
        return diaryId;
    }

    public String getEnlarge() {
        return enlarge;
    }

    public Long getServerId() {
        return serverId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setDiaryId(Long diaryId) {
        this.diaryId = diaryId;
    }

    public void setEnlarge(String enlarge) {
        this.enlarge = enlarge;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
