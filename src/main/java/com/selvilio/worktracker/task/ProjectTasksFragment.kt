package com.selvilio.worktracker.task

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.ItemListFragment
import com.selvilio.worktracker.model.Project
import com.selvilio.worktracker.model.ProjectTask
import com.selvilio.worktracker.project.ProjectItem

class ProjectTasksFragment : ItemListFragment<ProjectTask>() {
    override val viewModel by viewModels<ProjectTasksViewModel>()

    /** A task shows as the same name and description card as a project. */
    @Composable
    override fun Item(item: ProjectTask) {
        ProjectItem(Project(item.name, item.description, item.id))
    }
}
