/*
 * Defines light and dark Material palettes that share the same primary, variant and secondary
 * colors; any slot not given here keeps the lightColors or darkColors default.
 */
package com.selvilio.compose

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * secondaryVariant reuses the secondary color at 75% opacity.
 */
val tikalLightColors: Colors = lightColors(
    primary = Color(0xFFFFCC80),
    primaryVariant = Color(0xFFFF8A65),
    secondary = Color(0xFFFF6E40),
    secondaryVariant = Color(0xFFFF6E40).copy(alpha = 0.75f)
)

val tikalDarkColors: Colors = darkColors(
    primary = Color(0xFFFFCC80),
    primaryVariant = Color(0xFFFF8A65),
    secondary = Color(0xFFFF6E40),
    secondaryVariant = Color(0xFFFF6E40).copy(alpha = 0.75f)
)
