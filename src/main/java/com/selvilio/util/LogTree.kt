/*
 * In release builds this Timber tree drops VERBOSE and DEBUG messages and keeps INFO and above.
 */
package com.selvilio.util

import android.util.Log
import timber.log.Timber

open class LogTree(private val debug: Boolean) : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return (debug || priority >= Log.INFO) && super.isLoggable(tag, priority)
    }
}
