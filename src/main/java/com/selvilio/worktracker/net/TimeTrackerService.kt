/*
 * Declares the server's endpoints for Retrofit: writes send form fields, reads send query or path
 * parameters, and each method returns the Gson-decoded body. Apart from deleteRecord, a non-2xx
 * status makes the call throw HttpException, which the remote data source turns into an error
 * result.
 */
package com.selvilio.worktracker.net

import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.ReportPage
import com.selvilio.worktracker.model.TimeListPage
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.model.User
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The first parameter of every call is the Basic realm credentials, or null for no header.
 */
interface TimeTrackerService {
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Header("Authorization") authorization: String?,
        @Field("login") login: String,
        @Field("password") password: String
    ): User

    @GET("profile")
    suspend fun fetchProfile(@Header("Authorization") authorization: String?): User

    @FormUrlEncoded
    @POST("profile")
    suspend fun saveProfile(
        @Header("Authorization") authorization: String?,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("login") login: String,
        @Field("password") password: String
    ): User

    @GET("time")
    suspend fun fetchDay(@Header("Authorization") authorization: String?, @Query("date") date: String): TimeListPage

    /**
     * Every save posts an id. note is non-null, so the remote source sends an empty string for a
     * missing note.
     */
    @FormUrlEncoded
    @POST("time")
    suspend fun saveRecord(
        @Header("Authorization") authorization: String?,
        @Field("id") id: Long,
        @Field("project") project: Long,
        @Field("task") task: Long,
        @Field("start") start: Long,
        @Field("finish") finish: Long,
        @Field("note") note: String
    ): TimeRecord

    /**
     * Response<Unit> keeps a non-2xx status from throwing; the caller checks isSuccessful itself.
     */
    @DELETE("time/{id}")
    suspend fun deleteRecord(@Header("Authorization") authorization: String?, @Path("id") id: Long): Response<Unit>

    @GET("projects")
    suspend fun fetchProjects(@Header("Authorization") authorization: String?): List<Project>

    @GET("tasks")
    suspend fun fetchTasks(@Header("Authorization") authorization: String?): List<ProjectTask>

    @GET("users")
    suspend fun fetchUsers(@Header("Authorization") authorization: String?): List<User>

    @GET("report")
    suspend fun fetchReport(
        @Header("Authorization") authorization: String?,
        @Query("start") start: String,
        @Query("finish") finish: String,
        @Query("project") project: Long?,
        @Query("task") task: Long?
    ): ReportPage

    /**
     * ResponseBody keeps the body undecoded, as the help page is HTML rather than JSON.
     */
    @GET("help")
    suspend fun fetchHelp(@Header("Authorization") authorization: String?): ResponseBody
}
