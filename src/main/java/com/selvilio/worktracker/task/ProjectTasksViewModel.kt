/*
 * Supplies the task list screen: ItemListViewModel is handed the data source's tasks flow at
 * construction, with nothing else added.
 */
package com.selvilio.worktracker.task

import com.selvilio.worktracker.ItemListViewModel
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.ProjectTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProjectTasksViewModel @Inject constructor(services: TrackerServices) :
    ItemListViewModel<ProjectTask>(services.dataSource.tasks())
