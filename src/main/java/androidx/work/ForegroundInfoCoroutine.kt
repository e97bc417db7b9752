package androidx.work

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [CoroutineWorker.getForegroundInfoAsync] (id 5): completes [future] with the
 * worker's foreground info, or with the reason it has none.
 */
class ForegroundInfoCoroutine(
    private val future: JobListenableFuture,
    private val worker: CoroutineWorker,
    val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            future.complete(worker.getForegroundInfo())
        } catch (e: Throwable) {
            future.fail(e)
        }
    }
}
