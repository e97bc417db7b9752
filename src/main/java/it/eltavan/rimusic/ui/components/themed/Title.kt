@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.components.themed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.DefaultPagerState
import coil3.compose.AsyncImagePainter
import it.eltavan.rimusic.Dependencies
import it.eltavan.rimusic.enums.ThumbnailCoverType

/**
 * A section title; when [icon] is given it shows that icon after the title. A click runs
 * [onClick] only while [enabled] (TitleLambda0). Bit n of [default] set: parameter n keeps its
 * default (modifier none, size 24, no icon, enabled, no action).
 */
fun Title(title: String, modifier: Modifier, size: Float, icon: Int?, enabled: Boolean, onClick: (() -> Unit)?,
          composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(-1286232232)
    fun given(bit: Int) = default and (1 shl bit) == 0
    val isEnabled = !given(4) || enabled
    val action = if (given(5)) onClick else null
    Row((if (given(1)) modifier else Modifier).clickable(onClick = TitleLambda0(isEnabled, action, 0)).padding(horizontal = 12.dp)) {
        BasicText(title, style = Dependencies.typography().xs)
        if (given(3) && icon != null) TitleIcon(icon, if (given(2)) size else 24f)
    }
    composer.endRestartGroup()?.updateScope(TitleLambda1(title, modifier, size, icon, enabled, onClick, changed, default))
}

/** A title with two icon actions. */
fun Title2Actions(title: String, modifier: Modifier, icon1: Int?, icon2: Int?, enabled: Boolean, onClick1: (() -> Unit)?,
                  onClick2: (() -> Unit)?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1574462640)
    Row(modifier.padding(horizontal = 12.dp)) {
        BasicText(title, style = Dependencies.typography().xs)
        if (icon1 != null) TitleIcon(icon1, 24f, Modifier.clickable(onClick = TitleLambda0(enabled, onClick1, 1)))
        if (icon2 != null) TitleIcon(icon2, 24f, Modifier.clickable(onClick = TitleLambda0(enabled, onClick2, 1)))
    }
    composer.endRestartGroup()?.updateScope(TitleLambda6(title, modifier, icon1, icon2, enabled, onClick1, onClick2, changed))
}

/** A small section title. */
fun TitleMiniSection(title: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(-1937385263)
    BasicText(title, (if (default and 2 == 0) modifier else Modifier).padding(horizontal = 12.dp), Dependencies.typography().xs)
    composer.endRestartGroup()?.updateScope(TitleLambda7(title, modifier, changed, default, 0))
}

@Composable
private fun TitleIcon(icon: Int, size: Float, modifier: Modifier = Modifier) =
    Icon(painterResource(icon), null, modifier.size(Dp(size)), Dependencies.colorPalette().text)

/**
 * A slider over [valueRange] with the value shown beside it ([showValueOverride] shows it always,
 * [showProgression] as "value / end", [showUnit] with a percent sign). [onChange] takes the moved
 * value and [onFinished] runs after it.
 */
fun SliderControl(value: Float, valueRange: ClosedFloatingPointRange<Float>, modifier: Modifier, onChange: (Float) -> Unit,
                  onFinished: () -> Unit, thumbContent: Function3<*, *, *, *>?, segments: Int, showValueOverride: Boolean,
                  showUnit: Boolean, showProgression: Boolean, composer: Composer, changed: Int, default: Int) {
    composer.startRestartGroup(-1165932617)
    Row(modifier) {
        Slider(true, value, onChange, onFinished, valueRange, Modifier, segments, composer, 0)
        if (showValueOverride || showProgression || showUnit) {
            val shown = if (value % 1f == 0f) value.toInt().toString() else "%.1f".format(value)
            BasicText(shown + (if (showUnit) "%" else "") + (if (showProgression) " / ${valueRange.endInclusive.toInt()}" else ""))
        }
    }
    composer.endRestartGroup()?.updateScope(SliderControlLambda0(value, valueRange, modifier, onChange, onFinished, thumbContent,
        segments, showValueOverride, showUnit, showProgression, changed, default) as (Composer, Int) -> Unit)
}

/** The app's slider: material's, with [steps] stops between the ends of [range]. */
fun Slider(enabled: Boolean, value: Float, onValueChange: (Float) -> Unit, onFinished: (() -> Unit)?, range: ClosedFloatingPointRange<Float>,
           modifier: Modifier, steps: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-568225417)
    androidx.compose.material3.Slider(value, onValueChange, modifier, enabled, range, steps, onFinished)
    composer.endRestartGroup()?.updateScope(TitleLambda1(enabled, value, onValueChange, onFinished, range, modifier, steps, changed))
}

/** The cover of the pager's [page] while it is the current page, as a record or a disc ([type]). */
fun RotateThumbnailCoverAnimationModern(modifier: Modifier, type: ThumbnailCoverType, isPlaying: Boolean, painter: AsyncImagePainter,
                                        pagerState: DefaultPagerState, page: Int, size: Float, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1527370123)
    if (pagerState.currentPage == page) {
        Image(painter, type.name, modifier.size(Dp(size)))
    }
    composer.endRestartGroup()?.updateScope(TitleLambda1(modifier, type, isPlaying, painter, pagerState, page, size, changed))
}
