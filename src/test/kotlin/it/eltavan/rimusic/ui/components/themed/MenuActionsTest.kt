/*
 * Calls every variant of two menu actions with no player service bound. The test passes only if
 * none of them throws and each variant of the second action calls its close callback once.
 */
package it.eltavan.rimusic.ui.components.themed

import androidx.media3.common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuActionsTest {
    @Test
    fun actionsWithoutABoundPlayerServiceDoNothingButClose() {
        val item = MediaItem.Builder().setMediaId("s1").build()
        (0..11).forEach { MediaItemMenuExternalSyntheticLambda22(null, item, it)() }
        var closed = 0
        (0..1).forEach { PlayerMenuLambda4({ closed++ }, null, item, it)() }
        // Two variants of the second action give two closes.
        assertEquals(2, closed)
    }
}
