/*
 * Holds the report form's period, date range and project and task filters, loads the project and
 * task lists for the filter choices, and runs the report request. setPeriod turns a preset into
 * the midnights of start and finish, while setStart and setFinish switch the period to custom.
 * generate checks the range, sends it with the filters to the data source and publishes the page
 * in report. It signals generated only once the result is accepted.
 */
package com.selvilio.worktracker.report

import androidx.lifecycle.viewModelScope
import com.selvilio.worktracker.ScreenViewModel
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.ReportPage
import com.selvilio.worktracker.time.TimeViewModel.Companion.formatDay
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The report's filters and its last result, shared by the form and the list (activity scope).
 */
@HiltViewModel
class ReportViewModel @Inject constructor(services: TrackerServices) : ScreenViewModel() {
    private val repository = services.dataSource

    /** Index in the `periods` array. */
    val period = MutableStateFlow(PERIOD_TODAY)
    /** First and last day of the report, as the epoch ms of their midnights. */
    val start = MutableStateFlow(0L)
    val finish = MutableStateFlow(0L)
    private val projectsState = MutableStateFlow<List<Project>>(emptyList())
    val projects: StateFlow<List<Project>> = projectsState
    private val tasksState = MutableStateFlow<List<ProjectTask>>(emptyList())
    val tasks: StateFlow<List<ProjectTask>> = tasksState
    /** The filters; null = all. */
    var projectId: Long? = null
    var taskId: Long? = null
    private val reportState = MutableStateFlow<ReportPage?>(null)
    val report: StateFlow<ReportPage?> = reportState
    /**
     * Conflated: while nobody collects, repeated reports leave a single pending event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val generatedChannel = Channel<Unit>(Channel.CONFLATED)
    /** One event per report received. */
    val generated: Flow<Unit> = generatedChannel.receiveAsFlow()

    init {
        // Starts with today as both start and finish, so the first report covers one day.
        setPeriod(PERIOD_TODAY)
    }

    override fun load() = launchLoad {
        // Tasks are loaded only when collectInto returns true for the projects.
        if (collectInto(repository.projects(), projectsState)) collectInto(repository.tasks(), tasksState)
    }

    fun setPeriod(index: Int) {
        period.value = index
        // Today at 00:00:00.000 in the default time zone. Each preset moves this calendar and
        // reads start, then moves it again for finish.
        val day = midnight(Calendar.getInstance())
        // Any other index, PERIOD_CUSTOM included, returns after setting period and leaves start
        // and finish unchanged.
        when (index) {
            PERIOD_TODAY -> Unit
            // Steps back to the locale's first day of the week. For example, with Monday first and
            // today Sunday, (1 - 2 + 7) % 7 = 6 days back; finish then adds 6 days and lands on
            // today.
            PERIOD_WEEK -> day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7))
            PERIOD_MONTH -> day.set(Calendar.DAY_OF_MONTH, 1)
            // Day 1 of this month, then one month back: on 31 March this gives 1 February, and
            // finish becomes the last day of February.
            PERIOD_LAST_MONTH -> {
                day.set(Calendar.DAY_OF_MONTH, 1)
                day.add(Calendar.MONTH, -1)
            }
            else -> return
        }
        start.value = day.timeInMillis
        when (index) {
            PERIOD_WEEK -> day.add(Calendar.DAY_OF_MONTH, 6)
            PERIOD_MONTH, PERIOD_LAST_MONTH -> day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        finish.value = day.timeInMillis
    }

    fun setStart(year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based as in Calendar, matching the date picker callback; choosing a day by
        // hand makes the period custom.
        start.value = dayMillis(year, month, dayOfMonth)
        period.value = PERIOD_CUSTOM
    }

    fun setFinish(year: Int, month: Int, dayOfMonth: Int) {
        finish.value = dayMillis(year, month, dayOfMonth)
        period.value = PERIOD_CUSTOM
    }

    /** Asks the server for the report; false (and no request) when start is after finish. */
    fun generate(): Boolean {
        // An equal start and finish is allowed and asks for that single day.
        if (start.value > finish.value) return false
        viewModelScope.launch {
            loadingState.value = true
            // Both ends go out as day strings from formatDay, together with the filters, where
            // null asks for all.
            val result = repository.report(formatDay(start.value), formatDay(finish.value), projectId, taskId)
            // The generated event is sent only when collectInto accepts the result into
            // reportState.
            if (collectInto(flowOf(result), reportState)) generatedChannel.send(Unit)
            // Reached after collectInto returns, whether or not the result was accepted.
            loadingState.value = false
        }
        return true
    }

    private fun midnight(day: Calendar): Calendar = day.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun dayMillis(year: Int, month: Int, dayOfMonth: Int): Long =
        midnight(Calendar.getInstance().apply { set(year, month, dayOfMonth) }).timeInMillis

    companion object {
        const val PERIOD_TODAY = 0
        const val PERIOD_WEEK = 1
        const val PERIOD_MONTH = 2
        const val PERIOD_LAST_MONTH = 3
        const val PERIOD_CUSTOM = 4
    }
}
