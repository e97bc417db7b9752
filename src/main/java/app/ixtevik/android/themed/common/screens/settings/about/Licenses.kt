/*
 * Shows the licenses screen: a lazy column of text rows, each naming one library and its license,
 * taken from the fixed libraries list. The file-wide unchecked casts let the key closure and the
 * restart lambda be passed as the function types that items and updateScope take.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ixtevik.android.themed.common.screens.settings.about

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavHostController
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.ui.screens.Screen
import it.eltavan.rimusic.ui.screens.history.HistoryScreenLambda1
import me.bradalia.ixtevik.nightly.R

/** The libraries the app is built with and their licences. */
private val libraries = listOf(
    "Kotlin, kotlinx.coroutines, kotlinx.serialization" to "Apache License 2.0",
    "AndroidX Room, SQLite, Media3, Core" to "Apache License 2.0",
    "Ktor, OkHttp" to "Apache License 2.0",
    "Dagger" to "Apache License 2.0",
    "Timber" to "Apache License 2.0",
    "jsoup" to "MIT License",
)

/** The licenses screen: one row a library, keyed by identity (the Licenses closure). */
fun Licenses(navController: NavHostController, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    composer.startRestartGroup(-356642686)
    Screen(androidx.compose.ui.res.stringResource(R.string.word_licenses), content) {
        LazyColumn {
            // Lazy list keys must be unique, so no two pairs in libraries may give the same key.
            items(libraries, ComposableSingletonsLicensesKtLambda_356642686Closure1x1x1x1 as (Pair<String, String>) -> Any) { (name, license) ->
                SettingComponents.Text(name, {}, license)
            }
        }
    }
    // The ?. skips registering a restart scope when endRestartGroup returns null.
    composer.endRestartGroup()?.updateScope(HistoryScreenLambda1(navController, content, changed, 1) as (Composer, Int) -> Unit)
}
