/*
 * Covers the sign-in screen, the session cookie and the Basic realm screen through the app's
 * screens against the stub server. Each test launches or signs in, fills fields with type and
 * click, and waits for the navigation destination or a visible text. Credentials and cookies are
 * then checked outside the screens, through the app's preferences, its cookie handler and a fresh
 * HTTP client.
 */
package com.selvilio.worktracker

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selvilio.worktracker.inject.NetworkModule
import com.selvilio.worktracker.preference.TimeTrackerPrefs
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Sign in (session cookie kept across restarts) and the server's Basic realm. */
class SignInTest : AppTest() {
    /**
     * A getter, so the text is read from whichever activity is current when it is used, not once
     * when the test class is built.
     */
    private val required get() = activity().getString(R.string.error_field_required)

    private fun label() = view<TextView>(R.id.errorLabel)

    /**
     * Fills the realm screen, whose name field is usernameInput; the sign-in screen uses
     * loginInput.
     */
    private fun authenticate(user: String, password: String) {
        type(R.id.usernameInput, user)
        type(R.id.passwordInput, password)
        click(R.id.actionAuthenticate)
    }

    private fun realmScreen() = waitUntil("realm screen") { destination() == R.id.basicRealmFragment }

    @Test
    fun signsInWithProgressAndReachesTheTimeList() {
        launch()
        waitUntil("sign-in screen") { destination() == R.id.loginFragment }
        type(R.id.loginInput, "alice")
        type(R.id.passwordInput, "secret")
        // The stub server answers each request inside a method synchronized on the stub, so
        // holding its lock here keeps the sign-in call waiting and the progress view must still be
        // visible.
        synchronized(stub) {
            click(R.id.actionSignIn)
            assertEquals(View.VISIBLE, view<View>(R.id.progress).visibility)
        }
        waitUntil("time list") { destination() == R.id.timeListFragment }
        waitUntil("progress hidden") { view<View>(R.id.progress).visibility != View.VISIBLE }
        // After the time list opens, no text on screen may still contain "Sign in".
        assertTrue(screenTexts().none { it.contains("Sign in") })
    }

    @Test
    fun wrongPasswordShowsTheServersErrorEmptyFieldsMakeNoCallAndBackLeaves() {
        launch()
        waitUntil("sign-in screen") { destination() == R.id.loginFragment }
        val bar = view<Toolbar>(androidx.appcompat.R.id.action_bar)
        assertEquals(activity().getString(R.string.nav_app_bar_open_drawer_description), bar.navigationContentDescription)
        type(R.id.loginInput, "alice")
        type(R.id.passwordInput, "wrong")
        click(R.id.actionSignIn)
        // This is the message the stub sends with its 400 answer for an unknown login and password
        // pair.
        waitUntil("server error") { label().isShown && label().text == "Wrong login or password" }
        assertEquals(R.id.loginFragment, destination())

        // An emptied login must be refused on the screen before any call: the login field and the
        // label show the required error, the password field has none, and no progress shows.
        type(R.id.loginInput, "")
        click(R.id.actionSignIn)
        assertEquals(required, view<TextView>(R.id.loginInput).error)
        assertNull(view<TextView>(R.id.passwordInput).error)
        assertEquals(required, label().text)
        assertFalse(view<View>(R.id.progress).isShown)
        assertEquals(R.id.loginFragment, destination())
        val shown = activity()
        // The sign-in screen is the first screen, so Back finishes the activity.
        shown.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown.isFinishing)
    }

    @Test
    fun sessionCookieIsKeptAcrossARestart() {
        signIn()
        // A fresh client built with the app's cookie handler; the stub answers profile with 403
        // unless a known session cookie is sent, so 200 proves the sign-in cookie was stored and
        // reused.
        val client = NetworkModule.provideHttpClient(NetworkModule.provideCookieHandler(activity()))
        val profile = client.newCall(Request.Builder().url(stub.url() + "profile").build()).execute()
        assertEquals(200, profile.code)
        // The profile JSON carries the login as a quoted string.
        assertTrue(profile.body!!.string().contains("\"alice\""))
        launch()
        // The relaunch must reach the time list without a new sign-in, using the kept cookie.
        waitUntil("time list") { destination() == R.id.timeListFragment && !view<View>(R.id.progress).isShown }
        idle()
        assertEquals(R.id.timeListFragment, destination())
    }

    @Test
    fun cookieKeepsItsDomainAndExpiryAcrossARestart() {
        // Cookie Expires dates are in GMT with English day and month names, hence the fixed zone
        // and Locale.US.
        val gmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        // Expires has whole seconds only, so the cookie ends between 3 and 4 seconds from now; the
        // 4.5 second sleep below passes it either way.
        val expires = gmt.format(Date(System.currentTimeMillis() + 4000))
        NetworkModule.provideCookieHandler(RuntimeEnvironment.getApplication())
            .put(URI("http://a.b.example.com/"), mapOf("Set-Cookie" to listOf("token=abc; Domain=.example.com; Path=/; Expires=$expires")))
        // Each call builds a new cookie handler, standing for the app after a restart. A cookie
        // set for a.b.example.com with Domain .example.com must be sent to c.d.example.com.
        fun sentAfterRestart() = NetworkModule.provideCookieHandler(RuntimeEnvironment.getApplication())
            .get(URI("http://c.d.example.com/"), emptyMap())["Cookie"]
        assertEquals(listOf("token=abc"), sentAfterRestart())
        Thread.sleep(4500)
        assertTrue(sentAfterRestart().isNullOrEmpty())
    }

    @Test
    fun realmCredentialsAreAskedKeptAndSent() {
        // From now on the stub wants Basic credentials gate/pass on every request and names realm
        // Office in its 401 answer.
        stub.setRealm("Office", "gate", "pass")
        launch()
        realmScreen()
        // The title is filled with the realm name the server gave.
        assertEquals(activity().getString(R.string.realm_title, "Office"), view<TextView>(R.id.realmTitle).text)
        authenticate("gate", "pass")
        signIn()
        val prefs = TimeTrackerPrefs(activity())
        // Credentials accepted on the realm screen are kept in the app's preferences.
        assertEquals("gate" to "pass", prefs.basicUsername to prefs.basicPassword)
    }

    @Test
    fun realmRefusesEmptyFieldsAsksAgainAfterWrongCredentialsAndBackLeaves() {
        stub.setRealm("Office", "gate", "pass")
        launch()
        realmScreen()
        // An empty password is refused on the screen and nothing is stored.
        authenticate("gate", "")
        assertEquals(required, view<TextView>(R.id.passwordInput).error)
        assertNull(TimeTrackerPrefs(activity()).basicPassword)
        // Wrong credentials bring a new 401 from the stub, so the realm screen must appear again
        // with the same realm.
        authenticate("gate", "bad")
        realmScreen()
        assertTrue(view<TextView>(R.id.realmTitle).text.contains("Office"))
        val shown = activity()
        shown.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown.isFinishing)
    }
}
