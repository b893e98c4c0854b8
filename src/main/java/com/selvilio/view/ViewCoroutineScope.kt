/*
 * Gives a view a Main-thread coroutine scope that is tied to its window attachment. When the view
 * detaches, it cancels its coroutines, unregisters itself and removes its cached tag.
 */
package com.selvilio.view

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    /**
     * Under SupervisorJob, one child's failure does not cancel the other children.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) = Unit
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.removeOnAttachStateChangeListener(this)
        // Clearing the tag lets the next viewScope access build a fresh scope.
        view.setTag(view_coroutine_scope, null)
    }
}
