/*
 * Renders the shimmer placeholder for a 56 by 40 thumbnail under a dark appearance and compares
 * the dumped tree of that frame. It checks the box size, its clip to the appearance's shape, and
 * the two rectangles drawn.
 */
package app.ixtevik.android.themed.rimusic.component.song

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.eltavan.rimusic.enums.FontType
import it.eltavan.rimusic.ui.styling.Appearance
import it.eltavan.rimusic.ui.styling.DefaultDarkColorPalette
import it.eltavan.rimusic.ui.styling.LocalAppearance
import it.eltavan.rimusic.ui.styling.typographyOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A song row's loading thumbnail: a shimmer of the thumbnail's size. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThumbnailShimmerTest {
    @Test
    fun placeholderShimmersAtTheThumbnailSize() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The 8 dp corner shape here is the shape the dump expects the box to clip to.
        val appearance = Appearance(DefaultDarkColorPalette, typographyOf(DefaultDarkColorPalette.text, true, false, FontType.SansSerif), RoundedCornerShape(8.dp))
        activity.setContent {
            CompositionLocalProvider(LocalAppearance provides appearance) { Row(content = ThumbnailShimmer(DpSize(56.dp, 40.dp))) }
        }
        // setContent places a ComposeView as the first child of the content view, and its
        // composition root is what gets dumped.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root
        // The base rectangle fills 56x40, one pixel per dp here. The highlight is a third of the
        // width, 56 / 3 = 18.666666, placed at x 18.666666, so it covers the middle third.
        assertEquals(
            """
            Root
              Row
                Box 56x40 clip(RoundedCornerShape(8.0.dp))
                  ~ drawRect(color=#FF3A3A3A, topLeft=Offset(0.0, 0.0), size=Size(width=56.0, height=40.0), alpha=1.0, style=Fill)
                  ~ drawRect(color=#FF5C5C5C, topLeft=Offset(18.666666, 0.0), size=Size(width=18.666666, height=40.0), alpha=1.0, style=Fill)

            """.trimIndent(),
            screen.dump(),
        )
    }
}
