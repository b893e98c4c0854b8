package com.selvilio.net

import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes the cookie as a Set-Cookie header value that HttpCookie.parse reads back in the same
 * version: a version-0 lifetime as Expires, a version-1 one as the Max-Age left, both counted from
 * [created], when the cookie came in.
 */
fun HttpCookie.format(created: Long): String = buildString {
    append(name).append('=').append(value)
    domain?.let { append("; Domain=").append(it) }
    path?.let { append("; Path=").append(it) }
    if (maxAge >= 0) {
        val expiry = created + maxAge * 1000
        if (version == 0) {
            val gmt = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US)
            gmt.timeZone = TimeZone.getTimeZone("GMT")
            append("; Expires=").append(gmt.format(Date(expiry)))
        } else {
            append("; Max-Age=").append(maxOf(0, (expiry - System.currentTimeMillis()) / 1000))
        }
    }
    if (version == 1) append("; Version=1")
    if (secure) append("; Secure")
    if (isHttpOnly) append("; HttpOnly")
}
