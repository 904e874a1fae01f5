/*
 * Closes a Closeable that may be null, and adds any failure from close to an exception that is
 * already pending rather than letting it replace that exception.
 */
package io.closing

import java.io.Closeable

fun closeWithSuppressed(closeable: Closeable?, e: Throwable?): Unit {
    if (closeable == null) return

    if (e == null) closeable.close()
    else {
        try {
            closeable.close()
        }
        catch (suppressed: Throwable) {
            e.addSuppressed(suppressed)
        }
    }
}
