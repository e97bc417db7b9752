/*
 * Shows one song's library details. SongDetailsScreen collects two flows for the id as Compose
 * state and lays out the cover and text lines; facts turns the stream format into lines that are
 * added after the song's.
 */
package app.ixtevik.android.themed.common.screens.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ixtevik.database.models.Format
import coil3.compose.AsyncImage
import coil3.util.cleanPrefix
import it.eltavan.rimusic.Dependencies

object DetailsScreenKt {
    /** The song [songId] as the library knows it: title, artists, length, listening time, like and stream format. */
    fun SongDetailsScreen(navController: NavHostController, songId: String, viewModel: SongDetailsViewModel, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-236337290)
        // Keyed on songId, so the flow is rebuilt only when the id changes. The null start value
        // also shows the not-in-library text until the first row arrives.
        val song = remember(songId) { viewModel.song(songId) }.collectAsState(null).value
        val format = remember(songId) { viewModel.format(songId) }.collectAsState(null).value
        Column(Modifier.padding(16.dp)) {
            if (song == null) BasicText("Not in the library") else {
                AsyncImage(song.cleanThumbnailUrl(), song.title)
                // listOfNotNull drops missing facts: no duration text or like time gives no line.
                // A null format adds none, since every safe call in facts then yields null.
                listOfNotNull(
                    song.title.cleanPrefix(), song.artistsText, song.durationText?.let { "Duration $it" },
                    "Listened ${song.totalPlayTimeMs / 60000} min", if (song.likedAt != null) "Liked" else null
                ).plus(facts(format)).forEach { BasicText(it, style = Dependencies.typography().xs) }
            }
        }
        composer.endReplaceGroup()
    }

    /** The stream facts of [format]: its type, bitrate, size and loudness, those known. */
    fun facts(format: Format?) = listOfNotNull(format?.mimeType, format?.bitrate?.let { "${it / 1000} kbps" },
        format?.contentLength?.let { "${it / 1024} KB" }, format?.loudnessDb?.let { "Loudness $it dB" })
}
