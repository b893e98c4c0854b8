package com.selvilio.worktracker.task

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.ItemListFragment
import com.selvilio.worktracker.model.ProjectTask

class ProjectTasksFragment : ItemListFragment<ProjectTask>() {
    override val viewModel by viewModels<ProjectTasksViewModel>()

    @Composable
    override fun Item(item: ProjectTask) {
        TaskItem(item)
    }
}
