/*
 * Upserts one Lyrics row on the connection handed to it, through the given table's upsert adapter,
 * and returns the row id that adapter reports.
 */
package me.bradalia.database

import androidx.sqlite.SQLiteConnection
import app.ixtevik.database.models.Lyrics

/**
 * [classId] 24: upserts [lyrics] and returns its row id.
 */
class LyricsTableUpsertLambda(
    private val table: LyricsTable_Impl,
    private val lyrics: Lyrics,
    private val classId: Int
) : (SQLiteConnection) -> Long {
    override fun invoke(_connection: SQLiteConnection): Long =
        table.__upsertAdapterOfLyrics.upsertAndReturnId(_connection, lyrics)
}
