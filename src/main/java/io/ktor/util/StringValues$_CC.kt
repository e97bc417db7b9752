package io.ktor.util

/** Merged app helpers. */
@Suppress("ClassName")
object `StringValues$_CC` {
    /** Hands the picked playlist's id to [onSelectPlaylist], then dismisses the picker. */
    @Suppress("UNCHECKED_CAST")
    fun m(playlistId: Long, onSelectPlaylist: Function1<*, Unit>, onDismiss: (() -> Unit)?) {
        (onSelectPlaylist as (Long) -> Unit)(playlistId)
        onDismiss?.invoke()
    }
}
