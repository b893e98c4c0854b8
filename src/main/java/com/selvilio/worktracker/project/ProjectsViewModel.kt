/*
 * Feeds the generic list view model with the repository's projects(), evaluated once when the view
 * model is constructed.
 */
package com.selvilio.worktracker.project

import com.selvilio.worktracker.ItemListViewModel
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.Project
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProjectsViewModel @Inject constructor(services: TrackerServices) :
    ItemListViewModel<Project>(services.dataSource.projects())
