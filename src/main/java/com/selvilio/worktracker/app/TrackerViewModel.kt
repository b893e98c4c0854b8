package com.selvilio.worktracker.app

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity's view model; fragments reach it with activityViewModels() to show the progress overlay.
 */
@HiltViewModel
open class TrackerViewModel @Inject constructor(val services: TrackerServices) : ViewModel() {
    val progress = MutableStateFlow(false)
}
