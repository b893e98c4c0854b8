package com.selvilio.worktracker.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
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

    var basicRealm: String?
        get() = prefs.getString(KEY_BASIC_REALM, null)
        set(value) = prefs.edit { putString(KEY_BASIC_REALM, value) }

    var basicUsername: String?
        get() = prefs.getString(KEY_BASIC_USERNAME, null)
        set(value) = prefs.edit { putString(KEY_BASIC_USERNAME, value) }

    var basicPassword: String?
        get() = prefs.getString(KEY_BASIC_PASSWORD, null)
        set(value) = prefs.edit { putString(KEY_BASIC_PASSWORD, value) }

    /**
     * The Authorization header value for the realm, or null unless both user name and password are set.
     */
    val basicCredentials: String?
        get() {
            val user = basicUsername
            val password = basicPassword
            return if (user.isNullOrEmpty() || password.isNullOrEmpty()) null else Credentials.basic(user, password)
        }

    /** The running timer's start in epoch milliseconds; 0 when it is not running. */
    var puncherStart: Long
        get() = prefs.getLong(KEY_PUNCHER_START, 0L)
        set(value) = prefs.edit { putLong(KEY_PUNCHER_START, value) }

    var puncherProjectId: Long
        get() = prefs.getLong(KEY_PUNCHER_PROJECT, 0L)
        set(value) = prefs.edit { putLong(KEY_PUNCHER_PROJECT, value) }

    var puncherTaskId: Long
        get() = prefs.getLong(KEY_PUNCHER_TASK, 0L)
        set(value) = prefs.edit { putLong(KEY_PUNCHER_TASK, value) }

    var showProjectField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_PROJECT, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_PROJECT, value) }

    var showTaskField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_TASK, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_TASK, value) }

    var showStartField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_START, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_START, value) }

    var showFinishField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_FINISH, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_FINISH, value) }

    var showDurationField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_DURATION, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_DURATION, value) }

    var showNoteField: Boolean
        get() = prefs.getBoolean(KEY_SHOW_NOTE, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_NOTE, value) }
}
