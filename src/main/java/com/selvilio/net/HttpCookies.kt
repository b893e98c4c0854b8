package com.selvilio.net

import java.net.HttpCookie

/**
 * Writes the cookie as a Set-Cookie header value that HttpCookie.parse reads back.
 */
fun HttpCookie.format(): String = buildString {
    append(name).append('=').append(value)
    domain?.let { append("; Domain=").append(it) }
    path?.let { append("; Path=").append(it) }
    if (maxAge >= 0) append("; Max-Age=").append(maxAge)
    if (version == 1) append("; Version=1")
    if (secure) append("; Secure")
    if (isHttpOnly) append("; HttpOnly")
}
