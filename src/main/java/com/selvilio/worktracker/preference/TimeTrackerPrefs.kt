/*
 * Backs each setting with a property delegate over the default SharedPreferences, so every read
 * fetches the stored value and every write goes through edit; no copy is kept. Absent keys read as
 * null for strings, 0 for longs and true for booleans. basicCredentials derives the header value
 * from the stored name and password on each read and does not use basicRealm.
 */
package com.selvilio.worktracker.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import okhttp3.Credentials

/**
 * The app's settings, in the default shared preferences that the settings screen edits too.
 */
class TimeTrackerPrefs(context: Context) {

    companion object {
        const val KEY_BASIC_REALM = "basic_realm"
        const val KEY_BASIC_USERNAME = "basic_username"
        const val KEY_BASIC_PASSWORD = "basic_password"
        const val KEY_PUNCHER_START = "puncher_start"
        const val KEY_PUNCHER_PROJECT = "puncher_project"
        const val KEY_PUNCHER_TASK = "puncher_task"
        const val KEY_SHOW_PROJECT = "show_project"
        const val KEY_SHOW_TASK = "show_task"
        const val KEY_SHOW_START = "show_start"
        const val KEY_SHOW_FINISH = "show_finish"
        const val KEY_SHOW_DURATION = "show_duration"
        const val KEY_SHOW_NOTE = "show_note"
    }

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var basicRealm by string(KEY_BASIC_REALM)
    var basicUsername by string(KEY_BASIC_USERNAME)
    var basicPassword by string(KEY_BASIC_PASSWORD)

    /**
     * The Authorization header value for the realm, or null unless both user name and password are set.
     */
    val basicCredentials: String?
        get() {
            val user = basicUsername
            val password = basicPassword
            // Example: user ann with password pw gives Basic YW5uOnB3, the UTF-8 bytes of ann:pw
            // in Base64.
            return if (user.isNullOrEmpty() || password.isNullOrEmpty()) null else Credentials.basic(user, password, Charsets.UTF_8)
        }

    /** The running timer's start in epoch milliseconds; 0 when it is not running. */
    var puncherStart by long(KEY_PUNCHER_START)
    var puncherProjectId by long(KEY_PUNCHER_PROJECT)
    var puncherTaskId by long(KEY_PUNCHER_TASK)

    var showProjectField by boolean(KEY_SHOW_PROJECT)
    var showTaskField by boolean(KEY_SHOW_TASK)
    var showStartField by boolean(KEY_SHOW_START)
    var showFinishField by boolean(KEY_SHOW_FINISH)
    var showDurationField by boolean(KEY_SHOW_DURATION)
    var showNoteField by boolean(KEY_SHOW_NOTE)

    /**
     * putString with null removes the key, so setting a string property to null clears it.
     */
    private fun string(key: String) = pref({ getString(key, null) }) { putString(key, it) }
    private fun long(key: String) = pref({ getLong(key, 0L) }) { putLong(key, it) }
    /**
     * Absent boolean keys read as true, so every field shows until it is turned off.
     */
    private fun boolean(key: String) = pref({ getBoolean(key, true) }) { putBoolean(key, it) }

    private fun <T> pref(read: SharedPreferences.() -> T, write: SharedPreferences.Editor.(T) -> Unit) =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.read()
            // edit applies without committing: the new value is visible to reads at once and is
            // written to disk in the background.
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit { write(value) }
        }
}
