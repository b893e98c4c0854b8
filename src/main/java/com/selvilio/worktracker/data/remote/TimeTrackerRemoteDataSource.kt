/*
 * Each method hands call() a lambda that invokes one TimeTrackerService endpoint with the
 * Authorization value that call() supplies. Credentials are read from TimeTrackerPrefs at the
 * start of every call, so a change in the settings applies to the next request. Failures become
 * TikalResult.Error. errorMessage picks the text in this order: the 401 realm, then the body's
 * error field, then the exception message.
 */
package com.selvilio.worktracker.data.remote

import com.google.gson.JsonParser
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.db.TrackerDatabase
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.ReportPage
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.model.User
import com.selvilio.worktracker.net.TimeTrackerService
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * One call per server call. An HTTP error becomes Error(message, code) with the server's "error"
 * text, or for 401 the realm named by WWW-Authenticate; a network failure becomes Error(e), code 0.
 */
class TimeTrackerRemoteDataSource @Inject constructor(
    private val service: TimeTrackerService,
    private val db: TrackerDatabase,
    private val preferences: TimeTrackerPrefs
) {
    suspend fun login(login: String, password: String): TikalResult<User> =
        call { service.login(it, login, password) }

    suspend fun profile(): TikalResult<User> = call { service.fetchProfile(it) }

    suspend fun saveProfile(name: String, email: String, login: String, password: String): TikalResult<User> =
        call { service.saveProfile(it, name, email, login, password) }

    suspend fun day(date: String): TikalResult<TimeListPage> = call { service.fetchDay(it, date) }

    suspend fun saveRecord(record: TimeRecord): TikalResult<TimeRecord> = call {
        service.saveRecord(it, record.id, record.project.id, record.task.id, record.start, record.finish, record.note.orEmpty())
    }

    /**
     * A Response return type does not throw on a non-2xx status, so it is rethrown here to get the
     * same HttpException mapping as the other calls.
     */
    suspend fun deleteRecord(record: TimeRecord): TikalResult<Unit> = call<Unit> {
        val response = service.deleteRecord(it, record.id)
        if (!response.isSuccessful) throw HttpException(response)
    }

    suspend fun projects(): TikalResult<List<Project>> = call { service.fetchProjects(it) }

    suspend fun tasks(): TikalResult<List<ProjectTask>> = call { service.fetchTasks(it) }

    suspend fun users(): TikalResult<List<User>> = call { service.fetchUsers(it) }

    suspend fun report(start: String, finish: String, projectId: Long?, taskId: Long?): TikalResult<ReportPage> =
        call { service.fetchReport(it, start, finish, projectId, taskId) }

    /**
     * The body is read inside call(), so a read failure is caught as an IOException.
     */
    suspend fun help(): TikalResult<String> = call { service.fetchHelp(it).string() }

    /**
     * Only HttpException and IOException are caught; other exceptions, including coroutine
     * cancellation, reach the caller.
     */
    private suspend fun <T> call(block: suspend (authorization: String?) -> T): TikalResult<T> =
        try {
            TikalResult.Success(block(preferences.basicCredentials))
        } catch (e: HttpException) {
            TikalResult.Error(errorMessage(e), e.code())
        } catch (e: IOException) {
            TikalResult.Error(e)
        }

    private fun errorMessage(e: HttpException): String {
        val response = e.response()
        if (e.code() == 401) {
            val header = response?.headers()?.get("WWW-Authenticate").orEmpty()
            // Example: WWW-Authenticate: Basic realm="Staff" gives Staff; with no realm match the
            // code falls through to the body.
            REALM.find(header)?.let { return it.groupValues[1] }
        }
        val body = response?.errorBody()?.string()
        // Text that is not JSON, JSON that is not an object, or an error field that is not a
        // string yields null through runCatching instead of throwing.
        val error = body?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("error")?.asString }.getOrNull() }
        // An empty or missing error falls back to the exception message, for example HTTP 404 Not
        // Found.
        return if (error.isNullOrEmpty()) e.message ?: e.message() else error
    }

    private companion object {
        /**
         * An empty quoted realm still matches and returns an empty message.
         */
        val REALM = Regex("realm=\"([^\"]*)\"", RegexOption.IGNORE_CASE)
    }
}
