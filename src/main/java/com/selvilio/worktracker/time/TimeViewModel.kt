package com.selvilio.worktracker.time

import androidx.lifecycle.viewModelScope
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.ScreenViewModel
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.TimeRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The day list, the record form and the puncher: the selected day's records and totals, the
 * server's projects and tasks, and the puncher state kept in the preferences.
 */
@HiltViewModel
class TimeViewModel @Inject constructor(services: TrackerServices) : ScreenViewModel() {
    private val repository = services.dataSource
    private val prefs = services.preferences
    private var dayJob: Job? = null

    /** The selected day, yyyy-MM-dd. */
    val date = MutableStateFlow(formatDay(System.currentTimeMillis()))
    /** The selected day's records and totals. */
    val day = MutableStateFlow(TimeListPage())
    val projects = MutableStateFlow<List<Project>>(emptyList())
    val tasks = MutableStateFlow<List<ProjectTask>>(emptyList())

    val calendar: Calendar get() = parseDay(date.value)

    val puncherStart: Long get() = prefs.puncherStart
    val puncherProjectId: Long get() = prefs.puncherProjectId
    val puncherTaskId: Long get() = prefs.puncherTaskId

    fun setDate(calendar: Calendar) {
        val day = formatDay(calendar.timeInMillis)
        if (day != date.value) this.day.value = TimeListPage()
        date.value = day
        loadDay()
    }

    /** Shows the cached day first, then the server's. */
    fun loadDay() {
        dayJob?.cancel()
        dayJob = viewModelScope.launch {
            loadingState.value = true
            collectInto(repository.day(date.value), day)
            loadingState.value = false
        }
    }

    /** Loads the projects, then the tasks unless the projects failed (one error is enough). */
    override fun load() = launchLoad {
        if (collectInto(repository.projects(), projects)) collectInto(repository.tasks(), tasks)
    }

    suspend fun saveRecord(record: TimeRecord): Boolean = done { repository.saveRecord(record) }

    suspend fun deleteRecord(record: TimeRecord): Boolean = done { repository.deleteRecord(record) }

    fun startPuncher(project: Project, task: ProjectTask) {
        prefs.puncherProjectId = project.id
        prefs.puncherTaskId = task.id
        prefs.puncherStart = System.currentTimeMillis()
    }

    /** Records the running span; the puncher keeps running when the server refuses it. */
    suspend fun stopPuncher(): Boolean {
        val record = TimeRecord(
            project = Project(id = prefs.puncherProjectId), task = ProjectTask(id = prefs.puncherTaskId),
            start = prefs.puncherStart, finish = System.currentTimeMillis(), note = ""
        )
        if (!saveRecord(record)) return false
        prefs.puncherStart = 0L
        prefs.puncherProjectId = 0L
        prefs.puncherTaskId = 0L
        return true
    }

    private suspend fun done(call: suspend () -> TikalResult<*>): Boolean {
        loadingState.value = true
        val result = call()
        loadingState.value = false
        if (result is TikalResult.Error) fail(result)
        return result !is TikalResult.Error
    }

    companion object {
        private const val DAY_PATTERN = "yyyy-MM-dd"

        fun formatDay(millis: Long): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(Date(millis))

        /** Midnight of the day. */
        fun parseDay(day: String): Calendar = Calendar.getInstance().apply {
            time = SimpleDateFormat(DAY_PATTERN, Locale.US).parse(day)!!
        }
    }
}
