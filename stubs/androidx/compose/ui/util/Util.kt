// Stand-in for Jetpack Compose ui-util: the list helpers the app calls.
package androidx.compose.ui.util

inline fun <T> List<T>.fastFilter(predicate: (T) -> Boolean): List<T> = filter(predicate)

inline fun <T, K> List<T>.fastDistinctBy(selector: (T) -> K): List<T> = distinctBy(selector)

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) = forEach(action)
