/*
 * Base class for app-level Robolectric tests. Each test gets a fresh server stub holding the user
 * alice, plus helpers that launch TimeListActivity, advance the main looper, poll for conditions
 * and drive views. Screens are identified by the navigation controller's current destination.
 * Texts are read both from Compose semantics and from the View tree. signIn is the usual first
 * step of a test: it waits for the login screen, signs in, and then waits for the time list.
 */
package com.selvilio.worktracker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.navigation.NavigationView
import com.selvilio.stub.TrackerStub
import com.selvilio.worktracker.time.TimeListActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Starts the server stand-in on a free port, points the app at it and drives the app as a user
 * does, from its launcher activity.
 */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    val stub = TrackerStub()
    var scenario: ActivityScenario<TimeListActivity>? = null

    @Before
    fun startStub() {
        // Port 0 lets the system pick a free port; the URL is read after start, so it carries that
        // port.
        stub.start(0)
        // Set before any launch, so the app started by launch sees the stub's address.
        System.setProperty("com.selvilio.worktracker.API_URL", stub.url())
        stub.addUser("alice", "secret", "Alice Smith", "alice@example.com")
    }

    @After
    fun stopStub() {
        // scenario is still null when a test never launched the app.
        scenario?.close()
        stub.stop()
    }

    fun launch() {
        // Closing the previous scenario first makes a second launch act as an app restart, which
        // PuncherTest and ListsTest rely on.
        scenario?.close()
        scenario = ActivityScenario.launch(TimeListActivity::class.java)
        idle()
    }

    fun activity(): TimeListActivity {
        var result: TimeListActivity? = null
        // onActivity runs the block on the main thread before returning, so result is set when it
        // is read.
        scenario!!.onActivity { result = it }
        return result!!
    }

    fun <T : View> view(id: Int): T = activity().findViewById<T>(id)!!

    fun destination(): Int? = activity().findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Advances Robolectric's paused main looper by 50 ms, running the work posted in that span.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls every 20 ms of real time for up to 15 seconds, idling the looper each round so that
     * background results reach the UI. A timeout fails the test with the given name.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (condition()) return
            // The condition is tested before the deadline, so a condition that becomes true on the
            // last round still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun shows(text: String): Boolean =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Sets the text directly, without key events.
     */
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Opens a screen from the drawer, as a tap on its item does. */
    fun open(item: Int) {
        // performIdentifierAction fires the menu item as a drawer tap does, without opening the
        // drawer.
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        waitUntil("screen $item") { destination() == item }
    }

    fun signIn(login: String = "alice", password: String = "secret") {
        launch()
        waitUntil("sign-in screen") { destination() == R.id.loginFragment }
        type(R.id.loginInput, login)
        type(R.id.passwordInput, password)
        click(R.id.actionSignIn)
        waitUntil("time list") { destination() == R.id.timeListFragment }
    }

    /** The texts a user sees on the screen, in layout order. */
    fun screenTexts(view: View = activity().window.decorView): List<String> = when {
        // isShown also checks ancestors, so a hidden branch is skipped whole.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        // Both text and hint count, with blank ones dropped, so an empty labelled field yields its
        // hint.
        view is TextView -> listOf(view.text, view.hint).mapNotNull { it?.toString()?.takeIf(String::isNotBlank) }
        else -> emptyList()
    }
}
