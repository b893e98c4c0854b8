package com.selvilio.worktracker.task

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvilio.worktracker.model.ProjectTask

@Composable
fun TaskItem(task: ProjectTask) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(text = task.name, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Medium)
            Text(text = task.description ?: "", style = MaterialTheme.typography.body1)
        }
    }
}
