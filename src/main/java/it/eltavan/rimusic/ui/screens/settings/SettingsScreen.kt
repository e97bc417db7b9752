/*
 * Draws the settings screen: a search header, a tab row and the section for the selected tab. All
 * of it sits under composition locals that give rows the nav controller and the shared settings
 * search. The sections list ties each tab's position to the id that UiSettingsLambda1 draws, so
 * tab order and content are kept in one place.
 */
@file:Suppress("UNCHECKED_CAST")

package it.eltavan.rimusic.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import app.ixtevik.android.utils.innertube.InnertubeUtils
import app.ixtevik.android.themed.common.component.settings.SettingEntrySearch
import app.ixtevik.android.themed.common.screens.settings.UiSettingsLambda1
import it.eltavan.rimusic.ui.screens.history.HistoryScreenLambda1

/** Whether library changes go to the signed-in account too. */
fun isYouTubeSyncEnabled() = Preferences.ENABLE_YOUTUBE_SYNC.value && InnertubeUtils.isLoggedIn()

/** The navigation of the screen being shown, for the rows that open other screens. */
val LocalNavController = staticCompositionLocalOf<NavHostController> { error("No NavHostController provided") }

/** The sections in tab order, each with the UiSettingsLambda1 id that draws it. */
private val sections = listOf("General" to 4, "User interface" to 0, "Appearance" to 2, "Quick picks" to 7,
    "Account" to 1, "Data" to 3, "Network" to 5, "Other" to 6)

/** The settings: a search header, a tab per section, the chosen section, then [content]. */
fun SettingsScreen(navController: NavHostController, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    // Paired with endRestartGroup at the end, which registers how to redraw this scope.
    composer.startRestartGroup(1212830436)
    // An index into sections. It starts at 0, which is "General", and is lost when the screen
    // leaves the composition.
    var selected by remember { mutableIntStateOf(0) }
    val search = remember { SettingEntrySearch("Settings") }
    // Rows below read these locals, and reading LocalNavController outside this provider throws.
    CompositionLocalProvider(LocalNavController provides navController, SettingComponents.LocalSearch provides search) {
        Column {
            search.HeaderText(Modifier, currentComposer, 0, 0)
            TabRow(selected) {
                // Tab positions follow the sections list, so the index a tab sets is the same one
                // used below.
                sections.forEachIndexed { index, (title, _) -> Tab(selected == index, { selected = index }, text = { BasicText(title) }) }
            }
            // The pair's second value picks the section to draw: index 3, "Quick picks", draws id
            // 7.
            UiSettingsLambda1(PaddingValues(0.dp), 0, sections[selected].second)(currentComposer, 0)
            content()
        }
    }
    composer.endRestartGroup()?.updateScope(HistoryScreenLambda1(navController, content, changed, 4) as (Composer, Int) -> Unit)
}
