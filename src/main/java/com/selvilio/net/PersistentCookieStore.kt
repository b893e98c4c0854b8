/*
 * Implements java.net.CookieStore by keeping cookies in memory, grouped under a key that holds
 * only the host, and mirroring each group as a string set in the private "cookies"
 * SharedPreferences file. Construction reloads the stored groups. After that, add and remove
 * rewrite the stored set of the group they touch, and removeAll wipes the file. Lookups join
 * domain matches from all groups with the host's own group and skip expired cookies. Each public
 * method runs under one non-fair ReentrantLock.
 */
package com.selvilio.net

import android.content.Context
import android.content.SharedPreferences
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.Collections.unmodifiableList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PersistentCookieStore(context: Context) : CookieStore {

    private val prefs: SharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)

    /**
     * Maps each reduced host URI to its cookies. Lists keep insertion order and, when filled
     * through addIndex, never hold two equal cookies.
     */
    private val uriIndex: MutableMap<URI, MutableList<HttpCookie>> = HashMap()

    private val lock = ReentrantLock(false)

    /**
     * When each cookie came in, added or reloaded, so that its lifetime is stored as it stands and
     * does not start over at each reload.
     */
    private val created: MutableMap<HttpCookie, Long> = HashMap()

    init {
        load()
    }

    override fun add(uri: URI?, cookie: HttpCookie) {
        lock.withLock {
            val effectiveURI = getEffectiveURI(uri)
            // A null uri yields no key, so the cookie is dropped without error.
            if (effectiveURI != null) {
                addIndex(uriIndex, effectiveURI, cookie)
            }
        }
    }

    override fun getCookies(): List<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()
        lock.withLock {
            for (entry in uriIndex.values) {
                for (ck in entry) {
                    // Expired cookies are skipped but stay in the index. The contains check keeps
                    // a cookie that is filed under two hosts from being listed twice.
                    if (ck.hasExpired() || cookies.contains(ck)) {
                        continue
                    }
                    cookies.add(ck)
                }
            }
        }
        return unmodifiableList(cookies)
    }

    override fun getURIs(): List<URI> {
        val uris = mutableListOf<URI>()
        lock.withLock {
            uris.addAll(uriIndex.keys)
        }
        return unmodifiableList(uris)
    }

    /**
     * Returns a fresh mutable list, unlike getCookies. It first holds domain matches from every
     * group, then adds any cookies under the host's own key that are not already present.
     */
    override fun get(uri: URI): List<HttpCookie> {
        val cookies = mutableListOf<HttpCookie>()
        lock.withLock {
            getByDomain(cookies, uriIndex, uri.host)
            val effectiveURI = getEffectiveURI(uri)
            if (effectiveURI != null) {
                getByURI(cookies, uriIndex, effectiveURI)
            }
        }
        return cookies
    }

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        lock.withLock {
            val effectiveURI = getEffectiveURI(uri)
            // A null or unknown uri finds no list, so the call reports false.
            val cookies = uriIndex[effectiveURI] ?: return false
            if (!cookies.remove(cookie)) {
                return false
            }
            // Rewrites the whole remaining group under the same key that addIndex uses, so the
            // stored set matches memory.
            val cookiesSet = cookies.map { it.format(created.getValue(it)) }.toSet()
            prefs.edit().putStringSet(effectiveURI.toString(), cookiesSet).apply()
        }
        return true
    }

    override fun removeAll(): Boolean {
        lock.withLock {
            // Reports whether any group existed before clearing.
            val result = uriIndex.isNotEmpty()
            uriIndex.clear()
            prefs.edit().clear().apply()
            return result
        }
    }

    private fun <T : Any> addIndex(
        indexStore: MutableMap<T, MutableList<HttpCookie>>,
        index: T, cookie: HttpCookie
    ) {
        // Removing and then re-adding replaces an equal cookie with the new one at the end of the
        // list. A new key gets a one-element list. In both cases the cookie is restamped with the
        // current time.
        val cookies = indexStore[index]?.also {
            it.remove(cookie)
            it.add(cookie)
        } ?: mutableListOf(cookie).also { indexStore[index] = it }
        created[cookie] = System.currentTimeMillis()

        //update persistent store
        val cookiesSet = cookies.map { it.format(created.getValue(it)) }.toSet()
        prefs.edit().putStringSet(index.toString(), cookiesSet).apply()
    }

    private fun getEffectiveURI(uri: URI?): URI? =
        uri?.let {
            try {
                URI("http", it.host, null, null, null)
            } catch (ignored: URISyntaxException) {
                uri
            }
        }

    private fun getByDomain(
        cookies: MutableList<HttpCookie>,
        cookieIndex: Map<URI, MutableList<HttpCookie>>,
        host: String
    ) {
        // Expired matches are collected and removed after the inner loop, because removing while
        // iterating over lst would throw ConcurrentModificationException. They leave memory only;
        // the stored set is not rewritten here.
        val toRemove = mutableListOf<HttpCookie>()
        for (entry in cookieIndex.entries) {
            val lst = entry.value
            for (ck in lst) {
                val cookieDomain = ck.domain
                // Version 0 cookies use the Netscape rules below, and version 1 cookies use
                // HttpCookie.domainMatches. Cookies with any other version never match by domain.
                if ((ck.version == 0 && netscapeDomainMatches(
                        cookieDomain,
                        host
                    )) || (ck.version == 1 && HttpCookie.domainMatches(
                        cookieDomain,
                        host
                    ))
                ) {
                    if (!ck.hasExpired()) {
                        if (!cookies.contains(ck)) cookies.add(ck)
                    } else {
                        toRemove.add(ck)
                    }
                }
            }
            for (ck in toRemove) {
                lst.remove(ck)
            }
            toRemove.clear()
        }
    }

    private fun <T : Comparable<T>> getByURI(
        cookies: MutableList<HttpCookie>,
        cookieIndex: Map<T, List<HttpCookie>>,
        comparator: T
    ) {
        for (index in cookieIndex.keys) {
            // Scans every key with URI.compareTo rather than doing a map lookup.
            if (index === comparator || comparator.compareTo(index) == 0) {
                cookieIndex[index]?.let { indexedCookies ->
                    if (indexedCookies.isNotEmpty()) {
                        for (ck in indexedCookies) {
                            if (!ck.hasExpired() && !cookies.contains(ck)) {
                                cookies.add(ck)
                            }
                        }
                    }
                }

            }
        }
    }

    private fun netscapeDomainMatches(domain: String?, host: String?): Boolean {
        var ret = false
        if (domain == null || host == null) {
            return false
        }
        val isLocalDomain = ".local".equals(domain, ignoreCase = true)
        var embeddedDotInDomain = domain.indexOf('.')
        // A leading dot does not count as an embedded dot. For ".com", the search from index 1
        // finds none, so the domain is rejected.
        if (embeddedDotInDomain == 0) {
            embeddedDotInDomain = domain.indexOf('.', 1)
        }
        if (!isLocalDomain && (embeddedDotInDomain == -1 || embeddedDotInDomain == domain.length - 1)) {
            return false
        }
        if (host.indexOf('.') == -1 && isLocalDomain) {
            return true
        }
        val domainLength = domain.length
        val lengthDiff = host.length - domainLength
        if (lengthDiff == 0) {
            ret = host.equals(domain, ignoreCase = true)
        } else if (lengthDiff > 0) {
            val hostSuffix = host.substring(lengthDiff)
            ret = domain.startsWith(".") && hostSuffix.equals(domain, ignoreCase = true)
        } else if (lengthDiff == -1 && domain[0] == '.') {
            ret = host.equals(domain.substring(1), ignoreCase = true)
        }
        return ret
    }

    private fun load() {
        // Only collection values are read. Each key is parsed back into a URI, and each stored
        // string may yield several cookies through HttpCookie.parse, all stamped with the load
        // time.
        prefs.all.entries.forEach { (key, value) ->
            if (value is Collection<*>) {
                val uri = URI.create(key)
                uriIndex[uri] =
                    value.flatMap { header ->
                        HttpCookie.parse(header as String)
                    }.onEach { created[it] = System.currentTimeMillis() }.toMutableList()
            }
        }
        //todo: remove expired cookies
    }
}
