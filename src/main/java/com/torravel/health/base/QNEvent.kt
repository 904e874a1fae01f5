/*
 * Event pairing an action string with optional data; the no-argument form uses an empty action.
 */
package com.torravel.health.base

open class QNEvent<T>(val action: String, var data: T? = null) {
    constructor() : this("", null)
}
