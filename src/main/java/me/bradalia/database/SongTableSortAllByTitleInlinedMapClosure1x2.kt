package me.bradalia.database

import app.ixtevik.database.models.Song
import it.eltavan.rimusic.enums.SongSortBy
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapping collector of the song sort flows: id 0 sorts each list of songs by title, id 6 by
 * artists, as the flows named after those sorts use them. The other ids hand each value on as it
 * came.
 */
class SongTableSortAllByTitleInlinedMapClosure1x2(
    private val downstream: FlowCollector<Any?>,
    private val classId: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = downstream.emit(
        when (classId) {
            0 -> (value as List<Song>).sortedWith(songOrder(SongSortBy.Title))
            6 -> (value as List<Song>).sortedWith(songOrder(SongSortBy.Artist))
            else -> value
        }
    )
}
