/*
 * Writes a whole batch of song-artist mappings in one call on the connection that performBlocking
 * provides. classId picks the upsert or insert adapter of SongArtistMapTable_Impl. The list goes
 * to the adapter as it is, and both branches return Unit.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection

import java.util.ArrayList

import kotlin.Unit

/**
 * [classId] 0 upserts every entry of [list], anything else inserts them.
 */
@Suppress("ClassName", "unused")
public class SongArtistMapTableImplLambda public constructor(
    private val table: SongArtistMapTable_Impl,
    private val list: ArrayList<*>,
    private val classId: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (this.classId) {
            0 -> {
                this.table.__upsertAdapterOfSongArtistMap.upsert(_connection, list)
                return Unit
            }

            else -> {
                this.table.__insertAdapterOfSongArtistMap.insert(_connection, list)
                return Unit
            }
        }
    }
}
