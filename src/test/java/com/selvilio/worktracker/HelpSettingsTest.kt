/*
 * Checks that the help screen shows text served by the stub, and that settings changes reach the
 * report form and the server calls. The settings test flips a switch, then sets basic credentials
 * through each preference's change listener. Finally it makes the stub demand those credentials
 * before projects load.
 */
package com.selvilio.worktracker

import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.EditTextPreference
import androidx.preference.SwitchPreferenceCompat
import com.selvilio.worktracker.preference.TimeSettingsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server's help, and the settings screen whose values the other screens read. */
class HelpSettingsTest : AppTest() {
    @Test
    fun helpShowsTheServersHelp() {
        signIn()
        open(R.id.helpFragment)
        waitUntil("help") { shows("Record the time you work on a project's task") }
    }

    @Test
    fun settingsChangeWhatReportAndServerCallsUse() {
        stub.addProject("Apollo", "Moon landing")
        signIn()
        open(R.id.settingsFragment)
        // The settings fragment is the nav host's primary child; it is reached directly to get at
        // its preferences.
        val host = activity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val settings = host.childFragmentManager.primaryNavigationFragment as TimeSettingsFragment
        // The preference list is View-based, so its titles are read from the View tree.
        waitUntil("preference screen") { screenTexts().containsAll(listOf("User name", "Report columns")) }
        settings.findPreference<SwitchPreferenceCompat>("show_note")!!.performClick()
        assertFalse(settings.preferences.showNoteField)
        for ((key, value) in listOf("basic_username" to "bob", "basic_password" to "pw")) {
            val pref = settings.findPreference<EditTextPreference>(key)!!
            // The text is set only when the listener accepts it, as the preference's edit dialog
            // does.
            if (pref.callChangeListener(value)) pref.text = value
        }
        open(R.id.reportFormFragment)
        assertFalse(view<CheckBox>(R.id.showNoteField).isChecked)
        assertTrue(view<CheckBox>(R.id.showTaskField).isChecked)
        // From here on the stub requires these credentials, so Apollo appearing shows that the
        // saved user name and password are sent.
        stub.setRealm("Office", "bob", "pw")
        open(R.id.projectsFragment)
        waitUntil("projects through the realm") { shows("Apollo") }
        assertTrue(destination() == R.id.projectsFragment)
    }
}
