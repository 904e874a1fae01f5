/*
 * Gson target for a sync reply holding a status code, a message and a title, each mapped from its
 * sync_qnplus_ JSON key. Absent keys leave the status at 0 and both strings null. The setters let
 * code build an instance without any JSON.
 */
package com.torravel.health.user.model;

import com.google.gson.annotations.SerializedName;
public class SyncToQNPlusResponse {

    @SerializedName("sync_qnplus_status")
    private int sync_qnplus_status;
    @SerializedName("sync_qnplus_message")
    private String sync_qnplus_message;
    @SerializedName("sync_qnplus_title")
    private String sync_qnplus_title;

    public String getSync_qnplus_message() {
        return sync_qnplus_message;
    }

    public int getSync_qnplus_status() {
        return sync_qnplus_status;
    }

    public String getSync_qnplus_title() {
        return sync_qnplus_title;
    }



    public void setSync_qnplus_message(String sync_qnplus_message) {
        this.sync_qnplus_message = sync_qnplus_message;
    }

    public void setSync_qnplus_status(int sync_qnplus_status) {
        this.sync_qnplus_status = sync_qnplus_status;
    }

    public void setSync_qnplus_title(String sync_qnplus_title) {
        this.sync_qnplus_title = sync_qnplus_title;
    }
}
