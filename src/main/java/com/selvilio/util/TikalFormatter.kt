/*
 * Formats strings into one reused StringBuilder.
 */
package com.selvilio.util

import java.util.Formatter
import java.util.Locale

class TikalFormatter(locale: Locale = Locale.getDefault()) {
	private val buffer = StringBuilder()
	val formatter = Formatter(buffer, locale)

	fun format(format: String, vararg args: Any?): String {
		// Clearing first makes the result hold only this call's output, not earlier text.
		clear()
		return formatter.format(format, *args).toString()
	}

	/**
	 * Returns the output of the last format call.
	 */
	override fun toString(): String = formatter.toString()

	fun clear() {
		buffer.clear()
	}
}
