package com.selvilio.worktracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilio.model.TikalResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A screen's view model: a loading flag and the errors, each delivered once to the screen.
 */
abstract class ScreenViewModel : ViewModel() {
    protected val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState
    private val errorChannel = Channel<TikalResult.Error<*>>(Channel.BUFFERED)
    val errors: Flow<TikalResult.Error<*>> = errorChannel.receiveAsFlow()
    private var loadJob: Job? = null

    /** Fetches the screen's data; called each time the screen's view is created. */
    abstract fun load()

    protected fun launchLoad(block: suspend () -> Unit) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { block() }
    }

    protected suspend fun fail(error: TikalResult.Error<*>) {
        loadingState.value = false
        errorChannel.send(error)
    }

    /** Copies each Success of [source] into [target]; false when [source] ended in an error. */
    protected suspend fun <T> collectInto(source: Flow<TikalResult<T>>, target: MutableStateFlow<T>): Boolean {
        var ok = true
        source.collect { result ->
            when (result) {
                is TikalResult.Success -> target.value = result.data
                is TikalResult.Error -> {
                    ok = false
                    fail(result)
                }
                is TikalResult.Loading -> Unit
            }
        }
        return ok
    }
}

/**
 * Keeps the last list the repository's [source] delivered; errors leave it in place.
 */
abstract class ItemListViewModel<T>(private val source: Flow<TikalResult<List<T>>>) : ScreenViewModel() {
    private val itemsState = MutableStateFlow<List<T>>(emptyList())
    val items: StateFlow<List<T>> = itemsState

    override fun load() = launchLoad {
        loadingState.value = true
        collectInto(source, itemsState)
        loadingState.value = false
    }
}
