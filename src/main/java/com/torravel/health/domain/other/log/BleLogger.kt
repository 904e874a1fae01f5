package com.torravel.health.domain.other.log

interface BleLogger {

    fun saveBleLog(vararg objects: Any?)

    fun uploadLog()

    fun uploadLogBtn(callback: BleUploadCallback)
}
