/*
 * Tests the format table: a later upsert for a song id replaces the earlier row, and deletion
 * takes a list of song ids. The joined format-with-song lists take a limit and a flag, and can be
 * sorted by duration. Songs are created with DatabaseTest.song first, since formats are listed
 * together with their song.
 */
package me.bradalia.database

import app.ixtevik.database.models.Format
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.SongSortBy
import it.eltavan.rimusic.enums.SortOrder
import me.bradalia.database.ext.FormatWithSong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormatTableTest : DatabaseTest() {
    private val formats get() = Database.formatTable

    @Test
    fun upsertsFindsAndDeletesFormats() {
        song("a"); song("b"); song("c")
        formats.upsert(Format("a", itag = 140, loudnessDb = -7.5f))
        formats.upsert(Format("a", itag = 251, mimeType = "audio/webm"))
        formats.upsert(Format("b")); formats.upsert(Format("c"))
        // The second upsert for a replaced the first, so itag 140 and its loudness value are gone.
        assertEquals(Format("a", 251, "audio/webm"), formats.findBySongId("a").now())
        // The count covers only rows that existed, a and b, and skips the missing id.
        assertEquals(2, formats.deleteBySongId(listOf("a", "b", "missing")))
        assertNull(formats.findBySongId("a").now())
        assertEquals(listOf("c"), (formats.allWithSongs(10, false).now() as List<FormatWithSong>).map { it.song.id })
    }

    @Test
    fun listsFormatsWithTheirSongs() {
        song("a", title = "A"); song("b", playTime = 1000); song("c")
        for (id in listOf("a", "b")) formats.upsert(Format(id))
        val all = formats.allWithSongs(10, false).now() as List<FormatWithSong>
        assertEquals(listOf("a" to "A", "b" to "b"), all.map { it.format.songId to it.song.title })
        // With the flag true only b is listed, the one song with a play time (1000).
        assertEquals(listOf("b"), (formats.allWithSongs(10, true).now() as List<FormatWithSong>).map { it.song.id })
    }

    @Test
    fun sortsFormatsWithSongsByDurationBothWays() {
        // Durations are texts: "59" is 59 s, "1:05" is 65 s and "1:00:00" is 3600 s; the song
        // without a duration sorts first ascending and last descending.
        song("hour", duration = "1:00:00"); song("short", duration = "59"); song("long", duration = "1:05"); song("none")
        for (id in listOf("hour", "short", "long", "none")) formats.upsert(Format(id))
        fun sorted(order: SortOrder) =
            (formats.sortAllWithSongs(SongSortBy.Duration, order).now() as List<FormatWithSong>).map { it.song.id }
        assertEquals(listOf("none", "short", "long", "hour"), sorted(SortOrder.Ascending))
        assertEquals(listOf("hour", "long", "short", "none"), sorted(SortOrder.Descending))
    }
}
