/*
 * Carries one playlist write, run on a connection inside performBlocking. invoke dispatches on
 * classId and uses the adapters held as public fields of the PlaylistTable_Impl passed in. Results
 * differ per branch: Unit, the adapter's handle result, or the inserted id.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection

import app.ixtevik.database.models.Playlist

import kotlin.Unit

/**
 * [classId] selects the operation on [playlist]: 0 insert, 1 update,
 * 2 insert returning the new id, anything else delete.
 */
@Suppress("ClassName", "unused")
public class PlaylistTableImplLambda public constructor(
    private val table: PlaylistTable_Impl,
    private val playlist: Playlist,
    private val classId: Int
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (this.classId) {
            0 -> {
                // Uses the second insert adapter, which is separate from the one that returns ids
                // in branch 2.
                this.table.__insertAdapterOfPlaylist_1.insert(_connection, playlist)
                return Unit
            }

            1 -> {
                return this.table.__updateAdapterOfPlaylist.handle(_connection, playlist)
            }

            2 -> {
                return this.table.__insertAdapterOfPlaylist.insertAndReturnId(
                    _connection,
                    playlist
                )
            }

            else -> {
                // Every classId other than 0, 1 and 2 ends here, which is why PlaylistTable_Impl
                // passes 3 for delete.
                return this.table.__deleteAdapterOfPlaylist.handle(_connection, playlist)
            }
        }
    }
}
