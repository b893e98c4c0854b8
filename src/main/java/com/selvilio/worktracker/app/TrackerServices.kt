package com.selvilio.worktracker.app

import com.selvilio.worktracker.data.TimeTrackerRepository
import com.selvilio.worktracker.db.TrackerDatabase
import com.selvilio.worktracker.net.TimeTrackerService
import com.selvilio.worktracker.preference.TimeTrackerPrefs

/**
 * What every view model is built with.
 */
class TrackerServices(
    val preferences: TimeTrackerPrefs,
    val db: TrackerDatabase,
    val service: TimeTrackerService,
    val dataSource: TimeTrackerRepository
)
