/*
 * Provides an outlined single-line password field whose text is masked until the user taps a
 * trailing icon. The caller owns the text: value comes in and edits go out through onValueChange.
 * Only the show/hide flag lives inside the composable. A preview renders the field with sample
 * text.
 */
package com.selvilio.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

/**
 * The text is not stored here, so if the caller does not keep the string from onValueChange and
 * pass it back as value, typing leaves the field unchanged.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // Starts false, so the text is masked; remember keeps the flag across recompositions, but it
    // resets when the field leaves composition.
    var showPassword by remember { mutableStateOf(false) }
    // Masking is visual only, so onValueChange still receives the real characters.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        textStyle = MaterialTheme.typography.body1,
        label = {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Medium
            )
        },
        onValueChange = onValueChange,
        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            // Toggles between showing and masking the password text.
            IconButton(onClick = {
                showPassword = !showPassword
            }) {
                // The icon follows the current state and shows Visibility while the text is shown;
                // the contentDescription is the same in both states.
                Icon(
                    contentDescription = "Visibility",
                    imageVector = if (showPassword) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
                )
            }
        },
        singleLine = true,
    )
}

@Preview
@Composable
private fun ThisPreview() {
    TikalTheme {
        // onValueChange only prints, so the text in the preview never changes.
        PasswordTextField(
            label = "Hello",
            value = "Value",
            onValueChange = { value -> println("Value [${value}]") })
    }
}
