/*
 * Provides the data layer as app-wide singletons: the preferences, both data sources, the
 * repository over them and the TrackerServices bundle. TrackerDatabase comes from its own
 * @Singleton @Inject constructor, so one instance backs both data sources and TrackerServices.
 */
package com.selvilio.worktracker.inject

import android.content.Context
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.data.TimeTrackerRepository
import com.selvilio.worktracker.data.local.TimeTrackerLocalDataSource
import com.selvilio.worktracker.data.remote.TimeTrackerRemoteDataSource
import com.selvilio.worktracker.db.TrackerDatabase
import com.selvilio.worktracker.net.TimeTrackerService
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * One wrapper serves the whole app, and its values are still read from SharedPreferences on
     * every access.
     */
    @Provides
    @Singleton
    fun providePreferences(context: Context): TimeTrackerPrefs = TimeTrackerPrefs(context)

    @Provides
    @Singleton
    fun provideLocalDataSource(db: TrackerDatabase, preferences: TimeTrackerPrefs): TimeTrackerLocalDataSource =
        TimeTrackerLocalDataSource(db, preferences)

    @Provides
    @Singleton
    fun provideRemoteDataSource(
        service: TimeTrackerService,
        db: TrackerDatabase,
        preferences: TimeTrackerPrefs
    ): TimeTrackerRemoteDataSource = TimeTrackerRemoteDataSource(service, db, preferences)

    @Provides
    @Singleton
    fun provideRepository(local: TimeTrackerLocalDataSource, remote: TimeTrackerRemoteDataSource): TimeTrackerRepository =
        TimeTrackerRepository(local, remote)

    /**
     * Bundles these singletons so a view model such as HelpViewModel or ProjectsViewModel takes a
     * single constructor argument.
     */
    @Provides
    @Singleton
    fun provideServices(
        preferences: TimeTrackerPrefs,
        db: TrackerDatabase,
        service: TimeTrackerService,
        dataSource: TimeTrackerRepository
    ): TrackerServices = TrackerServices(preferences, db, service, dataSource)
}
