/*
 * Lists users on the generic item-list screen, drawing each one with UserItem and taking the data
 * from UsersViewModel.
 */
package com.selvilio.worktracker.user

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.selvilio.worktracker.ItemListFragment
import com.selvilio.worktracker.model.User

class UsersFragment : ItemListFragment<User>() {
    override val viewModel by viewModels<UsersViewModel>()

    @Composable
    override fun Item(item: User) {
        UserItem(item)
    }
}
