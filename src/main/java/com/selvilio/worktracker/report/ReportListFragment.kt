/*
 * Shows the report held by the activity-scoped ReportViewModel as a Compose table plus a totals
 * line, each hosted in its own view from the inflated binding. Both composables collect
 * viewModel.report, so a new report redraws the rows and the total together. Columns come from the
 * preferences through shownColumns. Its indices pick both the header label from LABELS and the
 * cell text in cell, so those three must keep the same order.
 */
package com.selvilio.worktracker.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.EmptyListScreen
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.databinding.FragmentReportListBinding
import com.selvilio.worktracker.model.TimeRecord
import com.selvilio.worktracker.setThemedContent
import com.selvilio.worktracker.time.formatElapsedTime
import java.text.DateFormat

/**
 * The last generated report: one row per record with the columns chosen in the preferences, and
 * the total duration.
 */
class ReportListFragment : TrackerFragment() {
    /**
     * activityViewModels gives the same instance the report form uses, so a report generated there
     * appears here without passing any data.
     */
    private val viewModel by activityViewModels<ReportViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReportListBinding.inflate(inflater, container, false)
        binding.list.setThemedContent { ReportList() }
        binding.totals.composeView.setThemedContent { ReportTotal() }
        return binding.root
    }

    @Composable
    private fun ReportList() {
        // Null until a report has been accepted; a null page and a page with no records both show
        // the empty screen.
        val page by viewModel.report.collectAsState()
        val records = page?.records.orEmpty()
        if (records.isEmpty()) {
            EmptyListScreen()
        } else {
            val context = LocalContext.current
            // Read again for each report, so a new report shows the columns chosen meanwhile.
            val columns = remember(page) { shownColumns() }
            // remember keeps one formatter and one short date-time format across recompositions,
            // instead of creating them for every row.
            val formatter = remember { TikalFormatter() }
            val dateFormat = remember { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT) }
            // Header labels in the same order as columns; for example, columns [0, 4, 5] give the
            // project, duration and note labels.
            val labels = columns.map { stringResource(LABELS[it]) }
            LazyColumn {
                // The header is the first lazy item, so it scrolls away with the rows, and it is
                // set in medium weight.
                item { ReportRow(labels, FontWeight.Medium) }
                items(records) { record ->
                    ReportRow(columns.map { cell(record, it, context, formatter, dateFormat) })
                }
            }
        }
    }

    @Composable
    private fun ReportRow(cells: List<String>, fontWeight: FontWeight? = null) {
        // Each cell gets weight 1f, so every column takes an equal share of the row width whatever
        // the length of its text.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
            cells.forEach {
                Text(
                    text = it,
                    modifier = Modifier.weight(1f).padding(end = 4.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = fontWeight,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

    @Composable
    private fun ReportTotal() {
        // Renders nothing until a report exists, so the totals bar stays blank before the first
        // successful generate.
        val page by viewModel.report.collectAsState()
        val context = LocalContext.current
        page?.let {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(text = stringResource(R.string.total_label), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.caption)
                Text(
                    text = formatElapsedTime(context, TikalFormatter(), it.total),
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }

    /** Indexes into [LABELS] of the columns the preferences show. */
    private fun shownColumns(): List<Int> = with(preferences) {
        // The order here must match LABELS and the branches of cell, from index 0 for project to 5
        // for note. With only task and finish enabled, withIndex sees [false, true, false, true,
        // false, false] and the result is [1, 3].
        listOf(showProjectField, showTaskField, showStartField, showFinishField, showDurationField, showNoteField)
    }.withIndex().filter { it.value }.map { it.index }

    private fun cell(record: TimeRecord, column: Int, context: Context, formatter: TikalFormatter, dateFormat: DateFormat): String =
        when (column) {
            0 -> record.project.name
            1 -> record.task.name
            2 -> dateFormat.format(record.start)
            3 -> dateFormat.format(record.finish)
            4 -> formatElapsedTime(context, formatter, record.finish - record.start)
            else -> record.note.orEmpty()
        }

    companion object {
        private val LABELS = intArrayOf(
            R.string.project_label, R.string.task_label, R.string.start_label,
            R.string.finish_label, R.string.duration_label, R.string.note_label
        )
    }
}
