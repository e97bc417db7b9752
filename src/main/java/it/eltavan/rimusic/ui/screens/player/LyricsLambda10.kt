/*
 * Runs one player action picked by kind when invoked: toggle play or pause, stop the service, or
 * read the audio session id, or else return the binder. Kinds 0 and 1 return Unit.
 */
package it.eltavan.rimusic.ui.screens.player

import app.ixtevik.android.themed.common.component.settings.RestartPlayerService
import it.eltavan.rimusic.service.modern.PlayerServiceModern.Binder

class LyricsLambda10(val binder: Binder?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> if (binder?.service?.player?.isPlaying == true) binder?.gracefulPause() else binder?.service?.player?.play()
            1 -> {
                // Unlike kind 0, this throws on a null binder instead of doing nothing.
                binder!!.service.run {
                    player.pause()
                    stopSelf()
                }
                RestartPlayerService.setActive(false)
            }
            2 -> return binder?.service?.player?.audioSessionId
            3 -> return binder!!.service.player.audioSessionId
            else -> return binder
        }
        return Unit
    }
}
