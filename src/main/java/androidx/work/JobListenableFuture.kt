package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.Job

/**
 * Future of the foreground info computed by a coroutine [job]. Cancelling the future cancels the
 * job.
 */
class JobListenableFuture(
    job: Job,
    private val underlying: SettableFuture<ForegroundInfo> = SettableFuture.create(),
) : ListenableFuture<ForegroundInfo> by underlying {
    init {
        underlying.addListener({ if (underlying.isCancelled) job.cancel() }, Runnable::run)
    }

    fun complete(value: ForegroundInfo) = underlying.set(value)

    fun fail(cause: Throwable) = underlying.setException(cause)
}
