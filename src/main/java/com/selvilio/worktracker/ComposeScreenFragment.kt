/*
 * Glue for screens that draw a composable inside a fragment. collectWhileStarted ties a flow to
 * the fragment's view lifecycle, and setThemedContent puts the content in the app theme, disposing
 * it with the view tree. ComposeScreenFragment links a ScreenViewModel's loading and errors to
 * TrackerFragment's progress overlay and error handling, then starts the load. ItemListFragment
 * draws the view model's items through the subclass's Item composable.
 */
package com.selvilio.worktracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvilio.compose.TikalTheme
import com.selvilio.core.databinding.FragmentComposeBinding
import com.selvilio.worktracker.app.TrackerFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Runs [action] for each value of [flow] while the fragment's view is started. */
fun <T> Fragment.collectWhileStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    // Uses the view's lifecycle, so collection ends when the view is destroyed; it may only be
    // called once the view exists, as in onViewCreated.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts from the beginning on return; a
        // StateFlow then hands over its current value again.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    // Disposes the composition when the fragment's view is destroyed, not merely when the view is
    // detached from a window.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent { TikalTheme(content = content) }
}

/**
 * A screen that is one composable in the core fragment_compose layout; it loads its view model
 * whenever its view is created, shows progress while loading and passes errors to handleError.
 */
abstract class ComposeScreenFragment : TrackerFragment() {
    protected abstract val viewModel: ScreenViewModel

    @Composable
    protected abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeBinding.inflate(inflater, container, false).root.apply { setThemedContent { this@ComposeScreenFragment.Content() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are registered before load() so the first loading value and any early
        // error reach the screen.
        collectWhileStarted(viewModel.loading) { showProgress(it) }
        collectWhileStarted(viewModel.errors) { handleError(it) }
        // Runs on every view creation, including a return from the back stack, so each visit
        // fetches again.
        viewModel.load()
    }
}

/**
 * The server's list as cards, or EmptyListScreen when it has none.
 */
abstract class ItemListFragment<T> : ComposeScreenFragment() {
    abstract override val viewModel: ItemListViewModel<T>

    @Composable
    protected abstract fun Item(item: T)

    @Composable
    override fun Content() {
        val list by viewModel.items.collectAsState()
        val loading by viewModel.loading.collectAsState()
        // A non-empty list is shown even while loading, e.g. cached items before the server
        // answers. An empty list while loading draws nothing, leaving the progress overlay, and
        // EmptyListScreen appears only once loading ends with no items.
        if (list.isNotEmpty()) {
            LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(list) { Item(it) }
            }
        } else if (!loading) {
            EmptyListScreen()
        }
    }
}
