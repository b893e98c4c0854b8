/*
 * Form for one time record. The record comes from the JSON argument or is a new one-hour span on
 * the given day. Its start and finish are changed by the date-time and duration pickers and kept
 * across recreation through the saved state. Project, task and note are read from the inputs only
 * at save, after checks that both are chosen and that finish is after start. A save or delete the
 * view model accepts closes the form, by reloading the hosting list or by navigating up. The two
 * Spinner helpers map spinner positions, which begin with a leading entry, to list items.
 */
package com.selvilio.worktracker.time

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.selvilio.core.databinding.DateTimePickerDialogBinding
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.BuildConfig
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.databinding.TimeFormBinding
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.model.TimeRecord
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Adds, edits or deletes a record. Arguments: `record` (Gson JSON, absent for a new record) and
 * `date` (yyyy-MM-dd, the day of a new record).
 */
class TimeEditFragment : TrackerFragment() {
    private var _binding: TimeFormBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<TimeViewModel>()
    private val formatter = TikalFormatter()
    private var record = TimeRecord()
    private var projects = emptyList<Project>()
    private var tasks = emptyList<ProjectTask>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A record argument wins; only without one is the date argument used to build a new
        // record.
        record = args?.getString(TimeListFragment.ARG_RECORD)?.let { Gson().fromJson(it, TimeRecord::class.java) }
            ?: newRecord(args?.getString(TimeListFragment.ARG_DATE))
        savedInstanceState?.let {
            // Only start and finish are restored here; project, task and note are read from the
            // inputs at save time.
            record = record.copy(start = it.getLong(STATE_START), finish = it.getLong(STATE_FINISH))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TimeFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationIcon.isVisible = BuildConfig.LOCATION
        binding.locationInput.isVisible = BuildConfig.LOCATION
        // Set only on a fresh start; after recreation the record's note is not forced back into
        // the input.
        if (savedInstanceState == null) binding.noteInput.setText(record.note)
        binding.startInput.setOnClickListener { pickDateTime(record.start) { record = record.copy(start = it) } }
        binding.finishInput.setOnClickListener { pickDateTime(record.finish) { record = record.copy(finish = it) } }
        binding.durationInput.setOnClickListener { pickDuration() }
        showTimes()
        // Tied to the view's lifecycle, the menu shows only while resumed and is removed when the
        // view is destroyed, so recreating the view does not stack menus.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.time_form, menu)
                // Delete is offered only for a record with a non-zero id, so a new record shows
                // only save.
                menu.findItem(R.id.menu_delete)?.isVisible = record.id != 0L
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menu_save -> true.also { save() }
                R.id.menu_delete -> true.also { delete() }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        viewModel.load()
        collectWhileStarted(viewModel.loading) { showProgress(it) }
        collectWhileStarted(viewModel.errors) { handleError(it, binding.errorLabel) }
        collectWhileStarted(viewModel.projects) { list ->
            val id = binding.projectInput.selected(projects)?.id ?: record.project.id
            projects = list
            binding.projectInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == id })
        }
        collectWhileStarted(viewModel.tasks) { list ->
            val id = binding.taskInput.selected(tasks)?.id ?: record.task.id
            tasks = list
            binding.taskInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == id })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Start and finish are picker results held by no view, so they are saved here and read
        // back in onCreate.
        outState.putLong(STATE_START, record.start)
        outState.putLong(STATE_FINISH, record.finish)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showTimes() {
        val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
        binding.startInput.text = DateUtils.formatDateTime(requireContext(), record.start, flags)
        binding.finishInput.text = DateUtils.formatDateTime(requireContext(), record.finish, flags)
        binding.durationInput.text = formatElapsedTime(requireContext(), formatter, record.finish - record.start)
    }

    private fun pickDateTime(millis: Long, onPicked: (Long) -> Unit) {
        val picker = DateTimePickerDialogBinding.inflate(layoutInflater).dateTimePicker
        picker.timeInMillis = millis
        AlertDialog.Builder(requireContext())
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onPicked(picker.timeInMillis)
                // Redrawn after onPicked, so the new time and the duration derived from it appear
                // together.
                showTimes()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The duration picked as hours:minutes moves the finish. */
    private fun pickDuration() {
        // TimePickerDialog shows a 24-hour clock, so the span is clamped to 0..1439 minutes. For
        // example, 90 minutes opens at 1:30, and a 26-hour span opens at 23:59.
        val minutes = ((record.finish - record.start) / DateUtils.MINUTE_IN_MILLIS).coerceIn(0L, 24 * 60L - 1).toInt()
        // Start never moves; picking 2:15 puts finish 135 minutes after start.
        TimePickerDialog(requireContext(), { _, hours, mins ->
            record = record.copy(finish = record.start + (hours * 60L + mins) * DateUtils.MINUTE_IN_MILLIS)
            showTimes()
        }, minutes / 60, minutes % 60, true).show()
    }

    private fun save() {
        val project = binding.projectInput.selected(projects)
            ?: return showError(R.string.error_project_required)
        val task = binding.taskInput.selected(tasks)
            ?: return showError(R.string.error_task_required)
        // An equal start and finish is rejected too, so every record saved from here lasts longer
        // than zero.
        if (record.finish <= record.start) return showError(R.string.error_finish_before_start)
        // Clears an earlier error before the request.
        showError(0)
        // Project, task and note go onto a copy; record itself keeps its old values.
        val saved = record.copy(project = project, task = task, note = binding.noteInput.text.toString())
        viewLifecycleOwner.lifecycleScope.launch {
            // close runs only when saveRecord returns true; on false the form stays open.
            if (viewModel.saveRecord(saved)) close()
        }
    }

    private fun delete() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.deleteRecord(record)) close()
        }
    }

    private fun showError(@StringRes id: Int) {
        // Zero means no error: the label is emptied and hidden.
        binding.errorLabel.text = if (id == 0) "" else getString(id)
        binding.errorLabel.isVisible = id != 0
    }

    /** Back to the list: the list in this screen reloads, else the form pops. */
    private fun close() {
        // In the wide layout the form's parent is the NavHostFragment in nav_host_form, whose
        // parent is TimeListFragment. As a destination of its own, this cast gives null.
        val list = parentFragment?.parentFragment as? TimeListFragment
        if (list != null) list.onRecordChanged() else findNavController().navigateUp()
    }

    /** The chosen day at the current time, down to the quarter hour, for one hour. */
    private fun newRecord(date: String?): TimeRecord {
        val now = Calendar.getInstance()
        // Falls back to today. The hour is taken from now and the minute is rounded down to a
        // quarter, so 10:47 becomes 10:45 with finish at 11:45.
        val start = TimeViewModel.parseDay(date ?: TimeViewModel.formatDay(now.timeInMillis)).apply {
            set(Calendar.HOUR_OF_DAY, now[Calendar.HOUR_OF_DAY])
            set(Calendar.MINUTE, now[Calendar.MINUTE] / 15 * 15)
        }.timeInMillis
        return TimeRecord(start = start, finish = start + DateUtils.HOUR_IN_MILLIS)
    }

    companion object {
        private const val STATE_START = "start"
        private const val STATE_FINISH = "finish"
    }
}

/** Fills the spinner with [first] (a blank hint, or "All") then the names, and selects the name at the index (-1: [first]). */
internal fun Spinner.setItems(names: List<String>, selected: Int, first: String = "") {
    // Position 0 always holds first, so every name shifts one place down.
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, listOf(first) + names).also {
        it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
    // The +1 accounts for first: index -1 selects position 0, and index 2 selects the third name.
    setSelection(selected + 1)
}

/** The item of [items] chosen in a spinner filled by [setItems], or null while [first] is chosen. */
internal fun <T> Spinner.selected(items: List<T>): T? = items.getOrNull(selectedItemPosition - 1)
