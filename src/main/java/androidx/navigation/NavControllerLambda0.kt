/*
 * No-argument callback that navigates with the held controller, choosing the route by classId.
 */
package androidx.navigation

import it.eltavan.rimusic.enums.NavRoutes

// Navigation actions; classId 2 opens the licenses
class NavControllerLambda0(private val navController: NavHostController, private val classId: Int) : () -> Unit {
    override fun invoke() {
        // Other ids do nothing.
        when (classId) {
            2 -> NavRoutes.licenses.navigateHere(navController)
        }
    }
}
