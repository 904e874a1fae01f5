/*
 * Province parsed by Gson, together with its cities; equals and hashCode use only the name, so two
 * provinces with the same name but different city lists count as equal.
 */
package com.torravel.health.user.model

import com.google.gson.annotations.SerializedName

/**
 * 省份
 */
data class Province(
        @SerializedName("name") val name: String,
        @SerializedName("sub") val sub: List<City> = emptyList<City>()
){
    /**
     * 根据省份名称比较
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is Province){
            return other.name == name
        }
        return false
    }

    override fun hashCode(): Int = name.hashCode()

}
