/*
 * Checks LyricsLambda17 on five songs: "3:25" counts 205 s, "1:02:03" 3723 s and "0:05" 5 s, while
 * the null and "live" texts add nothing.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.mutableStateOf
import app.ixtevik.database.models.Song
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

/** A song list's total length adds up the songs' duration texts. */
class TotalDurationTest {
    @Test
    fun clockTextsAddUpAndUnreadableOnesCountNothing() {
        val songs = listOf("3:25", "1:02:03", null, "live", "0:05").mapIndexed { i, text -> Song("$i", "t", durationText = text) }
        assertEquals((205 + 3723 + 5).seconds, LyricsLambda17(mutableStateOf(songs), 8).invoke())
    }
}
