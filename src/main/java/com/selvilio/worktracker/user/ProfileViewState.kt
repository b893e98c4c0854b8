/*
 * Defines what a profile dialog's state holder must expose: dismiss and confirm callbacks, one
 * mutable flow per text field, and a read-only error message flow.
 */
package com.selvilio.worktracker.user

import com.selvilio.compose.TextFieldViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ProfileViewState {
    val onDismiss: () -> Unit
    val onConfirmClick: () -> Unit

    /**
     * Mutable flows let the form both read each field's state and write edited values back.
     */
    val userDisplayName: MutableStateFlow<TextFieldViewState>
    val userEmail: MutableStateFlow<TextFieldViewState>

    val credentialsPassword: MutableStateFlow<TextFieldViewState>
    val credentialsPasswordConfirmation: MutableStateFlow<TextFieldViewState>
    val credentialsLogin: MutableStateFlow<TextFieldViewState>

    /**
     * Read-only to consumers, so only the implementation sets the message.
     */
    val errorMessage: StateFlow<String?>
}
