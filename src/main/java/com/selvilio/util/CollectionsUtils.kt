/*
 * Returns a new list holding the receiver's elements plus one more, leaving the receiver
 * unchanged.
 */
package com.selvilio.util

inline fun <E> List<E>.add(element: E): List<E> {
	val result = ArrayList<E>(size + 1)
	result.addAll(this)
	result.add(element)
	return result
}

/**
 * The index must lie in 0..size, otherwise ArrayList.add throws IndexOutOfBoundsException.
 */
inline fun <E> List<E>.add(index: Int, element: E): List<E> {
	val result = ArrayList<E>(size + 1)
	result.addAll(this)
	result.add(index, element)
	return result
}
