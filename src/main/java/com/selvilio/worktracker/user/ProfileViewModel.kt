/*
 * Loads the signed-in user's profile into five editable field states, validates them on confirm
 * and saves them through the data source. The init block fills name, e-mail and login from the
 * server, or sets the error message. confirm marks blank required fields and password mismatches,
 * then shows one message and returns, or launches the save. A successful save sets dismissed,
 * which the hosting fragment watches to close the dialog. The password fields start empty and are
 * not filled from the profile.
 */
package com.selvilio.worktracker.user

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvilio.compose.TextFieldViewState
import com.selvilio.model.TikalResult
import com.selvilio.worktracker.R
import com.selvilio.worktracker.app.TrackerServices
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(services: TrackerServices) : ViewModel(), ProfileViewState {
    private val repository = services.dataSource

    override val userDisplayName = MutableStateFlow(TextFieldViewState())
    override val userEmail = MutableStateFlow(TextFieldViewState())
    override val credentialsLogin = MutableStateFlow(TextFieldViewState())
    override val credentialsPassword = MutableStateFlow(TextFieldViewState())
    override val credentialsPasswordConfirmation = MutableStateFlow(TextFieldViewState())
    /**
     * Written only inside this class and exposed read-only as errorMessage.
     */
    private val errorState = MutableStateFlow<String?>(null)
    override val errorMessage: StateFlow<String?> = errorState
    private val dismissedState = MutableStateFlow(false)
    /** True once the profile is saved or the dialog is dismissed: the host closes then. */
    val dismissed: StateFlow<Boolean> = dismissedState

    /** The application's resources, set by the host, for the validation messages. */
    var resources: Resources? = null

    /**
     * Sets the same flag that a successful save sets.
     */
    override val onDismiss: () -> Unit = { dismissedState.value = true }
    override val onConfirmClick: () -> Unit = { confirm() }

    /**
     * Runs once per view model instance; a Loading result leaves the fields untouched.
     */
    init {
        viewModelScope.launch {
            when (val result = repository.profile()) {
                is TikalResult.Success -> with(result.data) {
                    userDisplayName.value = TextFieldViewState(name)
                    userEmail.value = TextFieldViewState(email)
                    credentialsLogin.value = TextFieldViewState(login)
                }
                is TikalResult.Error -> errorState.value = result.message
                is TikalResult.Loading -> Unit
            }
        }
    }

    private fun confirm() {
        val required = listOf(userDisplayName, userEmail, credentialsLogin)
        // Compares the raw text, so two empty password fields count as a match. The password is
        // not trimmed, unlike the other fields.
        val mismatch = credentialsPassword.value.value != credentialsPasswordConfirmation.value.value
        // Every required field is re-marked on each confirm, so a field corrected since the last
        // confirm loses its error mark.
        required.forEach { it.value = it.value.copy(isError = it.value.value.isBlank()) }
        listOf(credentialsPassword, credentialsPasswordConfirmation).forEach { it.value = it.value.copy(isError = mismatch) }
        // Only one message is shown, and a blank field wins over a mismatch. For example, an empty
        // name with passwords "one" and "two" shows the required-field message, yet both password
        // fields are still marked.
        val invalid = when {
            required.any { it.value.isError } -> R.string.error_field_required
            mismatch -> R.string.error_passwords_mismatch
            else -> null
        }
        // Valid input clears the message. Without resources, the message falls back to the
        // resource id written as a number.
        errorState.value = invalid?.let { resources?.getString(it) ?: it.toString() }
        if (invalid != null) return
        viewModelScope.launch {
            // Sends the trimmed name, e-mail and login, with the password exactly as typed.
            val result = repository.saveProfile(
                userDisplayName.value.value.trim(),
                userEmail.value.value.trim(),
                credentialsLogin.value.value.trim(),
                credentialsPassword.value.value
            )
            // On an error the dialog stays open and shows the server's message; Loading changes
            // nothing.
            when (result) {
                is TikalResult.Success -> dismissedState.value = true
                is TikalResult.Error -> errorState.value = result.message
                is TikalResult.Loading -> Unit
            }
        }
    }
}
