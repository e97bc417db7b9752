package androidx.work

import android.content.Context

import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [ListenableWorker] implementation that provides Kotlin Coroutines APIs.
 */
abstract class CoroutineWorker(
    appContext: Context,
    params: WorkerParameters,
) : ListenableWorker(appContext, params) {
    /**
     * The dispatcher this [CoroutineWorker] runs its coroutines on.
     *
     * Defaults to Dispatchers.Default; subclasses may override it.
     *
     * @return The [CoroutineDispatcher] to be used by this [CoroutineWorker].
     */
    open val coroutineContext: CoroutineDispatcher = Dispatchers.Default

    /**
     * Every scope built in startWork uses this job as parent, so cancelling it stops them all
     * together.
     */
    internal val job = Job()

    /**
     * Overrides [getForegroundInfoAsync] to provide a [JobListenableFuture].
     *
     * @return A [JobListenableFuture] of type [ForegroundInfo]
     */
    final override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // Each call gets a fresh job, separate from the work job, so this request does not share
        // the work's lifetime.
        val job = Job()
        val coroutineScope = CoroutineScope(coroutineContext + job)
        val future = JobListenableFuture(job)
        // The future is returned without waiting for the launched coroutine.
        coroutineScope.launch(block = ForegroundInfoCoroutine(future, this, 5))
        return future
    }

    internal val future = SettableFuture.create <Result>().apply {
        // Registered during construction, so the listener is attached before startWork hands the
        // future out. It runs on the given executor.
        addListener(CancelWorkListener(17, this@CoroutineWorker), mWorkerParams.mWorkTaskExecutor.serialTaskExecutor as SerialExecutor)
    }

    /**
     * Overrides [startWork] and defers to [doWork] to execute the background work.
     *
     * @return A [ListenableFuture] of type [Result]
     */
    final override fun startWork(): ListenableFuture<Result> {
        val coroutineScope = CoroutineScope(coroutineContext + job)
        coroutineScope.launch(block = StartWorkCoroutine(this, 0))
        // Every call returns this same future instance.
        return future
    }

    final override fun onStopped() {
        // cancel(false) does not interrupt a running thread, but listeners on the future still
        // run.
        future.cancel(false)
    }

    /**
     * The foreground info [getForegroundInfoAsync] hands out; a worker that runs in the foreground
     * overrides it.
     */
    open suspend fun getForegroundInfo(): ForegroundInfo = error("${javaClass.name} gives no foreground info")

    /**
     * Override this method to perform your actual asynchronous unit of work and return a
     * [Result].
     *
     * @return A [Result]
     */
    abstract suspend fun doWork(): Result
}
