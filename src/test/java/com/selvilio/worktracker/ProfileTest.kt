/*
 * Drives the profile dialog through Compose: fields are found by their label text, filled by text
 * replacement, and submitted with the submit button after scrolling to it. One test saves a new
 * name and password and then signs in again with the new password. The other checks the
 * required-field and mismatch messages and confirms that the stub's user is unchanged.
 */
package com.selvilio.worktracker

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile dialog opened from the drawer: edit, validate and save the signed-in user. */
class ProfileTest : AppTest() {
    /**
     * Matches the node that carries the label text, so each field is found by its label.
     */
    private fun field(label: Int) = compose.onNodeWithText(activity().getString(label))

    private fun fill(label: Int, text: String) = field(label).performTextReplacement(text)

    private fun submit() {
        // Scrolled into view first because the form sits in a scrolling column.
        field(R.string.action_submit).performScrollTo().performClick()
        idle()
    }

    private fun openProfile() {
        signIn()
        open(R.id.profileFragment)
        waitUntil("profile loaded") { shows("alice@example.com") }
    }

    @Test
    fun changesNameAndPasswordAndSignsInWithTheNewPassword() {
        openProfile()
        fill(R.string.prompt_name, "Alice Jones")
        fill(R.string.prompt_password, "n3w")
        fill(R.string.prompt_password_confirm, "n3w")
        submit()
        // A successful save dismisses the dialog, which brings the time list back.
        waitUntil("dialog closed") { destination() == R.id.timeListFragment }
        assertEquals("Alice Jones", stub.user("alice").name)

        // Goes straight to the login screen to check the new password against the stub.
        activity().findNavController(R.id.nav_host_fragment).navigate(R.id.loginFragment)
        idle()
        type(R.id.loginInput, "alice")
        type(R.id.passwordInput, "n3w")
        click(R.id.actionSignIn)
        waitUntil("time list") { destination() == R.id.timeListFragment }
    }

    @Test
    fun refusesAnEmptyNameAndMismatchedPasswords() {
        openProfile()
        fill(R.string.prompt_name, "")
        submit()
        // An empty name sets isError, which the text field exposes as the Error semantics key.
        field(R.string.prompt_name).assert(keyIsDefined(SemanticsProperties.Error))
        waitUntil("required message") { shows(activity().getString(R.string.error_field_required)) }

        fill(R.string.prompt_name, "Alice Jones")
        fill(R.string.prompt_password, "one")
        fill(R.string.prompt_password_confirm, "two")
        submit()
        field(R.string.prompt_password_confirm).assert(keyIsDefined(SemanticsProperties.Error))
        // The name was filled again, and confirm re-marks every required field, so its error mark
        // is gone.
        field(R.string.prompt_name).assert(keyIsDefined(SemanticsProperties.Error).not())
        waitUntil("mismatch message") { shows(activity().getString(R.string.error_passwords_mismatch)) }
        assertEquals(R.id.profileFragment, destination())
        val user = stub.user("alice")
        // Neither refused submit reached the server: name and password are still the ones set up.
        assertEquals(listOf("Alice Smith", "secret"), listOf(user.name, user.password))
    }
}
