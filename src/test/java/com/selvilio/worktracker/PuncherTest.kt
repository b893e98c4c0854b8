/*
 * Checks the puncher screen against the stub. A started timer survives an activity relaunch
 * because its start time lives in TimeTrackerPrefs. Stop then saves one record with the chosen
 * project, the chosen task and that start time, and resets the timer. A second test checks that
 * Start refuses to run without a project, and then without a task.
 */
package com.selvilio.worktracker

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The timer: it runs across a restart and records its span on Stop; it needs a project and task. */
class PuncherTest : AppTest() {
    /**
     * Ids returned by the stub, compared later with the saved record's ids.
     */
    private var apollo = 0L
    private var coding = 0L

    @Before
    fun seed() {
        apollo = stub.addProject("Apollo", "Moon")
        coding = stub.addTask("Coding", "Code")
    }

    @Test
    fun timerRunsAcrossARestartAndRecordsOnStop() {
        signIn()
        openPuncher()
        // The location field stays hidden on this screen.
        assertFalse(view<View>(R.id.locationInput).isShown)
        // Position 0 is not a project: openPuncher waits for more than one entry, and index 1 is
        // Apollo, the only project added.
        view<Spinner>(R.id.projectInput).setSelection(1)
        view<Spinner>(R.id.taskInput).setSelection(1)
        click(R.id.actionStart)
        assertTrue(view<View>(R.id.actionStop).isShown)
        // Read before the restart so it can be shown to survive unchanged.
        val start = TimeTrackerPrefs(activity()).puncherStart
        // A display other than 0:00:00 means at least a second has passed, which the finish check
        // below depends on.
        waitUntil("timer counts") { timer() != "0:00:00" }

        // The second launch closes the old activity, acting as an app restart.
        launch()
        waitUntil("time list") { destination() == R.id.timeListFragment }
        openPuncher()
        assertTrue(view<View>(R.id.actionStop).isShown)
        assertEquals("Apollo", view<Spinner>(R.id.projectInput).selectedItem)
        assertTrue(timer() != "0:00:00")
        assertEquals(start, TimeTrackerPrefs(activity()).puncherStart)
        click(R.id.actionStop)
        waitUntil("record saved") { stub.records("alice").isNotEmpty() && view<View>(R.id.actionStart).isShown }
        val record = stub.records("alice").single()
        assertEquals(listOf(apollo, coding, start), listOf(record.projectId, record.taskId, record.start))
        // The timer showed a nonzero second before Stop, so finish is at least 1000 ms after
        // start.
        assertTrue(record.finish >= start + 1000)
        assertEquals("0:00:00", timer())
        assertEquals(0L, TimeTrackerPrefs(activity()).puncherStart)

        open(R.id.timeListFragment)
        waitUntil("record listed") { shows("Apollo") && shows("Coding") }
    }

    @Test
    fun startNeedsAProjectAndATask() {
        signIn()
        openPuncher()
        click(R.id.actionStart)
        // With nothing selected, Start fails on the project first.
        assertEquals(activity().getString(R.string.error_project_required), ShadowToast.getTextOfLatestToast())
        view<Spinner>(R.id.projectInput).setSelection(1)
        click(R.id.actionStart)
        assertEquals(activity().getString(R.string.error_task_required), ShadowToast.getTextOfLatestToast())
        assertTrue(view<View>(R.id.actionStart).isShown)
        // Neither refused Start writes a start time.
        assertEquals(0L, TimeTrackerPrefs(activity()).puncherStart)
    }

    private fun timer() = view<TextView>(R.id.timerText).text.toString()

    private fun openPuncher() {
        open(R.id.puncherFragment)
        // Waits until the task spinner holds more than its first entry, that is, until the lists
        // have loaded.
        waitUntil("lists") { view<Spinner>(R.id.taskInput).count > 1 }
    }
}
