package androidx.work

/**
 * Listener on a [CoroutineWorker]'s future (id 17): once the future is cancelled (the worker was
 * stopped), the work's coroutines are cancelled too.
 */
class CancelWorkListener(val classId: Int, private val worker: CoroutineWorker) : Runnable {
    override fun run() {
        if (worker.future.isCancelled) worker.job.cancel()
    }
}
