package com.torravel.health.user.model

import q4.c_2

data class Area(

        @c_2("name")
        val name: String
) {
    /**
     * Two areas are equal exactly when their names match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Area) {
            other.name == name
        } else {
            false
        }
    }
}
