/*
 * Base for the app's dialogs; its base class injects preferences, service and repository on
 * attach, so reading these lateinit fields before attach throws.
 */
package com.selvilio.worktracker.app

import androidx.fragment.app.DialogFragment
import com.selvilio.worktracker.data.TimeTrackerRepository
import com.selvilio.worktracker.net.TimeTrackerService
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
abstract class TrackerDialogFragment : Hilt_TrackerDialogFragment() {

    @Inject
    lateinit var preferences: TimeTrackerPrefs

    @Inject
    lateinit var service: TimeTrackerService

    @Inject
    lateinit var dataSource: TimeTrackerRepository
}
