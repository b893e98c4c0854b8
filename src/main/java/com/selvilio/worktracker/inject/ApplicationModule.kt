package com.selvilio.worktracker.inject

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {
    /**
     * The unqualified Context that the other modules and the database ask for.
     */
    @Provides
    fun provideContext(application: Application): Context = application
}
