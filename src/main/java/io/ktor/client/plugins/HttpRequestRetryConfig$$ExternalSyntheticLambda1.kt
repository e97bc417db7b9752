package io.ktor.client.plugins

import androidx.compose.runtime.Composer
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.text.Text
import me.bradalia.ixtevik.nightly.R

/**
 * Merged composable bodies; classId 11 to 15 are the player widget's fixed parts: the previous,
 * play, pause and next button faces, and the line shown while nothing plays.
 */
class `HttpRequestRetryConfig$$ExternalSyntheticLambda1`(private val classId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            11 -> Image(ImageProvider(R.drawable.play_skip_back), "Previous")
            12 -> Image(ImageProvider(R.drawable.play), "Play")
            13 -> Image(ImageProvider(R.drawable.pause), "Pause")
            14 -> Image(ImageProvider(R.drawable.play_skip_forward), "Next")
            else -> Text("Nothing is playing")
        }
    }
}
