/*
 * Shows a message from the error_no_items string, centred in a screen-filling box, with colour and
 * type style taken from the enclosing MaterialTheme; a private preview renders it in light and
 * dark modes.
 */
package com.selvilio.worktracker

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvilio.compose.TikalTheme

@Composable
fun EmptyListScreen() {
    // Padding comes after fillMaxSize, so the 16dp inset sits inside the full-screen area and
    // keeps wrapped text off the edges.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), ) {
        // onBackground pairs with the theme's background colour, so the text stays readable in
        // either mode.
        Text(
            text = stringResource(R.string.error_no_items),
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Two preview annotations render this function twice; the second sets night UI mode to check dark
 * colours.
 */
@Preview(name = "emptyListScreenLight", group = "EmptyListScreen")
@Preview(name = "emptyListScreenDark", group = "EmptyListScreen", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ThisPreview() {
    TikalTheme {
        EmptyListScreen()
    }
}
