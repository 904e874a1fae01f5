/*
 * Holds one topic image. Gson fills thumbUrl from "thumb" and largeUrl from "enlarge", while id
 * and topicId have no annotation and so map under their own field names. Topic.getImageList loads
 * these through the image DAO.
 */
package com.torravel.health.domain.airhealth;

import com.google.gson.annotations.SerializedName;

public class TopicImage {
    private Long id;
    private Long topicId;
    @SerializedName("thumb")
    private String thumbUrl;
    @SerializedName("enlarge")
    private String largeUrl;


    public Long getId() {
        return id;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public TopicImage(){}
    public TopicImage(Long id){this.id=id;}

    /**
     * Positional parameters: id, topicId, thumbnail URL, large URL. Swapping the two URL strings
     * compiles without complaint.
     */
    public TopicImage(Long id, Long topicId, String thumbUrl, String largeUrl) {
        this.id = id;
        this.topicId = topicId;
        this.thumbUrl = thumbUrl;
        this.largeUrl = largeUrl;
    }
}
