// Stand-in for Jetpack Compose ui resources: strings, colours and drawables read from the app's
// real resources through the composition's LocalContext.
package androidx.compose.ui.res

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun colorResource(id: Int): Color = Color(LocalContext.current.resources.getColor(id, LocalContext.current.theme))

/** A drawable resource as a painter; drawing it records the resource by name. */
class DrawableResourcePainter(val name: String, val drawable: Drawable) : Painter() {
    override val intrinsicSize get() = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

    override fun DrawScope.onDraw() =
        record("drawImage", "image" to name, "size" to size, "alpha" to alpha, "colorFilter" to colorFilter)

    override fun toString() = name
}

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return DrawableResourcePainter(context.resources.getResourceEntryName(id), context.resources.getDrawable(id, context.theme))
}
