package me.bradalia.updater

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** The thread-context values saved while [UpdateHandlerLambda] id 4 updates a context's elements, in order. */
class ThreadState(val context: CoroutineContext, size: Int) {
    var i = 0
    val values = arrayOfNulls<Any>(size)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
}
