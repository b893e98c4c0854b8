/*
 * Start and stop timer screen. The view model owns the puncher state, and this fragment reads
 * puncherStart to choose between Start and Stop. It redraws the elapsed time once a second while
 * the view is started. The project and task spinners are refilled whenever their lists emit,
 * keeping the current choice or falling back to the saved puncher ids, and they are locked while
 * the timer runs. Start needs both chosen; Stop suspends until the view model finishes, then
 * redraws.
 */
package com.selvilio.worktracker.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.BuildConfig
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.databinding.FragmentPuncherBinding
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The timer: Start keeps the start time, project and task in the preferences (so a running timer
 * survives a restart); Stop records the span as a new record.
 */
class PuncherFragment : TrackerFragment() {
    private var _binding: FragmentPuncherBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<TimeViewModel>()
    private val formatter = TikalFormatter()
    private var projects = emptyList<Project>()
    private var tasks = emptyList<ProjectTask>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPuncherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationIcon.isVisible = BuildConfig.LOCATION
        binding.locationInput.isVisible = BuildConfig.LOCATION
        binding.actionStart.setOnClickListener { start() }
        binding.actionStop.setOnClickListener { stop() }
        // Drawn right away, so the button and the time are set before the one-second loop begins.
        showTimer()
        viewModel.load()
        collectWhileStarted(viewModel.loading) { showProgress(it) }
        collectWhileStarted(viewModel.errors) { handleError(it) }
        collectWhileStarted(viewModel.projects) { list ->
            val id = binding.projectInput.selected(projects)?.id ?: viewModel.puncherProjectId
            projects = list
            binding.projectInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == id })
        }
        collectWhileStarted(viewModel.tasks) { list ->
            val id = binding.taskInput.selected(tasks)?.id ?: viewModel.puncherTaskId
            tasks = list
            binding.taskInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == id })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this loop when the view stops and restarts it on
                // start, so it never ticks in the background.
                while (true) {
                    showTimer()
                    delay(1000L)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun start() {
        val project = binding.projectInput.selected(projects)
            ?: return toast(R.string.error_project_required)
        val task = binding.taskInput.selected(tasks)
            ?: return toast(R.string.error_task_required)
        viewModel.startPuncher(project, task)
        showTimer()
    }

    private fun stop() {
        // Disabled until stopPuncher returns, so a second tap cannot launch another stop.
        binding.actionStop.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stopPuncher()
            binding.actionStop.isEnabled = true
            showTimer()
        }
    }

    /** Shows Stop and the elapsed h:mm:ss while running, else Start and 0:00:00. */
    private fun showTimer() {
        val start = viewModel.puncherStart
        // A zero start means no timer is running.
        val running = start > 0L
        val child = binding.actionSwitcher.indexOfChild(if (running) binding.actionStop else binding.actionStart)
        if (binding.actionSwitcher.displayedChild != child) binding.actionSwitcher.displayedChild = child
        binding.projectInput.isEnabled = !running
        binding.taskInput.isEnabled = !running
        // A clock earlier than start clamps to 0. For example, 3,725,000 ms gives 3725 s, shown as
        // 1:02:05.
        val seconds = if (running) (System.currentTimeMillis() - start).coerceAtLeast(0L) / 1000L else 0L
        binding.timerText.text = formatter.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    private fun toast(@StringRes id: Int) = Toast.makeText(requireContext(), id, Toast.LENGTH_LONG).show()
}
