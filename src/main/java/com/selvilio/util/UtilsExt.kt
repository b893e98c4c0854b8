/*
 * Bundle parcelable reads across SDK levels, right-to-left language checks and wholesale
 * replacement of a collection's contents.
 */
package com.selvilio.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.util.Locale

// Compat extension method to retrieve typed value from a Bundle.
@Suppress("DEPRECATION", "UNCHECKED_CAST")
inline fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else getParcelable<Parcelable>(key) as T?

inline fun <reified T> Bundle.getParcelableCompat(key: String): T? =
    getParcelableCompat(key, T::class.java)

/**
 * Both "he" and "iw" are checked because Java can report Hebrew under its older code "iw".
 */
fun isLocaleRTL(language: String) = language == "he" || language == "iw" || language == "ar"
fun isLocaleRTL(locale: Locale) = isLocaleRTL(locale.language)
fun isLocaleRTL(locale: androidx.compose.ui.text.intl.Locale) = isLocaleRTL(locale.language)

/**
 * Clears first, so the collection ends up with exactly the given elements.
 */
inline fun <T> MutableCollection<T>.set(elements: Iterable<T>) {
    clear()
    addAll(elements)
}
