/*
 * Names one city and its optional list of areas from JSON. Equality and hash use only the name, so
 * cities with different area lists still match in sets and maps.
 */
package com.torravel.health.user.model

import com.google.gson.annotations.SerializedName
data class City(
        @SerializedName("name")
        val name: String,
        @SerializedName("sub")
        val sub: MutableList<Area>? = null
) {
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is City) {
            other.name == name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
