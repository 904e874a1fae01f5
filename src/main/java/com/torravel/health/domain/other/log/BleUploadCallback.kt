/*
 * Callback that reports whether an upload succeeded.
 */
package com.torravel.health.domain.other.log

interface BleUploadCallback {

    fun uolpadResult(isSuccess: Boolean)

}
