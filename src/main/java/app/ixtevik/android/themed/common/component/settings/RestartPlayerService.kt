package app.ixtevik.android.themed.common.component.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.MainActivityLambda11
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import it.eltavan.rimusic.ui.screens.player.LyricsLambda10
import me.bradalia.ixtevik.nightly.R

/** The prompt to restart the player service after a setting that it reads only when it starts has changed. */
object RestartPlayerService {
    private var shown by mutableStateOf(false)

    fun isActive() = shown

    fun setActive(active: Boolean) {
        shown = active
    }

    /** While a restart is due: a row whose click stops the service (LyricsLambda10), so it starts anew with the settings. */
    @Composable
    fun Render(binder: PlayerServiceModern.Binder?) {
        if (!shown || binder == null) return
        val text = stringResource(R.string.info_restart_player_service)
        Row(Modifier.clickable(onClick = LyricsLambda10(binder, 1)::invoke).padding(16.dp, 8.dp)) {
            MainActivityLambda11(7, binder).invoke(null, currentComposer, 0)
            BasicText(text)
        }
    }
}
