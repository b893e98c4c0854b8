/*
 * Plugs projects into the generic ItemListFragment: ProjectsViewModel holds the state, and each
 * Project renders through ProjectItem.
 */
package com.selvilio.worktracker.project

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.ItemListFragment
import com.selvilio.worktracker.model.Project

class ProjectsFragment : ItemListFragment<Project>() {
    override val viewModel by viewModels<ProjectsViewModel>()

    @Composable
    override fun Item(item: Project) {
        ProjectItem(item)
    }
}
