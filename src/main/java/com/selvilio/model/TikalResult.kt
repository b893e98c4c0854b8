/*
 * Models an outcome as Success with data, Error with an exception and a code defaulting to 0, or
 * Loading.
 */
package com.selvilio.model

sealed class TikalResult<out T> {

    data class Success<out T>(val data: T) : TikalResult<T>()

    data class Error<out T>(val exception: Exception, val code: Int = 0) : TikalResult<T>() {

        /**
         * Copies another Error's exception and code, whatever its type parameter.
         */
        constructor(other: Error<*>) : this(other.exception, other.code)

        constructor(message: String, code: Int = 0) : this(Exception(message), code)

        val message :String? get() = exception.message
    }

    class Loading<out T> : TikalResult<T>()
}
