// Stands in for WorkManager's ListenableWorker (work-runtime): the base of a unit of background
// work, started through startWork() and stopped through onStopped().
package androidx.work

import android.content.Context

import com.google.common.util.concurrent.ListenableFuture

abstract class ListenableWorker(appContext: Context, @JvmField val mWorkerParams: WorkerParameters) {
    abstract fun startWork(): ListenableFuture<Result>

    abstract fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo>

    abstract fun onStopped()

    /** How a unit of work ended; a worker returns its own kind of result. */
    abstract class Result
}
