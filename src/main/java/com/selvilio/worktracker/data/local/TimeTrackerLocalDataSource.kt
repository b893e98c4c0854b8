/*
 * Passes every cache read and write straight to the matching TrackerDatabase method without
 * changing the data. The rules of that class hold here too: a list save replaces its whole table,
 * and saveDay replaces one day's records and totals.
 */
package com.selvilio.worktracker.data.local

import com.selvilio.worktracker.db.TrackerDatabase
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.User
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import javax.inject.Inject

/**
 * Reads and writes the local cache. Synchronous: call it off the main thread.
 */
class TimeTrackerLocalDataSource @Inject constructor(
    private val db: TrackerDatabase,
    private val preferences: TimeTrackerPrefs
) {
    fun projects(): List<Project> = db.projects()

    fun saveProjects(list: List<Project>) = db.saveProjects(list)

    fun tasks(): List<ProjectTask> = db.tasks()

    fun saveTasks(list: List<ProjectTask>) = db.saveTasks(list)

    fun users(): List<User> = db.users()

    fun saveUsers(list: List<User>) = db.saveUsers(list)

    /**
     * Null means no totals row is stored for that date, so the day was never saved.
     */
    fun day(date: String): TimeListPage? = db.day(date)

    fun saveDay(date: String, page: TimeListPage) = db.saveDay(date, page)
}
