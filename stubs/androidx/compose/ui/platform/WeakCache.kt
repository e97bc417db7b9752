// Stand-in for Jetpack Compose ui's WeakCache: values kept through weak references, handed back
// last in, first out while they are still alive.
package androidx.compose.ui.platform

import java.lang.ref.WeakReference

open class WeakCache {
    private val values = ArrayDeque<WeakReference<Any>>()

    fun push(element: Any) {
        values.addLast(WeakReference(element))
    }

    fun pop(): Any? {
        while (values.isNotEmpty()) values.removeLast().get()?.let { return it }
        return null
    }
}
