/*
 * Binds the report form both ways: widget events go into the activity-scoped ReportViewModel, and
 * its flows are collected back into the spinners, date labels and error label. Because the view
 * model belongs to the activity, its state survives this fragment's view being recreated, and
 * other fragments of the activity get the same instance. Each emission of generated leads to
 * showList, and the column checkboxes write TimeTrackerPrefs directly.
 */
package com.selvilio.worktracker.report

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selvilio.worktracker.BuildConfig
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerFragment
import com.selvilio.worktracker.collectWhileStarted
import com.selvilio.worktracker.databinding.FragmentReportFormBinding
import com.selvilio.worktracker.time.setItems
import java.text.DateFormat
import java.util.Calendar

class ReportFormFragment : TrackerFragment() {
    private val viewModel by activityViewModels<ReportViewModel>()
    private lateinit var binding: FragmentReportFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReportFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = binding.form
        form.periodInput.adapter = ArrayAdapter.createFromResource(requireContext(), R.array.periods, android.R.layout.simple_spinner_item)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // The position indexes R.array.periods and is passed to setPeriod unchanged.
        form.periodInput.onSelected { viewModel.setPeriod(it) }
        form.startInput.setOnClickListener { pickDate(viewModel.start.value, viewModel::setStart) }
        form.finishInput.setOnClickListener { pickDate(viewModel.finish.value, viewModel::setFinish) }
        // The first spinner row is the all-items entry. Position 0 gives getOrNull(-1), which is
        // null, so there is no filter; position 3 selects projects[2].
        form.projectInput.onSelected { viewModel.projectId = viewModel.projects.value.getOrNull(it - 1)?.id }
        form.taskInput.onSelected { viewModel.taskId = viewModel.tasks.value.getOrNull(it - 1)?.id }
        form.locationIcon.isVisible = BuildConfig.LOCATION == true
        form.locationInput.isVisible = BuildConfig.LOCATION == true
        // Each checkbox starts from its stored preference and writes every toggle straight back
        // through the property reference.
        listOf(
            form.showProjectField to preferences::showProjectField,
            form.showTaskField to preferences::showTaskField,
            form.showStartField to preferences::showStartField,
            form.showFinishField to preferences::showFinishField,
            form.showDurationField to preferences::showDurationField,
            form.showNoteField to preferences::showNoteField
        ).forEach { (box, shown) ->
            box.isChecked = shown.get()
            box.setOnCheckedChangeListener { _, checked -> shown.set(checked) }
        }
        // The old error is cleared first; generate() returning false is reported as start after
        // finish.
        form.actionGenerate.setOnClickListener {
            showError(null)
            if (!viewModel.generate()) showError(getString(R.string.error_start_after_finish))
        }

        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        collectWhileStarted(viewModel.period) { form.periodInput.setSelection(it) }
        collectWhileStarted(viewModel.start) { form.startInput.text = dateFormat.format(it) }
        collectWhileStarted(viewModel.finish) { form.finishInput.text = dateFormat.format(it) }
        // indexOfFirst gives -1 when projectId is null or no longer in the list.
        collectWhileStarted(viewModel.projects) { list ->
            form.projectInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == viewModel.projectId }, getString(R.string.all_items))
        }
        collectWhileStarted(viewModel.tasks) { list ->
            form.taskInput.setItems(list.map { it.name }, list.indexOfFirst { it.id == viewModel.taskId }, getString(R.string.all_items))
        }
        collectWhileStarted(viewModel.loading) { showProgress(it) }
        collectWhileStarted(viewModel.errors) { handleError(it, form.errorLabel) }
        collectWhileStarted(viewModel.generated) { showList() }
        // Runs on every view creation, after the collectors are set up.
        viewModel.load()
    }

    private fun showError(message: String?) {
        binding.form.errorLabel.text = message
        binding.form.errorLabel.isVisible = message != null
    }

    /** In the wide layout the list already shows beside the form (report_graph) and updates itself. */
    private fun showList() {
        // A null navHostReport means the single-pane layout, so the list is reached as a separate
        // destination.
        if (binding.navHostReport == null) findNavController().navigate(R.id.reportListFragment)
    }

    /**
     * Calendar.MONTH and the dialog's month are both zero-based, so January reaches onPicked as 0.
     */
    private fun pickDate(millis: Long, onPicked: (Int, Int, Int) -> Unit) {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onPicked(year, month, dayOfMonth) },
            day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * A Spinner also reports its initial selection once laid out, so action runs without user
     * input too; onNothingSelected is ignored.
     */
    private fun Spinner.onSelected(action: (Int) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
