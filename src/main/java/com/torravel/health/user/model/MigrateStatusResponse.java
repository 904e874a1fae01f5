/*
 * Gson-mapped response holding the single migrate_status integer, which stays 0 when the key is
 * absent.
 */
package com.torravel.health.user.model;

import com.google.gson.annotations.SerializedName;
public class MigrateStatusResponse {
    @SerializedName("migrate_status")
    private int migrate_status;

    public int getMigrate_status() {
        return migrate_status;
    }

    public void setMigrate_status(int migrate_status) {
        this.migrate_status = migrate_status;
    }
}
