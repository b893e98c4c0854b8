/*
 * Day view of time records. The view model's day flow supplies the records and totals, drawn by
 * two Compose hosts, and its date flow drives the date label. Records are reloaded on every resume
 * and after the embedded form saves or deletes. showForm either navigates to the form destination
 * or mounts a fresh form in the side card, passing the record as JSON and the selected date.
 * TimeRecordList and TimeRecordItem draw the cards.
 */
package com.selvilio.worktracker.time

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.EmptyListScreen
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.databinding.FragmentTimeListBinding
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.setThemedContent
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The records of one day and the totals. The form opens in nav_host_form when the layout shows
 * fragmentFormCard (wide screens), else as its own destination.
 */
class TimeListFragment : TrackerFragment() {
    private var _binding: FragmentTimeListBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<TimeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTimeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateInput.setOnClickListener { pickDate() }
        binding.recordAdd.setOnClickListener { showForm(null) }
        binding.list.setThemedContent {
            val day by viewModel.day.collectAsState()
            // A tap opens the form for that record.
            TimeRecordList(day.records) { showForm(it) }
        }
        binding.totals.setThemedContent {
            val day by viewModel.day.collectAsState()
            TimeTotalsFooter(day.totals)
        }
        collectWhileStarted(viewModel.loading) { showProgress(it) }
        collectWhileStarted(viewModel.errors) { handleError(it) }
        collectWhileStarted(viewModel.date) {
            // The emitted value only triggers the update; the label is formatted from
            // viewModel.calendar.
            binding.dateInput.text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(viewModel.calendar.time)
        }
        // When the side card is shown, it starts with a blank new record for the day.
        if (binding.fragmentFormCard.isVisible) showForm(null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, including the return from the form destination.
        viewModel.loadDay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Called by the form shown in nav_host_form after it saved or deleted. */
    fun onRecordChanged() {
        viewModel.loadDay()
        // Replaces the side form with a blank one for the selected day.
        showForm(null)
    }

    private fun pickDate() {
        val calendar = viewModel.calendar
        DatePickerDialog(requireContext(), { _, year, month, day ->
            viewModel.setDate(Calendar.getInstance().apply { set(year, month, day) })
            if (binding.fragmentFormCard.isVisible) showForm(null)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /** Opens the form for the record, or for a new record of the selected day when null. */
    private fun showForm(record: TimeRecord?) {
        // A null record gives a null ARG_RECORD, which TimeEditFragment treats as a new record on
        // ARG_DATE.
        val args = bundleOf(ARG_RECORD to record?.let { Gson().toJson(it) }, ARG_DATE to viewModel.date.value)
        if (!binding.fragmentFormCard.isVisible) return findNavController().navigate(R.id.timeFormFragment, args)
        // A new host each time: the same graph would not restart on setGraph.
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists on the next line.
        childFragmentManager.beginTransaction().replace(R.id.nav_host_form, host).commitNow()
        val controller = host.navController
        val graph = controller.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.timeFormFragment)
        // The form becomes the start destination of this inner graph and receives args as its
        // start arguments.
        controller.setGraph(graph, args)
    }

    companion object {
        const val ARG_RECORD = "record"
        const val ARG_DATE = "date"
    }
}

@Composable
fun TimeRecordList(records: List<TimeRecord>, onClick: (TimeRecord) -> Unit) {
    if (records.isEmpty()) {
        EmptyListScreen()
        return
    }
    LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by id keeps each card's state tied to its record when the list changes. Ids must
        // be distinct, since LazyColumn rejects a repeated key.
        items(records, key = { it.id }) { record -> TimeRecordItem(record, onClick) }
    }
}

/** One record: project and duration, task, start–finish and the note. */
@Composable
fun TimeRecordItem(record: TimeRecord, onClick: (TimeRecord) -> Unit) {
    val context = LocalContext.current
    val formatter = remember { TikalFormatter() }
    // Follows the device's 12-hour or 24-hour setting.
    val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
    Card(modifier = Modifier.fillMaxWidth().clickable { onClick(record) }) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            Row {
                Text(
                    text = record.project.name,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = formatElapsedTime(context, formatter, record.finish - record.start),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Text(text = record.task.name, style = MaterialTheme.typography.body1)
            Text(
                text = "${timeFormat.format(Date(record.start))} – ${timeFormat.format(Date(record.finish))}",
                style = MaterialTheme.typography.body2
            )
            // A null or blank note adds no line.
            record.note?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, style = MaterialTheme.typography.body2)
            }
        }
    }
}
