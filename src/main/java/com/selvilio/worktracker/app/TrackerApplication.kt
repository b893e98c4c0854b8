/*
 * Application entry point: its base class injects it in super.onCreate, after which one Timber
 * tree is planted, LogTree in debug builds and CrashlyticsTree otherwise.
 */
package com.selvilio.worktracker.app

import android.app.Application
import com.selvilio.util.CrashlyticsTree
import com.selvilio.util.LogTree
import com.selvilio.worktracker.BuildConfig
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class TrackerApplication : Hilt_TrackerApplication() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(if (BuildConfig.DEBUG) LogTree(true) else CrashlyticsTree(false))
    }
}
