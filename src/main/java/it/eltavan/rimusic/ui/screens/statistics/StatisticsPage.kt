/*
 * Shows the most played songs for a chosen time span. The span comes from the route: tabs navigate
 * to the statistics route with another span instead of changing local state. since turns the span
 * into a start time for the event-table query, and that query's flow is collected into the list.
 */
package it.eltavan.rimusic.ui.screens.statistics

import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ixtevik.android.Preferences
import coil3.disk.UtilsLambda0
import it.eltavan.rimusic.Database
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.enums.StatisticsType
import it.eltavan.rimusic.ui.components.themed.HeaderWithIcon
import it.eltavan.rimusic.ui.screens.SongRows
import java.util.Calendar
import me.bradalia.database.mostPlayed

object StatisticsPageKt {
    /** The songs listened to longest in the span [type], as many as the setting allows; the tabs switch the span. */
    fun StatisticsScreen(navController: NavHostController, type: StatisticsType, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
        composer.startReplaceGroup(2005146478)
        Column {
            MainActivityLambda11(21, type).invoke(null, composer, 0)
            TabRow(type.ordinal) {
                StatisticsType.entries.forEach {
                    // Each tab navigates with the enum's name, so the selected tab always matches
                    // the route's type.
                    Tab(it == type, { NavRoutes.statistics.navigateHere(navController, it.name) }, text = { BasicText(it.getText(composer)) })
                }
            }
            // The setting's enum name must be a string of digits, or toInt throws.
            val limit = Preferences.MAX_STATISTICS_ITEMS.value.name.toInt()
            // Keyed on type and limit, so a new query starts only when one of them changes; until
            // it emits, the list is empty.
            val songs = remember(type, limit) { Database.eventTable.mostPlayed(since(type), limit) }.collectAsState(emptyList()).value
            LazyColumn { item { SongRows(songs, navController) } }
            content()
        }
        composer.endReplaceGroup()
    }

    /** When the span [type] starts, in epoch ms. */
    private fun since(type: StatisticsType): Long {
        val calendar = Calendar.getInstance()
        when (type) {
            // Today starts at local midnight.
            StatisticsType.Today -> listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).forEach { calendar.set(it, 0) }
            // Goes seven days back from now with the time kept, so 15:30 now gives 15:30 seven
            // days earlier.
            StatisticsType.OneWeek -> calendar.add(Calendar.DAY_OF_YEAR, -7)
            // Calendar clamps the day, so day 31 moves to the last day of a shorter month.
            StatisticsType.OneMonth -> calendar.add(Calendar.MONTH, -1)
            StatisticsType.OneYear -> calendar.add(Calendar.YEAR, -1)
            // 0 is the epoch start, so every event counts.
            StatisticsType.All -> return 0
        }
        return calendar.timeInMillis
    }
}
