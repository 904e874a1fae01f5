package com.torravel.health.user.result

import com.google.gson.annotations.SerializedName

/** The permissions I open to a circle (1 open, 0 closed), under the flags of UserPermission. */
class PermissionSettings {
    @SerializedName("my_info") var userInfo: Int = 1
    @SerializedName("my_measuring") var lookMeasureData: Int = 1
    @SerializedName("topic_measuring") var autoPublishMeasureData: Int = 1
    @SerializedName("measurement_show_flag") var showMeasureData: Int = 1
}
