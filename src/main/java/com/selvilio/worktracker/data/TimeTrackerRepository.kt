/*
 * Single entry point over the local cache and the server. The list calls build flows with
 * cached(), so a collector sees up to three values per collection: Loading, a cached Success if
 * one exists, and the server's result. A failed server call leaves the cache untouched. Every
 * other call goes straight to the server through io(), which runs it on the IO dispatcher so
 * callers may suspend from the main thread.
 */
package com.selvilio.worktracker.data

import com.selvilio.model.TikalResult
import com.selvilio.worktracker.data.local.TimeTrackerLocalDataSource
import com.selvilio.worktracker.data.remote.TimeTrackerRemoteDataSource
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.ReportPage
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.model.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Lists come as flows: Loading, then the cached data if any, then the server's answer (cached
 * when it succeeds) or its error. Everything else is a single server call.
 */
class TimeTrackerRepository @Inject constructor(
    private val localRepository: TimeTrackerLocalDataSource,
    private val remoteRepository: TimeTrackerRemoteDataSource
) {
    /**
     * ifEmpty { null } turns an empty cached list into no cached emission, so the screen sees
     * Loading and then only the server's answer.
     */
    fun projects(): Flow<TikalResult<List<Project>>> =
        cached({ localRepository.projects().ifEmpty { null } }, remoteRepository::projects, localRepository::saveProjects)

    fun tasks(): Flow<TikalResult<List<ProjectTask>>> =
        cached({ localRepository.tasks().ifEmpty { null } }, remoteRepository::tasks, localRepository::saveTasks)

    fun users(): Flow<TikalResult<List<User>>> =
        cached({ localRepository.users().ifEmpty { null } }, remoteRepository::users, localRepository::saveUsers)

    /** The records and totals of one day, date as yyyy-MM-dd. */
    fun day(date: String): Flow<TikalResult<TimeListPage>> =
        cached({ localRepository.day(date) }, { remoteRepository.day(date) }, { localRepository.saveDay(date, it) })

    /**
     * Not cached: each call reaches the server and returns its single result.
     */
    suspend fun login(login: String, password: String): TikalResult<User> = io { remoteRepository.login(login, password) }

    suspend fun profile(): TikalResult<User> = io { remoteRepository.profile() }

    suspend fun saveProfile(name: String, email: String, login: String, password: String): TikalResult<User> =
        io { remoteRepository.saveProfile(name, email, login, password) }

    suspend fun saveRecord(record: TimeRecord): TikalResult<TimeRecord> = io { remoteRepository.saveRecord(record) }

    suspend fun deleteRecord(record: TimeRecord): TikalResult<Unit> = io { remoteRepository.deleteRecord(record) }

    suspend fun report(start: String, finish: String, projectId: Long?, taskId: Long?): TikalResult<ReportPage> =
        io { remoteRepository.report(start, finish, projectId, taskId) }

    suspend fun help(): TikalResult<String> = io { remoteRepository.help() }

    /**
     * Switches to Dispatchers.IO for the call and back again for the caller.
     */
    private suspend fun <T> io(block: suspend () -> TikalResult<T>): TikalResult<T> = withContext(Dispatchers.IO) { block() }

    private fun <T> cached(
        local: () -> T?,
        remote: suspend () -> TikalResult<T>,
        save: (T) -> Unit
    ): Flow<TikalResult<T>> = flow {
        // E.g. with three projects cached: Loading, Success with those three, then Success with
        // the server's list or its Error.
        emit(TikalResult.Loading())
        // A null from local() emits nothing here.
        local()?.let { emit(TikalResult.Success(it)) }
        // Runs on Dispatchers.IO, as does the cache access, because of the flowOn below.
        val result = remote()
        // Saved before it is emitted, so the cache already holds the data collectors see; an Error
        // changes nothing in the cache.
        if (result is TikalResult.Success) save(result.data)
        emit(result)
    }.flowOn(Dispatchers.IO)
}
