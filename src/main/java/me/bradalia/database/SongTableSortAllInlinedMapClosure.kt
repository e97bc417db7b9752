package me.bradalia.database

import it.eltavan.rimusic.enums.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that re-emits every list from [source] sorted by [order].
 */
class SongTableSortAllInlinedMapClosure(
    private val source: Flow<Any?>,
    private val order: SortOrder,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val transformer = SortAllCollector(collector, order)
        source.collect(transformer)
    }
}
