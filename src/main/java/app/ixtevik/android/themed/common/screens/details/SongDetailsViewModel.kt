package app.ixtevik.android.themed.common.screens.details

import androidx.lifecycle.ViewModel
import app.ixtevik.database.models.Format
import app.ixtevik.database.models.Song
import it.eltavan.rimusic.Database
import kotlinx.coroutines.flow.Flow

/** What the song details screen shows of a song: its library row and its stream format. */
class SongDetailsViewModel : ViewModel() {
    fun song(songId: String): Flow<Song?> = Database.songTable.findById(songId)

    @Suppress("UNCHECKED_CAST")
    fun format(songId: String): Flow<Format?> = Database.formatTable.findBySongId(songId) as Flow<Format?>
}
