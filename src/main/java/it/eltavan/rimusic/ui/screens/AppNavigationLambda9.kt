package it.eltavan.rimusic.ui.screens

import it.eltavan.rimusic.enums.HomeScreenTabs

/** The tab the home screen opens on, as AppNavigation hands it over. */
class AppNavigationLambda9(private val homeScreenTab: HomeScreenTabs) : () -> HomeScreenTabs {
    override fun invoke() = homeScreenTab
}
