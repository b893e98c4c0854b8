/*
 * Drives the report form through the app's screens against the stub server. Records are seeded on
 * the stub before sign-in, the form is opened, and filters and columns are set. Generate then
 * either moves to the report list, which is checked by the texts it shows, or stays on the form
 * with an error.
 */
package com.selvilio.worktracker

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Reports: filters and columns chosen in the form, the matching records and their total. */
class ReportTest : AppTest() {
    /**
     * Waits until the project spinner holds the expected number of items, so the form's project
     * list has loaded; it holds one item more than there are projects, so the default 1 fits no
     * projects and Apollo plus Zeus give 3.
     */
    private fun openReport(entries: Int = 1) {
        signIn()
        open(R.id.reportFormFragment)
        waitUntil("projects") { view<Spinner>(R.id.projectInput).count == entries }
    }

    @Test
    fun listsTheChosenProjectsRecordsWithTheChosenColumnsAndTotal() {
        val apollo = stub.addProject("Apollo", "")
        val zeus = stub.addProject("Zeus", "")
        val task = stub.addTask("Design", "")
        // Today at 6:10 local time in epoch milliseconds. The records run 6:10–7:10 and 7:20–7:50
        // for Apollo (60 + 30 minutes, 1:30 in all) and 8:05–10:05 for Zeus (2:00), so all three
        // make 3:30.
        val six = LocalDate.now().atTime(6, 10).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val min = 60_000L
        stub.addRecord("alice", apollo, task, six, six + 60 * min, "apollo plan")
        stub.addRecord("alice", apollo, task, six + 70 * min, six + 100 * min, "apollo review")
        stub.addRecord("alice", zeus, task, six + 115 * min, six + 235 * min, "zeus work")
        openReport(3)
        // Position 1 picks Apollo, as the assertions below require.
        view<Spinner>(R.id.projectInput).setSelection(1)
        // Toggles the note column; the notes start in lowercase, so the check for "apollo" below
        // can match only them.
        view<CheckBox>(R.id.showNoteField).performClick()
        click(R.id.actionGenerate)
        waitUntil("report") { destination() == R.id.reportListFragment && shows("Apollo") }
        assertTrue(shows("1:00") && shows("0:30") && shows("1:30"))
        // Neither Zeus, its 2:00 nor the all-project 3:30 may appear, which shows the project
        // filter was applied.
        assertFalse(shows("Zeus") || shows("apollo") || shows("2:00") || shows("3:30"))
    }

    @Test
    fun refusesAStartAfterTheFinish() {
        openReport()
        click(R.id.startInput)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val tomorrow = LocalDate.now().plusDays(1)
        // DatePicker months count from 0, hence monthValue - 1.
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val day = java.util.Date.from(tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant())
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(day), view<TextView>(R.id.startInput).text)
        // Picking a start day by hand is expected to move the period choice to position 4.
        assertEquals(4, view<Spinner>(R.id.periodInput).selectedItemPosition)
        click(R.id.actionGenerate)
        // Tomorrow as start lies after the finish, so Generate shows this error and the form stays
        // open.
        assertEquals(activity().getString(R.string.error_start_after_finish), view<TextView>(R.id.errorLabel).text)
        assertEquals(R.id.reportFormFragment, destination())
    }
}
