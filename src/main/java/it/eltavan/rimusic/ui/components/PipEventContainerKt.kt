/*
 * Wraps content in a box and reports when the app enters picture-in-picture. While the composable
 * stays composed, a listener on the hosting activity calls onPipEvent when the mode turns on,
 * never when it turns off.
 */
package it.eltavan.rimusic.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

/** The picture-in-picture container, in the compiled form its caller uses. */
object PipEventContainerKt {
    /** Shows [content]; [onPipEvent] runs when the activity goes into picture-in-picture. */
    fun PipEventContainer(modifier: Modifier, onPipEvent: Function0<*>, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        // This is null when the context is not a ComponentActivity; then no listener is added and
        // onPipEvent never runs.
        val activity = LocalContext.current as? ComponentActivity
        DisposableEffect(activity) {
            val listener = Consumer<PictureInPictureModeChangedInfo> { if (it.isInPictureInPictureMode) onPipEvent() }
            activity?.addOnPictureInPictureModeChangedListener(listener)
            onDispose { activity?.removeOnPictureInPictureModeChangedListener(listener) }
        }
        Box(modifier) { content(composer, 0) }
    }
}
