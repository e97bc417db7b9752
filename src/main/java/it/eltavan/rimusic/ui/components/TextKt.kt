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

/** Merged app composables, in the compiled form their callers use (the names their callers give the holder). */
object TextKt {
    /** Shows [content]; [onPipEvent] runs when the activity goes into picture-in-picture. */
    fun PipEventContainer(modifier: Modifier, onPipEvent: Function0<*>, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        val activity = LocalContext.current as? ComponentActivity
        DisposableEffect(activity) {
            val listener = Consumer<PictureInPictureModeChangedInfo> { if (it.isInPictureInPictureMode) onPipEvent() }
            activity?.addOnPictureInPictureModeChangedListener(listener)
            onDispose { activity?.removeOnPictureInPictureModeChangedListener(listener) }
        }
        Box(modifier) { content(composer, 0) }
    }
}
