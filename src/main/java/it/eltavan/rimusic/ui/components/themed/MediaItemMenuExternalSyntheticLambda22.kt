package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem

import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.utils.addNext
import it.eltavan.rimusic.utils.enqueue

class MediaItemMenuExternalSyntheticLambda22(
    private val binder: PlayerServiceModern.Binder?,
    private val mediaItem: MediaItem,
    private val id: Int
) : Function0<Unit> {
    public final override operator fun invoke() {
        // Ids 0, 1, 4, 7 and 10 start a radio; 2, 5, 8 and 11 call addNext; 3, 6, 9 and any other
        // value enqueue, so id 12 or -1 enqueues.
        when (id) {
            0 -> {
                // With a null binder every branch does nothing, whether it is checked with if or
                // with the safe call in branch 1.
                if (binder != null) binder.startRadio(mediaItem)
            }
            1 -> {
                binder?.startRadio(mediaItem)
            }
            2 -> {
                if (binder != null) binder.player.addNext(mediaItem)
            }
            3 -> {
                if (binder != null) binder.player.enqueue(mediaItem)
            }
            4 -> {
                if (binder != null) binder.startRadio(mediaItem)
            }
            5 -> {
                if (binder != null) binder.player.addNext(mediaItem)
            }
            6 -> {
                if (binder != null) binder.player.enqueue(mediaItem)
            }
            7 -> {
                if (binder != null) binder.startRadio(mediaItem)
            }
            8 -> {
                if (binder != null) binder.player.addNext(mediaItem)
            }
            9 -> {
                if (binder != null) binder.player.enqueue(mediaItem)
            }
            10 -> {
                if (binder != null) binder.startRadio(mediaItem)
            }
            11 -> {
                if (binder != null) binder.player.addNext(mediaItem)
            }
            else -> {
                if (binder != null) binder.player.enqueue(mediaItem)
            }
        }
    }
}
