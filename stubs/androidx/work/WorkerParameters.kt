// Stands in for WorkManager's WorkerParameters (work-runtime): what a worker is started with.
package androidx.work

import androidx.work.impl.utils.taskexecutor.TaskExecutor

class WorkerParameters(@JvmField val mWorkTaskExecutor: TaskExecutor)
