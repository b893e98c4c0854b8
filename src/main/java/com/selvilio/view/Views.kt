/*
 * View helpers: a fade show or hide, and a per-view coroutine scope that is cached in a view tag.
 */
package com.selvilio.view

import android.view.View
import com.selvilio.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * This id is used as the tag key for the cached scope.
 */
internal val view_coroutine_scope = R.id.composeView

fun View.showAnimated(visible: Boolean) {
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    // Visibility changes at once, and only the alpha is animated over the platform short duration.
    visibility = if (visible) View.VISIBLE else View.GONE
    animate()
        .setDuration(duration)
        .alpha(if (visible) 1f else 0f)
}

/**
 * A scope is cached only while the view is attached. On a detached view, each access returns a new
 * scope that is already cancelled, so anything launched in it is cancelled at once.
 */
val View.viewScope: CoroutineScope
    get() {
        val scope = getTag(view_coroutine_scope) as? CoroutineScope
        if (scope != null) return scope
        val coroutineScope = ViewCoroutineScope()
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(coroutineScope)
            setTag(view_coroutine_scope, coroutineScope)
        } else {
            coroutineScope.cancel()
        }
        return coroutineScope
    }
