/*
 * Composes QueueLambda1 as LazyColumn content inside a ScreenHost, with folders shown, two file
 * paths and "/music" as the current path. Clicking the "rock" folder row sets the path to
 * "/music/rock/", with a trailing slash. "live", the next folder level of the first path, then
 * appears. Nothing is composed when currentBinder() is null.
 */
package me.bradalia.utils

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.rimusic.component.ItemSelector
import app.ixtevik.android.themed.rimusic.component.Search
import app.ixtevik.android.themed.rimusic.component.song.SongItem
import it.eltavan.rimusic.ui.screens.ScreenHost
import it.eltavan.rimusic.ui.screens.currentBinder
import it.eltavan.rimusic.ui.screens.player.QueueLambda1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PathUtilsLambda1Test {
    /**
     * Covers the cast of QueueLambda1 to a LazyListScope lambda, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun aFolderRowOpensThatSubfolder() {
        val paths = mutableStateOf(mapOf(1L to "/music/rock/live", 2L to "/music/jazz"))
        val path = mutableStateOf("/music")
        val host = ScreenHost { nav ->
            currentBinder()?.let { binder ->
                LazyColumn(content = QueueLambda1(emptyList<Any>(), Preferences.Boolean("showFolders", true), paths, path, binder, LocalContext.current,
                    LocalHapticFeedback.current, SongItem.Values.from(), ItemSelector(), nav, Search(), {}, mutableStateOf(null)) as LazyListScope.() -> Unit)
            }
        }
        host.click("rock")
        // The new path ends in a slash, unlike the "/music" it started from.
        assertEquals("/music/rock/", path.value)
        host.waitFor("live")
    }
}
