/*
 * Logs through the debug-aware LogTree and also sends each message to Crashlytics as a breadcrumb.
 * Thrown errors are recorded as non-fatal exceptions. Timber calls log only after isLoggable
 * passes, so Crashlytics gets the same filtered messages as logcat.
 */
package com.selvilio.util

import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree(debug: Boolean) : LogTree(debug) {
    companion object {
        private val priorityChar = hashMapOf<Int, String>(
            DEBUG to "D",
            INFO to "I",
            WARN to "W",
            VERBOSE to "V",
            ERROR to "E",
            ASSERT to "A"
        )
    }

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        // The priority becomes a one-letter prefix, so a WARN from tag "Net" reads "W/Net:
        // message".
        crashlytics.log("${priorityChar[priority]}/$tag: $message")
        if (t != null) {
            crashlytics.recordException(t)
        }
    }
}
