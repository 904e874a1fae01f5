package com.torravel.health.airhealth.model;

import com.google.gson.annotations.SerializedName;

/**
 * An application to join as an institution (state "1") or as a health expert (state "0"), as the
 * form sends it and the server answers it: progress is the step reached (see
 * ApplyJoinProgressView), status the server's review state.
 */
public class ApplyInfo {
    @SerializedName("club_name")
    public String joinName;
    @SerializedName("name")
    public String contactName;
    @SerializedName("tel")
    public String phone;
    @SerializedName("content")
    public String describe;
    /** The expert's qualification (sent as the content). */
    public String type;
    @SerializedName("request_type")
    public String state;
    @SerializedName("status")
    public String status;
    @SerializedName("progress")
    public int progress;
}
