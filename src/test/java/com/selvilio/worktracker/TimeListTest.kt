/*
 * Checks the time list and the record form against the stub server, seeding projects, tasks and
 * records through the stub and driving the screens. Days are chosen with the date dialog, times
 * with the form's combined date and time dialog, and saving or deleting goes through the
 * activity's menu. Results are read from the Compose list's texts and the totals row, and
 * cross-checked against what the stub stored. Stopping the stub shows how the list falls back to
 * days it has already loaded.
 */
package com.selvilio.worktracker

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.DatePicker
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The day list with its totals, the record form and the day cache. */
class TimeListTest : AppTest() {
    /**
     * Ids of the seeded projects and task, set again before each test because the stub hands out
     * new ids.
     */
    private var apollo = 0L
    private var gemini = 0L
    private var coding = 0L
    /**
     * Fixed when the test object is built, so every step of a test uses the same day.
     */
    private val today = LocalDate.now()

    @Before
    fun seed() {
        apollo = stub.addProject("Apollo", "Moon")
        gemini = stub.addProject("Gemini", "Orbit")
        coding = stub.addTask("Coding", "Code")
    }

    @Test
    fun listsTheDaysRecordsAndTotals() {
        stub.addRecord("alice", apollo, coding, at(today, 9), at(today, 10, 15), "Planning")
        signIn()
        waitUntil("today's record") { shows("Planning") }
        assertTrue(shows("Apollo") && shows("Coding"))
        // The totals row alternates labels and values, so index 1 is the day's total: 9:00–10:15
        // gives 1:15.
        assertEquals("1:15", totals()[1])
        pickDay(today.minusDays(1))
        waitUntil("empty day") { shows(activity().getString(R.string.error_no_items)) }
        assertFalse(shows("Planning"))
        assertEquals("0:00", totals()[1])
    }

    @Test
    fun addsEditsAndDeletesARecord() {
        signIn()
        openForm { click(R.id.recordAdd) }
        assertFalse(view<View>(R.id.locationInput).isShown)
        // Both lists start with an empty entry, followed by the names in the stub's id order.
        assertEquals(listOf("", "Apollo", "Gemini"), items(R.id.projectInput))
        assertEquals(listOf("", "Coding"), items(R.id.taskInput))
        // Position 2 is Gemini and task position 1 is Coding, as the stored record checked below
        // confirms.
        view<Spinner>(R.id.projectInput).setSelection(2)
        view<Spinner>(R.id.taskInput).setSelection(1)
        pickTime(R.id.startInput, today, 8, 0)
        pickTime(R.id.finishInput, today, 9, 45)
        type(R.id.noteInput, "Review")
        menu(R.id.menu_save)
        waitUntil("saved record listed") { destination() == R.id.timeListFragment && shows("Review") }
        assertEquals("1:45", totals()[1])
        // The saved record must reach the server with exactly the chosen project, task, times and
        // note.
        val saved = stub.records("alice").single()
        assertEquals(listOf(gemini, coding, at(today, 8), at(today, 9, 45), "Review"),
            listOf(saved.projectId, saved.taskId, saved.start, saved.finish, saved.note))

        // Clicking the record's note in the list opens it in the form with its values filled in.
        openForm { compose.onNodeWithText("Review").performClick() }
        assertEquals("Gemini", view<Spinner>(R.id.projectInput).selectedItem)
        assertEquals("Review", view<TextView>(R.id.noteInput).text.toString())
        pickTime(R.id.finishInput, today, 10, 0)
        menu(R.id.menu_save)
        waitUntil("changed record listed") { destination() == R.id.timeListFragment && shows("2:00") }
        val changed = stub.records("alice").single()
        // The edit keeps the record's id and moves only the finish, making the day 8:00–10:00,
        // 2:00.
        assertEquals(listOf(saved.id, at(today, 10)), listOf(changed.id, changed.finish))

        openForm { compose.onNodeWithText("Review").performClick() }
        menu(R.id.menu_delete)
        waitUntil("record gone") { destination() == R.id.timeListFragment && shows(activity().getString(R.string.error_no_items)) }
        assertTrue(stub.records("alice").isEmpty())
    }

    @Test
    fun formRefusesMissingProjectOrTaskAndFinishNotAfterStart() {
        signIn()
        openForm { click(R.id.recordAdd) }
        // Tries to save and expects this error in the visible label; the checks below run in the
        // order project, task, then times.
        fun refuses(error: Int) {
            menu(R.id.menu_save)
            assertEquals(activity().getString(error), view<TextView>(R.id.errorLabel).text.toString())
            assertTrue(view<View>(R.id.errorLabel).isShown)
        }
        refuses(R.string.error_project_required)
        view<Spinner>(R.id.projectInput).setSelection(1)
        refuses(R.string.error_task_required)
        view<Spinner>(R.id.taskInput).setSelection(1)
        pickTime(R.id.startInput, today, 10, 0)
        // A finish equal to the start is refused, just as a finish before it would be.
        pickTime(R.id.finishInput, today, 10, 0)
        refuses(R.string.error_finish_before_start)
        assertEquals(R.id.timeFormFragment, destination())
        assertTrue(stub.records("alice").isEmpty())
    }

    @Test
    fun totalsAcrossAWeekAndMonthEnd() {
        // April 30 2023 is a Sunday and May 1 a Monday, so one date change crosses both a week and
        // a month. On Sunday the day is the 22:00–01:00 record, 3:00, counted whole on the day it
        // starts. The week from April 24 is 4:00 + 3:00 = 7:00, and April is 5:00 + 0:30 + 4:00 +
        // 3:00 = 12:30. The balance is 12:30 less 20 weekdays × 8 h, which is 147:30 below zero.
        // On Monday, May holds 2:00 + 1:00 + 0:45 = 3:45, and one weekday gives 3:45 − 8:00, 4:15
        // below zero.
        val sunday = LocalDate.of(2023, 4, 30)
        val monday = sunday.plusDays(1)
        stub.addRecord("alice", apollo, coding, at(sunday.minusDays(27), 9), at(sunday.minusDays(27), 14), "")
        stub.addRecord("alice", apollo, coding, at(sunday.minusDays(7), 10), at(sunday.minusDays(7), 10, 30), "")
        stub.addRecord("alice", apollo, coding, at(sunday.minusDays(6), 8), at(sunday.minusDays(6), 12), "")
        // Starts Sunday and ends Monday; it must count only for Sunday.
        stub.addRecord("alice", apollo, coding, at(sunday, 22), at(monday, 1), "Late")
        stub.addRecord("alice", apollo, coding, at(monday, 9), at(monday, 11), "Early")
        stub.addRecord("alice", apollo, coding, at(monday.plusDays(1), 9), at(monday.plusDays(1), 10), "")
        stub.addRecord("alice", apollo, coding, at(monday.plusDays(7), 10), at(monday.plusDays(7), 10, 45), "")
        signIn()
        pickDay(sunday)
        waitUntil("Sunday") { shows("Late") }
        assertEquals(listOf("Day", "3:00", "Month", "12:30", "Week", "7:00", "Balance", "147:30"), totals())
        pickDay(monday)
        waitUntil("Monday") { shows("Early") }
        assertEquals(listOf("Day", "2:00", "Month", "3:45", "Week", "3:00", "Balance", "4:15"), totals())
    }

    @Test
    fun cachedDayShowsWhenTheServerFails() {
        stub.addRecord("alice", apollo, coding, at(today, 9), at(today, 10, 15), "Planning")
        signIn()
        waitUntil("today's record") { shows("Planning") }
        // With the server stopped, each day change fails and is expected to show one toast.
        stub.stop()
        pickDay(today.minusDays(1))
        // Yesterday was never loaded, so the list is empty as well as showing the error.
        waitUntil("error") { ShadowToast.shownToastCount() == 1 }
        assertTrue(shows(activity().getString(R.string.error_no_items)))
        pickDay(today)
        // Today was loaded before the server stopped, so its record and its 1:15 total still show,
        // along with a second toast.
        waitUntil("cached day and error") { shows("Planning") && ShadowToast.shownToastCount() == 2 }
        assertEquals("1:15", totals()[1])
    }

    /**
     * Epoch milliseconds for a local time in the system zone, the same zone the stub uses to
     * assign a record to a day.
     */
    private fun at(day: LocalDate, hour: Int, minute: Int = 0) =
        day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Finds the balance label, goes up to its row and reads every child's text, giving label and
     * value pairs such as Day, 3:00, Month, 12:30.
     */
    private fun totals() = compose.onNodeWithText(activity().getString(R.string.balance)).onParent().onChildren()
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    private fun items(id: Int) = view<Spinner>(id).let { s -> (0 until s.count).map { s.getItemAtPosition(it) } }

    private fun openForm(action: () -> Unit) {
        action()
        // Waits until the task spinner has more than its empty entry, so the form's lists have
        // loaded before it is used.
        waitUntil("form with lists") { destination() == R.id.timeFormFragment && view<Spinner>(R.id.taskInput).count > 1 }
    }

    private fun menu(id: Int) {
        // Picks the item through Robolectric's activity shadow, then lets the main looper run the
        // resulting work.
        shadowOf(activity()).clickMenuItem(id)
        idle()
    }

    private fun pickDay(day: LocalDate) {
        click(R.id.dateInput)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0.
        dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickTime(id: Int, day: LocalDate, hour: Int, minute: Int) {
        click(id)
        // The form's time dialog is an AlertDialog holding both a date and a time picker; the !!
        // fails at once if either is missing.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.findViewById<TimePicker>(R.id.timePicker)!!.apply { this.hour = hour; this.minute = minute }
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
    }
}
