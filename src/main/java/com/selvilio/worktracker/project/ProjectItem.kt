/*
 * Renders one project as a card holding two label-value rows, one for the name and one for the
 * description. In each row the width is split 30/70 between a localized label and the project's
 * value. The preview wraps a sample project in the app theme so the card can be seen in the IDE.
 */
package com.selvilio.worktracker.project

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvilio.compose.TikalTheme
import com.selvilio.worktracker.R
import com.selvilio.worktracker.model.Project

/**
 * Stateless: it draws only from the given project, so the caller decides when it recomposes.
 */
@Composable
fun ProjectItem(project: Project) {
    Card {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp,
                top = 4.dp,
                bottom = 4.dp
            )
        ) {
            // The weights share the row's width, so on a 300dp row the label gets 90dp and the
            // value 210dp. The value's 8dp start padding sits inside its 210dp slot because
            // padding comes before weight.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.name_label),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.weight(0.3f)
                )
                Text(
                    text = project.name,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(0.7f)
                )
            }
            // The 8dp top padding keeps the description row apart from the name row.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = 8.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.description_label),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.weight(0.3f)
                )
                // A null description shows as an empty string, so the label still appears on its
                // own.
                Text(
                    text = project.description ?: "",
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(0.7f)
                )
            }
        }
    }
}


@Preview
@Composable
private fun ThisPreview() {
    // Sample values only exist to fill both rows in the preview.
    val project = Project("Project", "Some description")
    TikalTheme {
        ProjectItem(project = project)
    }
}
