/*
 * Checks that the projects, tasks and users lists show the stub's data as cards, and that an empty
 * list shows the empty-screen message. It also checks that a list refreshes after the stub changes
 * but keeps its cached items once the server is gone.
 */
package com.selvilio.worktracker

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The projects, tasks and users lists, cached locally and refreshed from the server. */
class ListsTest : AppTest() {
    /**
     * True only when every given text is on screen at the same time.
     */
    private fun showsAll(vararg texts: String) = texts.all { shows(it) }

    @Test
    fun projectsShowAsCards() {
        stub.addProject("Apollo", "Moon landing")
        stub.addProject("Gemini", "Earth orbit")
        signIn()
        open(R.id.projectsFragment)
        waitUntil("projects") { showsAll("Apollo", "Moon landing", "Gemini", "Earth orbit") }
    }

    @Test
    fun tasksShowAsCards() {
        stub.addTask("Coding", "Writing code")
        stub.addTask("Meetings", "Talking it over")
        signIn()
        open(R.id.tasksFragment)
        waitUntil("tasks") { showsAll("Coding", "Writing code", "Meetings", "Talking it over") }
    }

    @Test
    fun usersShowAsItems() {
        stub.addUser("bjones", "pw", "Bob Jones", "bob@example.com")
        signIn()
        open(R.id.usersFragment)
        // alice comes from AppTest's setup, so the list holds two users.
        waitUntil("users") { showsAll("Alice Smith", "alice@example.com", "Bob Jones", "bjones", "bob@example.com") }
    }

    @Test
    fun emptyListShowsEmptyScreen() {
        signIn()
        open(R.id.projectsFragment)
        // No projects are added, so the projects list is empty.
        waitUntil("empty screen") { shows(activity().getString(R.string.error_no_items)) }
    }

    @Test
    fun failedRefreshShowsCachedListAndError() {
        stub.addProject("Apollo", "Moon landing")
        signIn()
        open(R.id.projectsFragment)
        waitUntil("projects") { shows("Apollo") }
        // Leaving the screen and opening it again makes it load anew, picking up Gemini.
        open(R.id.timeListFragment)
        stub.addProject("Gemini", "Earth orbit")
        open(R.id.projectsFragment)
        waitUntil("refreshed projects") { showsAll("Apollo", "Gemini") }
        // With the stub stopped, every server call from here on fails.
        stub.stop()
        launch()
        // The relaunched time list also fails to load; its toast is cleared so that the next wait
        // sees only the projects error.
        waitUntil("offline time list") { ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.reset()
        open(R.id.projectsFragment)
        waitUntil("error") { ShadowToast.getTextOfLatestToast() != null }
        // Earth orbit shows that the cached Gemini card is shown in full, not only its name.
        assertTrue(showsAll("Apollo", "Gemini", "Earth orbit"))
    }
}
