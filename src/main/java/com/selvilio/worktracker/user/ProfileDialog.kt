/*
 * Renders the profile form from a ProfileViewState as a scrolling column of three plain text
 * fields, two password fields, an error line and a confirm button. Each field reads its
 * TextFieldViewState flow through collectAsState. Each keystroke is written back as a copy that
 * changes only the value. The view state therefore holds both the text and the error flags that
 * the confirm handler sets. Labels, icons and button content for the plain fields come from shared
 * lambda holders, while the password labels are resolved strings passed down.
 */
package com.selvilio.worktracker.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selvilio.compose.PasswordTextField
import com.selvilio.compose.TextFieldViewState
import com.selvilio.worktracker.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every capture-free composable lambda of this file is one of the checked-in
 * ComposableSingletons$ProfileDialogKt lambdas; any other composable lambda here must capture state.
 */
@Composable
fun ProfileDialog(viewState: ProfileViewState) {
    // Collected here so that a new message recomposes the column; a null message leaves the error
    // line out.
    val error by viewState.errorMessage.collectAsState()
    // Resolved during composition because PasswordField takes its label as a plain String, unlike
    // ProfileField's composable label slot.
    val passwordLabel = stringResource(R.string.prompt_password)
    val confirmationLabel = stringResource(R.string.prompt_password_confirm)
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each pair of lambdas is the label and then the leading icon, in the order ProfileField
        // declares them.
        ProfileField(viewState.userDisplayName, `ComposableSingletons$ProfileDialogKt`.lambda_1, `ComposableSingletons$ProfileDialogKt`.lambda_2)
        // Only the e-mail field asks for the e-mail keyboard; the other fields keep the Text
        // default.
        ProfileField(viewState.userEmail, `ComposableSingletons$ProfileDialogKt`.lambda_3, `ComposableSingletons$ProfileDialogKt`.lambda_4, KeyboardType.Email)
        ProfileField(viewState.credentialsLogin, `ComposableSingletons$ProfileDialogKt`.lambda_5, `ComposableSingletons$ProfileDialogKt`.lambda_6)
        PasswordField(viewState.credentialsPassword, passwordLabel)
        PasswordField(viewState.credentialsPasswordConfirmation, confirmationLabel)
        error?.let { Text(text = it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2) }
        // The click goes straight to the view state's handler, where validation and the save
        // happen.
        Button(
            onClick = viewState.onConfirmClick,
            modifier = Modifier.align(Alignment.End),
            content = `ComposableSingletons$ProfileDialogKt`.lambda_7
        )
    }
}

@Composable
private fun ProfileField(
    state: MutableStateFlow<TextFieldViewState>,
    label: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // Reading the flow inside this function ties recomposition on typing to this field alone.
    val field by state.collectAsState()
    OutlinedTextField(
        value = field.value,
        onValueChange = { state.value = state.value.copy(value = it) },
        modifier = Modifier.fillMaxWidth(),
        enabled = field.isEnabled,
        readOnly = field.isReadOnly,
        label = label,
        leadingIcon = icon,
        isError = field.isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true
    )
}

@Composable
private fun PasswordField(state: MutableStateFlow<TextFieldViewState>, label: String) {
    // Same read and write-back as ProfileField, but with the shared PasswordTextField, a text
    // label and no icon or keyboard option.
    val field by state.collectAsState()
    PasswordTextField(
        modifier = Modifier.fillMaxWidth(),
        label = label,
        value = field.value,
        enabled = field.isEnabled,
        readOnly = field.isReadOnly,
        isError = field.isError,
        onValueChange = { state.value = state.value.copy(value = it) }
    )
}
