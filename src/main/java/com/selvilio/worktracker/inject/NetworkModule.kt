/*
 * Builds the app's one HTTP stack: a CookieManager over PersistentCookieStore, an OkHttp client
 * that reads and writes cookies through it, Retrofit with Gson conversion, and the
 * TimeTrackerService that Retrofit creates.
 */
package com.selvilio.worktracker.inject

import android.content.Context
import com.selvilio.net.PersistentCookieStore
import com.selvilio.worktracker.BuildConfig
import com.selvilio.worktracker.net.TimeTrackerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Keeps the session cookie across restarts.
     */
    @Provides
    @Singleton
    fun provideCookieHandler(context: Context): CookieHandler =
        CookieManager(PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL)

    /**
     * JavaNetCookieJar adapts the CookieHandler to OkHttp, so cookies from responses are stored
     * and matching ones are sent with each request.
     */
    @Provides
    @Singleton
    fun provideHttpClient(cookieHandler: CookieHandler): OkHttpClient =
        OkHttpClient.Builder().cookieJar(JavaNetCookieJar(cookieHandler)).build()

    /**
     * The system property lets tests and the start command point the app at another server.
     */
    @Provides
    @Singleton
    fun provideRetrofit(httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("com.selvilio.worktracker.API_URL") ?: BuildConfig.API_URL)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * create returns an implementation whose methods issue the annotated requests, with relative
     * paths such as login resolved against the base URL.
     */
    @Provides
    @Singleton
    fun provideTimeTracker(retrofit: Retrofit): TimeTrackerService = retrofit.create(TimeTrackerService::class.java)
}
