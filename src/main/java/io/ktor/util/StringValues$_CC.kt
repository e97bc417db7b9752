package io.ktor.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier

/** Merged app helpers. */
@Suppress("ClassName")
object `StringValues$_CC` {
    /** Hands the picked playlist's id to [onSelectPlaylist], then dismisses the picker. */
    @Suppress("UNCHECKED_CAST")
    fun m(playlistId: Long, onSelectPlaylist: Function1<*, Unit>, onDismiss: (() -> Unit)?) {
        (onSelectPlaylist as (Long) -> Unit)(playlistId)
        onDismiss?.invoke()
    }

    /** A menu column's modifier: [modifier], [fraction] of the width, scrolling while [scrollable] (its scroll kept in [composer]). */
    fun m(composer: Composer, modifier: Modifier, scrollable: Boolean, fraction: Float): Modifier =
        modifier.fillMaxWidth(fraction).verticalScroll(composer.cache(false) { ScrollState(0) }, scrollable)
}
