/*
 * Attaches suppressed exceptions with Throwable.addSuppressed when the SDK level is 19 or higher
 * or unknown, and with the PlatformSupport fallback otherwise.
 */
package throwable

import platform.PlatformSupport

open class ThrowableSuppressor : PlatformSupport() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK version (not running on Android) counts as new enough
    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= sdkVersion
    }

    private object SdkVersion {
        /**
         * Read reflectively once, on first use of the object; a failed lookup, a non-Int value or
         * a value of 0 or less gives null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (error: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
