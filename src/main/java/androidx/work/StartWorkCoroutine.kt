package androidx.work

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [CoroutineWorker.startWork] (id 0): runs the work and completes the worker's
 * future with its result, or with the exception it threw.
 */
class StartWorkCoroutine(private val worker: CoroutineWorker, val classId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            worker.future.set(worker.doWork())
        } catch (t: Throwable) {
            worker.future.setException(t)
        }
    }
}
