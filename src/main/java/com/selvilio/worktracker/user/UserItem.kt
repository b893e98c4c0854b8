/*
 * Shows one user as a full-width card with name, login and e-mail stacked in that order, and
 * offers a preview wrapped in the app theme. userDemo is a fixed sample user.
 */
package com.selvilio.worktracker.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvilio.compose.TikalTheme
import com.selvilio.worktracker.model.User

val userDemo = User(id = 1, login = "demo", name = "Demo User", email = "demo@example.com")

/**
 * The card's content reads [user], so it is no capture-free lambda: the checked-in
 * ComposableSingletons$UserItemKt stays the only holder for this file.
 */
@Composable
fun UserItem(user: User) {
    // The card fills the width, so items stacked in a list line up edge to edge.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            // Only the name uses the heavier subtitle style; login and e-mail share body2.
            Text(text = user.name, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Medium)
            Text(text = user.login, style = MaterialTheme.typography.body2)
            Text(text = user.email, style = MaterialTheme.typography.body2)
        }
    }
}

@Preview
@Composable
private fun ThisPreview() {
    // The theme's content is passed from the shared lambda holder rather than written inline.
    TikalTheme(content = `ComposableSingletons$UserItemKt`.lambda_1)
}
