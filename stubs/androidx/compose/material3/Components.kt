// Stand-in for Jetpack Compose material3 components: each adds a node of its kind with its text,
// content description, enabled/checked state, value and handlers, and composes its content inside.
package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.font
import androidx.compose.foundation.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
         fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
         letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
         lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
         maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
         style: TextStyle = TextStyle.Default) {
    // Only the style's font and aligned look reach the node; color, fontSize, fontWeight,
    // fontFamily, textAlign and the other arguments are dropped, while material3 merges them into
    // the style.
    currentComposer.emit("Text", modifier.font(style), text = text)
}

@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle.Default) =
    Text(text.text, modifier, color, style = style)

/** The compiler-output form the app calls; parameters it leaves at their defaults come as 0, false or null. */
fun Text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
         letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
         minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
         changed1: Int, default: Int) {
    composer.emit("Text", (modifier ?: Modifier).font(style), text = text)
}

/** Draws [painter] at 24 x 24 dp unless the modifier sizes it, tinted with [tint] when it is specified. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    val filter = if (tint != Color.Unspecified) BlendModeColorFilter(tint, BlendMode.SrcIn) else null
    // The node is always 24 x 24 dp before the modifier and has no tint by default. Material3
    // instead uses the painter's intrinsic size when it is known and tints with the local content
    // color.
    currentComposer.emit("Icon", Modifier.size(Dp(24f)).then(modifier).drawBehind { with(painter) { draw(size, 1f, filter) } },
        contentDescription = contentDescription)
}

@Composable
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(BitmapPainter(bitmap), contentDescription, modifier, tint)

/** The compiler-output form of Icon(painter, contentDescription, modifier, tint). */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, default: Int) =
    Icon(painter, contentDescription, if (default and 4 == 0) modifier else Modifier, if (default and 8 == 0) tint else Color.Unspecified)

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    currentComposer.emit("IconButton", modifier.clickable(enabled, onClick = onClick), enabled = enabled, site = content) { content() }
}

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
           content: @Composable RowScope.() -> Unit) {
    currentComposer.emit("Button", modifier.clickable(enabled, onClick = onClick), enabled = enabled, site = content) { Row(content = content) }
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    currentComposer.emit("TextButton", modifier.clickable(enabled, onClick = onClick), enabled = enabled, site = content) { Row(content = content) }
}

@Composable
fun Surface(modifier: Modifier = Modifier, shape: Shape? = null, color: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
            tonalElevation: Dp = Dp(0f), shadowElevation: Dp = Dp(0f), content: @Composable () -> Unit) {
    // Shape, color and elevations are ignored here, whereas material3's Surface draws its shape in
    // that color with elevation.
    currentComposer.emit("Surface", modifier, site = content) { content() }
}

@Composable
fun Surface(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
            color: Color = Color.Unspecified, content: @Composable () -> Unit) {
    currentComposer.emit("Surface", modifier.clickable(enabled, onClick = onClick), enabled = enabled, site = content) { content() }
}

/** A switch showing [checked]; a click hands the other state to [onCheckedChange]. */
@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier,
           thumbContent: (@Composable () -> Unit)? = null, enabled: Boolean = true) {
    val toggle = if (onCheckedChange != null) Modifier.toggleable(checked, enabled, onCheckedChange) else Modifier
    currentComposer.emit("Switch", modifier.then(toggle), enabled = enabled, checked = checked) { thumbContent?.invoke() }
}

/** A slider at [value]; a value set on its node goes to [onValueChange], then [onValueChangeFinished]. */
@Composable
fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
           valueRange: ClosedFloatingPointRange<Float> = 0f..1f, steps: Int = 0, onValueChangeFinished: (() -> Unit)? = null) {
    val node = currentComposer.emit("Slider", modifier, enabled = enabled, value = value)
    // Steps are ignored, and onValueChangeFinished runs after every set value, whereas material3
    // snaps to steps and calls it once a gesture ends.
    if (enabled) node.onValueChange = {
        onValueChange((it as Number).toFloat().coerceIn(valueRange.start, valueRange.endInclusive))
        onValueChangeFinished?.invoke()
    }
}

@Composable
fun Slider(state: SliderState, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val node = currentComposer.emit("Slider", modifier, enabled = enabled, value = state.value)
    if (enabled) node.onValueChange = {
        state.value = (it as Number).toFloat()
        state.onValueChange?.invoke(state.value)
        state.gestureEndAction()
    }
}

@Composable
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The menu is emitted in place rather than in a popup, and onDismissRequest is never called
    // here.
    if (expanded) currentComposer.emit("DropdownMenu", modifier, site = content) { Column(content = content) }
}

@Composable
fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier,
                     leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, enabled: Boolean = true) {
    currentComposer.emit("DropdownMenuItem", modifier.clickable(enabled, onClick = onClick), enabled = enabled, site = text) {
        leadingIcon?.invoke()
        text()
        trailingIcon?.invoke()
    }
}

@Composable
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
                dismissButton: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null,
                title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null) {
    // The dialog is emitted in place rather than in a dialog window, and onDismissRequest is never
    // called here.
    currentComposer.emit("AlertDialog", modifier, site = confirmButton) {
        icon?.invoke()
        title?.invoke()
        text?.invoke()
        dismissButton?.invoke()
        confirmButton()
    }
}

/** The ripple a clickable shows when pressed. */
class RippleNodeFactory(val bounded: Boolean, val radius: Dp, val color: Color) : IndicationNodeFactory

fun ripple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): IndicationNodeFactory =
    RippleNodeFactory(bounded, radius, color)
