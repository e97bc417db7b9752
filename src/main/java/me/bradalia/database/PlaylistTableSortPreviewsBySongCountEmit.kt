/*
 * Sorts playlist previews by ascending song count, ties keeping their input order, then emits them
 * once the sort order is applied.
 */
package me.bradalia.database

import app.ixtevik.database.models.PlaylistPreview
import it.eltavan.rimusic.enums.SortOrder
import kotlinx.coroutines.flow.FlowCollector

@SuppressWarnings("unused")
public suspend fun PlaylistTableSortPreviewsBySongCountEmit(
    collector: FlowCollector<Any?>,
    value: Any?,
    sortOrder: SortOrder
): Unit = collector.emit(sortOrder.applyTo((value as List<PlaylistPreview>).sortedBy { it.songCount }))
