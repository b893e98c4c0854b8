package com.selvilio.worktracker

import android.graphics.Bitmap
import android.graphics.Canvas
import com.selvilio.util.CrashlyticsTree
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber

/**
 * The start: the launcher activity opens signed out on the sign-in screen. Also the README's start
 * command: it prints what the first screen shows and saves a screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun startsSignedOutOnTheSignInScreen() {
        launch()
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
        waitUntil("sign-in screen") { destination() == R.id.loginFragment }
        val texts = screenTexts()
        println("First screen: " + texts.joinToString(" | "))
        assertTrue(texts.contains(activity().getString(R.string.action_sign_in)))

        val decor = activity().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(R.id.loginFragment, destination())
    }
}
