/*
 * Room migration steps, each running one SQL statement chosen by classId: mostly a column added to
 * an existing table, or, for three ids, the statement the schema map holds for a whole table.
 */
package androidx.work.impl

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import it.eltavan.rimusic.OpenDelegate

/**
 * The database's migrations from [startVersion] to [endVersion]; [classId] picks the step.
 * Each step brings in one part of the current schema (OpenDelegate.SCHEMA).
 */
class `WorkDatabaseMigrations$1`(
    startVersion: Int,
    endVersion: Int,
    private val classId: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            when (classId) {
                // SQLite accepts an added NOT NULL column only with a default; 0 fills existing
                // rows, so every older playlist reads as not editable.
                8 -> "ALTER TABLE Playlist ADD COLUMN isEditable INTEGER NOT NULL DEFAULT 0"
                9 -> "ALTER TABLE Playlist ADD COLUMN isYoutubePlaylist INTEGER NOT NULL DEFAULT 0"
                // Nullable columns need no default; rows already present get NULL.
                10 -> "ALTER TABLE SongPlaylistMap ADD COLUMN setVideoId TEXT"
                11 -> "ALTER TABLE SongPlaylistMap ADD COLUMN dateAdded INTEGER"
                // getValue throws if the map lacks the name.
                12 -> OpenDelegate.SCHEMA.getValue("QueuedMediaItem")
                13 -> OpenDelegate.SCHEMA.getValue("Format")
                14 -> OpenDelegate.SCHEMA.getValue("Event")
                15 -> "ALTER TABLE Song ADD COLUMN likedAt INTEGER"
                16 -> "ALTER TABLE Song ADD COLUMN totalPlayTimeMs INTEGER NOT NULL DEFAULT 0"
                17 -> "ALTER TABLE Artist ADD COLUMN bookmarkedAt INTEGER"
                18 -> "ALTER TABLE Playlist ADD COLUMN browseId TEXT"
                19 -> "ALTER TABLE SongAlbumMap ADD COLUMN position INTEGER NOT NULL DEFAULT 0"
                else -> "ALTER TABLE Artist ADD COLUMN timestamp INTEGER"
            }
        )
    }
}
