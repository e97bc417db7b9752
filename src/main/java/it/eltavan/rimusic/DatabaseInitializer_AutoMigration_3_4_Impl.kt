/*
 * Each instance applies one schema step. FROM maps the id to the starting version, and migrate
 * runs that step's single statement.
 */
package it.eltavan.rimusic

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The database's automatic migrations; [classId] picks the step:
 * 0 from 3 to 4, 4 from 7 to 8, 1 from 10 to 11, 2 from 20 to 21, 3 from 21 to 22.
 */
class DatabaseInitializer_AutoMigration_3_4_Impl(
    private val classId: Int
) : Migration(FROM[classId], FROM[classId] + 1) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            when (classId) {
                0 -> "ALTER TABLE Album ADD COLUMN bookmarkedAt INTEGER"
                1 -> "ALTER TABLE Artist ADD COLUMN isYoutubeArtist INTEGER NOT NULL DEFAULT 0"
                // Ids 2 and 3 reuse the current CREATE statements from OpenDelegate.SCHEMA.
                // Editing those entries therefore also changes what these steps create. Id 2, for
                // example, is Migration(20, 21).
                2 -> OpenDelegate.SCHEMA.getValue("Lyrics")
                3 -> OpenDelegate.SCHEMA.getValue("SortedSongPlaylistMap")
                else -> "ALTER TABLE Album ADD COLUMN shareLink TEXT"
            }
        )
    }

    private companion object {
        val FROM = intArrayOf(3, 10, 20, 21, 7)
    }
}
