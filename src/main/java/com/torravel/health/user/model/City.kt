package com.torravel.health.user.model

import q4.c_2

data class City(
        @c_2("name")
        val name: String,
        @c_2("sub")
        val sub: MutableList<Area>? = null
) {
    /**
     * Cities compare by name only; the sub list plays no part.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is City) {
            other.name == name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + (sub?.hashCode() ?: 0)
    }
}
