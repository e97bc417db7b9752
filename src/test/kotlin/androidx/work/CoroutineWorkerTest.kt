/*
 * Checks that the future from startWork carries the result of doWork, and that onStopped cancels
 * both the future and the coroutine running doWork.
 */
package androidx.work

import android.content.ContextWrapper
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineWorkerTest {
    /**
     * A Result of its own, so assertSame proves that the very object doWork returned came through.
     */
    private object Done : ListenableWorker.Result()

    private class TestWorker(private val work: suspend () -> Result) :
        CoroutineWorker(ContextWrapper(null), WorkerParameters(TaskExecutor(Executors.newSingleThreadExecutor()))) {
        override suspend fun doWork() = work()
    }

    @Test
    fun startWorkCompletesWithTheResultOfDoWork() {
        assertSame(Done, TestWorker { Done }.startWork().get(5, SECONDS))
    }

    @Test
    fun stoppingCancelsTheRunningWork() {
        val started = CountDownLatch(1)
        val cancelled = CountDownLatch(1)
        // awaitCancellation never returns normally, so the finally block and its countdown run
        // only when the coroutine is cancelled.
        val worker = TestWorker {
            started.countDown()
            try {
                awaitCancellation()
            } finally {
                cancelled.countDown()
            }
        }
        val future = worker.startWork()
        // Stopping only after doWork has started makes the test cancel running work, not work that
        // never began.
        assertTrue(started.await(5, SECONDS))
        worker.onStopped()
        assertTrue(future.isCancelled)
        assertTrue(cancelled.await(5, SECONDS))
    }
}
