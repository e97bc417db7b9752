/*
 * Runs each list the upstream flow emits through order.applyTo and emits the result to the
 * downstream collector.
 */
package me.bradalia.database

import it.eltavan.rimusic.enums.SortOrder
import kotlinx.coroutines.flow.FlowCollector

class SortAllCollector(
    private val downstream: FlowCollector<Any?>,
    private val order: SortOrder,
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any non-list value, null included, throws here.
        val list = value as List<Any?>
        val ordered = order.applyTo( list )
        downstream.emit(ordered)
    }
}
