/*
 * Walks the closures for ids 0 to 29 and keeps those whose result is an array. It labels every
 * entry except Language ones through the shared label closure, keyed as the class simple name, a
 * dot, then the entry. The labelling runs inside setContent because it needs the current composer.
 */
package app.ixtevik.android.themed.common.screens.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import app.ixtevik.constant.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings lists offer enum entries and show each through the entry-label closure. */
@RunWith(RobolectricTestRunner::class)
class SettingsEnumLabelsTest {
    @Test
    fun everyOfferedEntryHasALabel() {
        val labels = mutableMapOf<String, String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            for (id in 0..29) {
                val entries = ComposableSingletonsUiSettingsKtLambda252198697LambdaInlinedEnumEntryClosure0x1(id).invoke(null)
                // A result that is not an array is skipped, so not every id has to yield entries.
                for (entry in entries as? Array<*> ?: continue) {
                    if (entry is Language) continue
                    labels["${entry!!.javaClass.simpleName}.$entry"] = QuickPicksSettingsQuickPicksSettingsLambdaInlinedEnumEntryClosure1x0x0x2x0x2
                        .INSTANCE.invoke(entry as Enum<*>, currentComposer as ComposerImpl, 0)
                }
            }
        }
        assertEquals("Lock screen", labels["WallpaperType.LOCKSCREEN"])
        assertEquals("20", labels["MaxTopPlaylistItems.20"])
        // Beyond the two samples, more than 40 labels must exist, and none of them may be blank.
        assertTrue(labels.size > 40 && labels.values.none { it.isBlank() })
    }
}
