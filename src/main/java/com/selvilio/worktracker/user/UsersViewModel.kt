/*
 * Feeds the generic list view model with the data source's users call, made when the view model is
 * built.
 */
package com.selvilio.worktracker.user

import com.selvilio.worktracker.ItemListViewModel
import com.selvilio.worktracker.app.TrackerServices
import com.selvilio.worktracker.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UsersViewModel @Inject constructor(services: TrackerServices) :
    ItemListViewModel<User>(services.dataSource.users())
