/*
 * Renders the help page as plain scrolling text: the HTML in HelpViewModel.help is collected as
 * Compose state and turned into text with HtmlCompat.
 */
package com.selvilio.worktracker.help

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.ComposeScreenFragment

class HelpFragment : ComposeScreenFragment() {
    override val viewModel by viewModels<HelpViewModel>()

    @Composable
    override fun Content() {
        val html by viewModel.help.collectAsState()
        // Parsing reruns only when html changes. toString drops links and styles, and trim removes
        // the surrounding newlines that block tags leave; the initial empty string gives empty
        // text.
        val text = remember(html) { HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
        // padding comes after verticalScroll, so it scrolls with the content.
        Text(
            text = text,
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
    }
}
