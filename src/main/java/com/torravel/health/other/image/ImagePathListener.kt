/*
 * Receives a resulting file path or an error message; the null-path hook does nothing by default.
 */
package com.torravel.health.other.image

interface ImagePathListener {
    fun onNext(filePath: String)

    fun onError(msg: String)

    fun onNeedCallNullFilePathCallback(): Unit {}
}
