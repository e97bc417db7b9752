// Stand-in for Jetpack Compose material3's lifecycle observer: while composed, each lifecycle
// event of the owner goes to the handler; when it leaves, the observer is removed and onDispose runs.
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("UNCHECKED_CAST")
fun ObserveState(owner: LifecycleOwner, handleEvent: Function1<*, *>, onDispose: Function0<*>,
                 composer: Composer, changed: Int) {
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> (handleEvent as (Lifecycle.Event) -> Any?)(event) }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
            (onDispose as () -> Any?)()
        }
    }
}
