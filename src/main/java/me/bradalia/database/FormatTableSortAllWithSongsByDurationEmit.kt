/*
 * Casts value to a FormatWithSong list and orders it by the number durationMillis derives from
 * each song's durationText. It then passes the list through sortOrder.applyTo and emits it; equal
 * durations keep their incoming order.
 */
package me.bradalia.database

import me.bradalia.database.ext.FormatWithSong
import it.eltavan.rimusic.enums.SortOrder
import kotlinx.coroutines.flow.FlowCollector

@SuppressWarnings("unused")
public suspend fun FormatTableSortAllWithSongsByDurationEmit(
    collector: FlowCollector<Any?>,
    value: Any?,
    sortOrder: SortOrder
): Unit = collector.emit(sortOrder.applyTo((value as List<FormatWithSong>).sortedBy { durationMillis(it.song.durationText) }))
