/*
 * Parity checks for the integer types.
 */
package com.selvilio.util

/**
 * Byte % 2 widens to Int, and -3 % 2 is -1, so odd negatives give false.
 */
inline val Byte.isEven
	get() = this % 2 == 0

inline val Int.isEven
	get() = this % 2 == 0

inline val Short.isEven
	get() = this % 2 == 0

inline val Long.isEven
	get() = this % 2L == 0L
