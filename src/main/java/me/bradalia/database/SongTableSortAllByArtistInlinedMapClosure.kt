/*
 * Wraps the source flow so that collecting it runs the source with the downstream collector
 * wrapped in one of two collector types, picked by classId. Each collect call builds a new wrapper
 * and starts a new collection of source, so collectors share no state. The integer passed to the
 * wrapper is fixed for each classId. No classId value fails: anything outside 0 to 28 falls
 * through to the last branch.
 */
package me.bradalia.database

import androidx.room.coroutines.CreateFlowMapFlow
import kotlinx.coroutines.flow.CancellableFlowImplCollectClosure2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Because classId is set once at construction, a given instance takes the same branch on every
 * collection.
 */
class SongTableSortAllByArtistInlinedMapClosure(
    private val source: CreateFlowMapFlow,
    private val classId: Int,
) : Flow<Any?> {
    // classId picks which mapping collector wraps the downstream collector
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            0 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 6))
            // Branches 1 through 21 use CancellableFlowImplCollectClosure2, and its integer does
            // not follow classId. For example, classId 3 passes 7 and classId 4 passes 12.
            1 -> source.collect(CancellableFlowImplCollectClosure2(collector, 2))
            2 -> source.collect(CancellableFlowImplCollectClosure2(collector, 4))
            3 -> source.collect(CancellableFlowImplCollectClosure2(collector, 7))
            4 -> source.collect(CancellableFlowImplCollectClosure2(collector, 12))
            5 -> source.collect(CancellableFlowImplCollectClosure2(collector, 13))
            6 -> source.collect(CancellableFlowImplCollectClosure2(collector, 14))
            7 -> source.collect(CancellableFlowImplCollectClosure2(collector, 15))
            8 -> source.collect(CancellableFlowImplCollectClosure2(collector, 16))
            9 -> source.collect(CancellableFlowImplCollectClosure2(collector, 17))
            10 -> source.collect(CancellableFlowImplCollectClosure2(collector, 18))
            11 -> source.collect(CancellableFlowImplCollectClosure2(collector, 19))
            12 -> source.collect(CancellableFlowImplCollectClosure2(collector, 20))
            13 -> source.collect(CancellableFlowImplCollectClosure2(collector, 21))
            14 -> source.collect(CancellableFlowImplCollectClosure2(collector, 22))
            15 -> source.collect(CancellableFlowImplCollectClosure2(collector, 23))
            16 -> source.collect(CancellableFlowImplCollectClosure2(collector, 24))
            17 -> source.collect(CancellableFlowImplCollectClosure2(collector, 25))
            18 -> source.collect(CancellableFlowImplCollectClosure2(collector, 26))
            19 -> source.collect(CancellableFlowImplCollectClosure2(collector, 27))
            20 -> source.collect(CancellableFlowImplCollectClosure2(collector, 28))
            21 -> source.collect(CancellableFlowImplCollectClosure2(collector, 29))
            // Branches 22 to 28 and the fallback use SongTableSortAllByTitleInlinedMapClosure1x2
            // again, passing 1 to 5, then 7, 8 and 9. They skip 6, which branch 0 already passes.
            22 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 1))
            23 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 2))
            24 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 3))
            25 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 4))
            26 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 5))
            27 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 7))
            28 -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 8))
            else -> source.collect(SongTableSortAllByTitleInlinedMapClosure1x2(collector, 9))
        }
    }
}
