/*
 * Orders nullable strings so that null sorts before any non-null string.
 */
package com.selvilio.util

inline operator fun String?.compareTo(that: String?): Int {
	if (this == null) {
		// Two nulls compare as equal; null against "a" gives -1.
		return if (that == null) 0 else -1
	}
	if (that == null) return 1
	return this.compareTo(that)
}
