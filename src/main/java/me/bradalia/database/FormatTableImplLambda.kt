/*
 * Runs one of two database jobs when invoked, chosen by classId. The constructor arguments mean
 * different things per branch: sql is SQL text in one branch and a playlist name in the other. The
 * argument o is cast to the type its branch needs, and a wrong type throws ClassCastException
 * before any work starts.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.Song

import it.eltavan.rimusic.Database

import kotlin.Unit
import androidx.room.util.getTotalChangedRows

/**
 * [classId] 0 deletes the formats of the song ids in [items] and returns the changed row count,
 * any other value maps the songs in [items] into a new playlist named [sql].
 */
@Suppress("ClassName", "unused")
public class FormatTableImplLambda public constructor(
    private val sql: String,
    private val classId: Int,
    private val items: List<*>
) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        when (this.classId) {
            0 -> {
                val _connection: SQLiteConnection = o as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare(sql)
                try {
                    // SQLite bind positions start at 1, so items are matched to the placeholders
                    // in sql in list order. An item that is not a String throws
                    // ClassCastException.
                    var _argIndex: Int = 1
                    for (_item in items) {
                        _stmt.bindText(_argIndex, _item as String)
                        _argIndex++
                    }
                    // One step runs a statement that returns no rows; getTotalChangedRows then
                    // reports how many rows that statement changed on this connection.
                    _stmt.step()
                    return getTotalChangedRows(_connection)
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    _stmt.close()
                }
            }

            else -> {
                o as Database
                val playlist = Playlist(name = sql)
                @Suppress("UNCHECKED_CAST")
                val songs: Array<Song> = (items as List<Song>).toTypedArray()
                // The spread passes each song as a separate vararg argument after the new
                // playlist.
                Database.mapIgnore(playlist, *songs)
                return Unit
            }
        }
    }
}
