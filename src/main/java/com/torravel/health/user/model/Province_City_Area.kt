/*
 * Gson root object that holds the province list under the "address" key.
 */
package com.torravel.health.user.model

import com.google.gson.annotations.SerializedName

data class Province_City_Area(
        @SerializedName("address") val address: List<Province>
)
