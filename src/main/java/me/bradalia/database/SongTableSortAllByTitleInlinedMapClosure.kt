/*
 * Delegates collection to the source flow in the same way as the artist class, but every branch
 * wraps the downstream collector in SongTableSortAllByTitleInlinedMapClosure1x2. Here classId only
 * chooses that wrapper's integer.
 */
package me.bradalia.database

import androidx.room.coroutines.CreateFlowMapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SongTableSortAllByTitleInlinedMapClosure(
    private val source: CreateFlowMapFlow,
    private val classId: Int,
) : Flow<Any?> {
    // classId picks which mapping collector wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // classId 0 passes 0, and 1 to 6 pass 10 to 15. Any other value, such as 7 or -1, passes
        // 16. Across this class and the artist class, each argument from 0 to 16 appears once.
        when (classId) {
            0 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 0))
            1 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 10))
            2 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 11))
            3 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 12))
            4 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 13))
            5 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 14))
            6 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 15))
            else -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 16))
        }
    }
}
