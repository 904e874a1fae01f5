/*
 * Names one area read from JSON; two areas are equal when their names match.
 */
package com.torravel.health.user.model

import com.google.gson.annotations.SerializedName
data class Area(

        @SerializedName("name")
        val name: String
) {
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Area) {
            other.name == name
        } else {
            false
        }
    }
}
