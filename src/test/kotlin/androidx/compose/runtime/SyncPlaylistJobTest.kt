/*
 * Checks that adding songs through the picker callback to a playlist linked to an account appends
 * them after the songs already there and sends them to the local server, which records the
 * additions. The rows show up asynchronously, so the test polls the database file until they match
 * or ten seconds pass.
 */
package androidx.compose.runtime

import android.database.sqlite.SQLiteDatabase
import app.ixtevik.android.Preferences
import app.ixtevik.database.models.Playlist
import app.ixtevik.database.models.PlaylistPreview
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.innertube.InnertubeServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SyncPlaylistJobTest {
    @Test
    fun songsAddedToASyncedPlaylistGoToTheAccountAndFollowItsSongs() {
        val server = InnertubeServer.local
        // A SAPISID cookie makes the account count as logged in.
        Preferences.YOUTUBE_COOKIES.value = "SAPISID=stand-in"
        Preferences.YOUTUBE_SYNC_ID.value = "sync-1"
        Preferences.ENABLE_YOUTUBE_SYNC.value = true
        var playlist = Playlist("Night Drive", browseId = "VLPLnightDrive0000002", isYoutubePlaylist = true)
        // The copy takes the row id that the insert returns, and the query below filters by that
        // id.
        playlist = playlist.copy(id = Database.playlistTable.insert(playlist))
        Database.mapIgnore(playlist, Song("ktLcSong001", "Nachtzug"))
        val added = listOf(Song("fmRsSong001", "Onde di Sale"), Song("fmRsSong002", "Vento del Sud"))

        // The add-to-playlist picker's callback, as the home songs screen builds it.
        LatchAwaitCallback<PlaylistPreview, Unit>(mutableIntStateOf(0), mutableStateOf(added), 19)(PlaylistPreview(playlist, 1))

        // Each row reads songId@position:setVideoId. The song already there keeps position 0 and a
        // null set id. The ids given to the added songs, like the server key checked below, use
        // the browse id without its leading VL.
        val expected = listOf("ktLcSong001@0:null", "fmRsSong001@1:set-PLnightDrive0000002-0", "fmRsSong002@2:set-PLnightDrive0000002-1")
        val file = RuntimeEnvironment.getApplication().getDatabasePath("data.db").path
        val end = System.currentTimeMillis() + 10_000
        var rows: List<String>
        do {
            Thread.sleep(20)
            // Opened read-only on each pass, and a null setVideoId prints as the text null.
            rows = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT songId, position, setVideoId FROM SongPlaylistMap WHERE playlistId = ? ORDER BY position",
                    arrayOf(playlist.id.toString())).use { c -> List(c.count) { c.moveToNext(); "${c.getString(0)}@${c.getInt(1)}:${c.getString(2)}" } }
            }
        } while (rows != expected && System.currentTimeMillis() < end)
        assertEquals(expected, rows)
        assertEquals(listOf("fmRsSong001", "fmRsSong002"), server.addedToPlaylists["PLnightDrive0000002"]!!.map { it.first })
    }
}
