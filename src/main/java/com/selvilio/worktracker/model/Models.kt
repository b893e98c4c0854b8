/*
 * Value types shared by the network, database and UI code. Every property has a default, so an
 * omitted value is an empty string, zero, null or an empty list.
 */
package com.selvilio.worktracker.model

import com.selvilio.worktracker.model.time.TimeTotals

data class User(val id: Long = 0, val login: String = "", val name: String = "", val email: String = "")

/**
 * id comes last here, unlike in User and TimeRecord, so positional calls pass name first.
 */
data class Project(val name: String = "", val description: String? = null, val id: Long = 0)

data class ProjectTask(val name: String = "", val description: String? = null, val id: Long = 0)

/**
 * Start and finish are epoch milliseconds; the duration is finish - start.
 */
data class TimeRecord(
    val id: Long = 0,
    val project: Project = Project(),
    val task: ProjectTask = ProjectTask(),
    val start: Long = 0,
    val finish: Long = 0,
    val note: String? = null
)

data class TimeListPage(val records: List<TimeRecord> = emptyList(), val totals: TimeTotals = TimeTotals())

data class ReportPage(val records: List<TimeRecord> = emptyList(), val total: Long = 0)
