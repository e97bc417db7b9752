/*
 * Acts as a no-argument callback that sends a list of songs to the bound service's player. It
 * reads songsDelegate.value only when invoked, so it uses whatever list the State holds at that
 * moment. Each Song is turned into a media item with asMediaItem before being handed over.
 */
package it.eltavan.rimusic.ui.screens.home

import android.content.Context

import androidx.compose.runtime.State

import app.ixtevik.database.models.Song

import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.addNext
import it.eltavan.rimusic.utils.asMediaItem
import it.eltavan.rimusic.utils.enqueue

import kotlin.Unit
import kotlin.jvm.functions.Function0

class HomeAlbumHomeAlbumsClosure8x1x1x3x1x4x9x1x1x5x1(val binder: PlayerServiceModern.Binder?, val context: Context, val songsDelegate: State<List<Song>>, val classId: Int): Function0<Unit> {
    override fun invoke() {
        // classId 0 plays the songs next, any other value adds them to the queue
        when(classId){
            0 -> {
                println("mediaItem ${songsDelegate.value}")
                // If binder or its player is null, the whole call is skipped, including the
                // mapping, and only the print runs.
                binder?.player?.addNext(songsDelegate.value.map { it.asMediaItem }, context)
            }

            else -> {
                println("mediaItem ${songsDelegate.value}")
                binder?.player?.enqueue( songsDelegate.value.map { it.asMediaItem },context)
            }

        }
    }
}
