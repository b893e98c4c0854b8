package com.selvilio.worktracker.time

import android.content.Context
import android.text.format.DateUtils
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.R
import kotlin.math.abs

/**
 * Formats a duration as hours and minutes with R.string.elapsed_time. A negative duration gets a
 * leading minus sign.
 */
fun formatElapsedTime(context: Context, formatter: TikalFormatter, elapsedMillis: Long): String {
    val minutes = abs(elapsedMillis) / DateUtils.MINUTE_IN_MILLIS
    val text = formatter.format(context.getString(R.string.elapsed_time), minutes / 60, minutes % 60)
    return if (elapsedMillis < 0 && minutes > 0) "-$text" else text
}
