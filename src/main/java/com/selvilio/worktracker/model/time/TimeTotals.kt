package com.selvilio.worktracker.model.time

/**
 * Milliseconds; Long.MIN_VALUE marks a total with no value.
 */
data class TimeTotals(
    val daily: Long = Long.MIN_VALUE,
    val weekly: Long = Long.MIN_VALUE,
    val monthly: Long = Long.MIN_VALUE,
    val balance: Long = Long.MIN_VALUE
)
