/*
 * Holds a text field's value and its enabled, read-only and error flags; only value is mutable.
 */
package com.selvilio.compose

data class TextFieldViewState(
    var value: String = "",
    val isEnabled: Boolean = true,
    val isReadOnly: Boolean = false,
    val isError: Boolean = false
)
