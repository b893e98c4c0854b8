/*
 * Fetches the help page on load() and publishes it through help, which starts as an empty string.
 */
package com.selvilio.worktracker.help

import com.selvilio.worktracker.ScreenViewModel
import com.selvilio.worktracker.app.TrackerServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class HelpViewModel @Inject constructor(services: TrackerServices) : ScreenViewModel() {
    private val repository = services.dataSource
    private val helpState = MutableStateFlow("")
    /** The server's help page (HTML). */
    val help: StateFlow<String> = helpState

    /**
     * loading is raised before collectInto and cleared after it; flowOf wraps the single
     * repository.help() value as a one-item flow.
     */
    override fun load() = launchLoad {
        loadingState.value = true
        collectInto(flowOf(repository.help()), helpState)
        loadingState.value = false
    }
}
