/*
 * Holds fixed composable lambdas for the profile form's prompts, icons and submit button content,
 * and for a user item preview. Each lambda lives in an object property, so one instance is built
 * once and can be handed to other composables as a slot argument. The prompt texts share one
 * style: full width, subtitle1 typography, medium weight. The icons draw vector drawables through
 * rememberVectorPainter and carry an empty content description.
 */
package com.selvilio.worktracker.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Labels, icons and the submit button content shown in the profile dialog.
object `ComposableSingletons$ProfileDialogKt` {
    /**
     * Name prompt; fillMaxWidth stretches the text across whatever width its caller gives it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = com.selvilio.worktracker.R.string.prompt_name),
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Medium,
        )
    }

    /**
     * Person icon; the painter is remembered, so recompositions reuse it instead of building it
     * again.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = com.selvilio.worktracker.R.drawable.ic_person)),
            contentDescription = "",
        )
    }

    /**
     * Email prompt, styled the same as the name prompt.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = com.selvilio.worktracker.R.string.prompt_email),
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Medium,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = com.selvilio.worktracker.R.drawable.ic_email)),
            contentDescription = "",
        )
    }

    /**
     * Login prompt, styled the same as the other prompts.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = com.selvilio.worktracker.R.string.prompt_login),
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Medium,
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = com.selvilio.worktracker.R.drawable.ic_lock_open)),
            contentDescription = "",
        )
    }

    /**
     * The RowScope receiver means this content can only be called from a Row-scoped slot; it
     * places the submit text first and then the done icon, with 8dp of start padding on the icon
     * to keep the two apart.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = com.selvilio.worktracker.R.string.action_submit))
        Icon(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = com.selvilio.worktracker.R.drawable.ic_done)),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

// Preview content of a user item.
object `ComposableSingletons$UserItemKt` {
    /**
     * Renders UserItem with the fixed userDemo value, so it needs no input.
     */
    internal val lambda_1: @Composable () -> Unit = {
        UserItem(user = userDemo)
    }
}
