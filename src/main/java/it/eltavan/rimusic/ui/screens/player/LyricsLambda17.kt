/*
 * Runs one state action chosen by kind. Most kinds set a Boolean MutableState to true or false,
 * kinds 11, 23 and 26 flip it, 13 and 14 return a list's size, and 8, 17 and 28 sum the durations
 * of songs, media items or podcast episodes. Kinds that write return Unit, and readers return
 * their Int or Duration.
 */
package it.eltavan.rimusic.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import app.ixtevik.database.models.Song
import app.ixtevik.util.toDuration
import it.eltavan.innertube.Innertube
import kotlin.time.Duration

/**
 * Casts to MutableState<Boolean> are unchecked, so a write through the wrong kind is not caught
 * here. Only reads such as state.value as Boolean or as List check the held type.
 */
class LyricsLambda17(val state: MutableState<*>, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (state as MutableState<Boolean>).value = false

            1 -> (state as MutableState<Boolean>).value = true

            2 -> (state as MutableState<Boolean>).value = false
            3 -> (state as MutableState<Boolean>).value = false
            4 -> (state as MutableState<Boolean>).value = false
            5 -> (state as MutableState<Boolean>).value = true
            6 -> (state as MutableState<Boolean>).value = false
            7 -> (state as MutableState<Boolean>).value = true
            // Starts from Duration.ZERO, so an empty list yields zero. For example, if toDuration
            // gives 3 min and 2 min for two songs, the result is 5 min.
            8 -> { return run {
                    val items = state.value as List<Song>
                    var totalDuration = Duration.ZERO

                    for (item in items) {
                        totalDuration += toDuration(item.durationText)
                    }

                    totalDuration
                }
            }
            9 -> (state as MutableState<Boolean>).value = false
            10 -> (state as MutableState<Boolean>).value = false
            11 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            12 -> (state as MutableState<Boolean>).value = false
            13 -> return (state.value as List<*>).size
            14 -> return (state.value as List<*>).size
            15 -> (state as MutableState<Boolean>).value = false
            16 -> (state as MutableState<Boolean>).value = false
            17 -> {
                return run {
                    val items = state.value as List<MediaItem>
                    var totalDuration = Duration.ZERO

                    for (item in items) {
                        // The duration text comes from the extras Bundle under the key
                        // durationText, and with no extras, null is passed to toDuration.
                        totalDuration += toDuration(item.mediaMetadata.extras?.getString("durationText"))
                    }

                    totalDuration
                }
            }

            18 -> (state as MutableState<Boolean>).value = false
            19 -> (state as MutableState<Boolean>).value = false
            20 -> (state as MutableState<Boolean>).value = false
            21 -> (state as MutableState<Boolean>).value = false
            22 -> (state as MutableState<Boolean>).value = false
            23 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            24 -> (state as MutableState<Boolean>).value = false
            25 -> (state as MutableState<Boolean>).value = false
            26 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            27 -> (state as MutableState<Boolean>).value = true
            28 -> {
                return run {
                    // A null podcast falls back to an empty list, so the sum is Duration.ZERO
                    // rather than a crash.
                    val items = (state.value as Innertube.Podcast?)?.listEpisode ?:
                    emptyList()
                    var totalDuration = Duration.ZERO

                    for (item in items) {
                        totalDuration += toDuration(item.durationString)
                    }

                    totalDuration
                }
            }

            else -> (state as MutableState<Boolean>).value = false
        }
        return Unit
    }
}
