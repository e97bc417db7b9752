// Stands in for WorkManager's SettableFuture (work-runtime): a future completed from outside,
// handing on to Guava's AbstractFuture.
package androidx.work.impl.utils.futures

import com.google.common.util.concurrent.AbstractFuture

class SettableFuture<V> private constructor() : AbstractFuture<V>() {
    public override fun set(value: V?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    companion object {
        @JvmStatic
        fun <V> create(): SettableFuture<V> = SettableFuture()
    }
}
