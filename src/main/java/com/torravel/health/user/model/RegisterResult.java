/*
 * Gson target for a registration reply that carries only the integer ttq_registered_status. If the
 * JSON lacks that key, the field stays at 0.
 */
package com.torravel.health.user.model;

import com.google.gson.annotations.SerializedName;
public class RegisterResult {

    @SerializedName("ttq_registered_status")
    private int ttq_registered_status;

    public int getTtq_registered_status() {
        return ttq_registered_status;
    }

    public void setTtq_registered_status(int ttq_registered_status) {
        this.ttq_registered_status = ttq_registered_status;
    }
}
