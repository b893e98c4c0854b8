/*
 * Wraps content in MaterialTheme, picking tikalDarkColors when isDarkTheme is true (defaulting to
 * the system dark setting), otherwise tikalLightColors.
 */
package com.selvilio.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun TikalTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        colors = if (isDarkTheme) tikalDarkColors else tikalLightColors,
        content = content
    )
}
