/*
 * Builds the other section: rows that navigate to the profiles route and to the pacman and snake
 * routes, then a composable that is given the nav controller.
 */
package app.ixtevik.android.themed.common.screens.settings

import it.eltavan.rimusic.MainActivityLambda11
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavControllerLambda0
import app.ixtevik.android.themed.common.component.settings.SettingComponents
import it.eltavan.rimusic.enums.NavRoutes
import it.eltavan.rimusic.ui.screens.settings.LocalNavController
import me.bradalia.ixtevik.nightly.R

/** Profiles, the games and the licenses of what the app is built with. */
fun OtherSettings(paddingValues: PaddingValues, composer: Composer, changed: Int) = section(-575779539, 6, paddingValues, composer, changed) {
    SettingComponents.Header("Other")
    // Read once from the composition local and captured by the click lambdas below.
    val navController = LocalNavController.current
    SettingComponents.Text("Profiles", { NavRoutes.profiles.navigateHere(navController) })
    SettingComponents.Text("Pacman", { navController.navigate("pacman") })
    SettingComponents.Text("Snake", { navController.navigate("snake") })
    // Invoked with the section's current composer and 0 as its changed flags.
    MainActivityLambda11(9, navController).invoke(null, currentComposer, 0)
}
