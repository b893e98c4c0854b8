package com.selvilio.worktracker.preference

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.selvilio.worktracker.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edits the values of [TimeTrackerPrefs]: the preference keys are its KEY_* constants.
 */
@AndroidEntryPoint(PreferenceFragmentCompat::class)
class TimeSettingsFragment : Hilt_TimeSettingsFragment() {

    @Inject
    lateinit var preferences: TimeTrackerPrefs

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }
}
