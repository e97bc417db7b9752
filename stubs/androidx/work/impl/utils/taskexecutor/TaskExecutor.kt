// Stands in for WorkManager's TaskExecutor (work-runtime): runs a worker's bookkeeping tasks.
package androidx.work.impl.utils.taskexecutor

import androidx.work.impl.utils.SerialExecutor

import java.util.concurrent.Executor

class TaskExecutor(backgroundExecutor: Executor) {
    /** Runs tasks on the background executor one at a time, in the order they are given. */
    val serialTaskExecutor: Executor = SerialExecutor(backgroundExecutor)
}
